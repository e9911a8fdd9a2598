/*
 * Immutable Gson data class holding a user's nickname, avatar thumbnail and open_id, all nullable.
 */
package com.bytedance.android.livesdkapi.depend.model.open

import com.bytedance.android.live.base.model.ImageModel
import com.google.gson.annotations.SerializedName

data class OpenUser(
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("avatar_thumb")
    val avatarThumb: ImageModel?,
    @SerializedName("open_id")
    val openId: String?
)
