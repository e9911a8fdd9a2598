/*
 * Immutable Gson data class for a room: owner, title, labels, status, cover URLs, audience count,
 * stream URL, id and logging fields.
 */
package com.bytedance.android.livesdkapi.depend.model.open

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrl
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality and hashCode compare every constructor field listed here.
 */
data class OpenRoom(
    @SerializedName("owner")
    val owner: OpenUser?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content_label")
    val contentLabel: ImageModel?,
    @SerializedName("operation_label")
    val operationLabel: ImageModel?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("cover")
    val coverUrls: List<String>?,
    @SerializedName("audience_count")
    val audienceCount: Int,
    @SerializedName("stream_url")
    val streamUrl: StreamUrl,
    @SerializedName("id")
    val id: Long,
    @SerializedName("request_id")
    val resId: String?,
    @SerializedName("log_pb")
    val logPb: String?,
    @SerializedName("enable_dislike")
    val enableDislike: Boolean
)
