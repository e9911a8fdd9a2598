/*
 * Holds push payload fields that Gson fills from the JSON keys named in SerializedName.
 */
package com.bytedance.android.livesdkapi.push.model

import com.bytedance.android.live.base.model.ImageModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves its field null rather than
 * failing.
 */
class PushData(

    @SerializedName("avatar")
    val avatar: ImageModel?,

    @SerializedName("nickname")
    val nickName: String?,

    @SerializedName("text")
    val infoText: String?,

    @SerializedName("anchor_open_id")
    val anchorOpenId: String?,

    @SerializedName("room_id")
    val roomId: Long?,

    @SerializedName("request_id")
    val requestId: String?,

    @SerializedName("log_pb")
    val logPb: String?
)
