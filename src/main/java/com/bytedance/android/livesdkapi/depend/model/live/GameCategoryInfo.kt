/*
 * Gson model of a game category with package name, title and warning message, all nullable.
 */
package com.bytedance.android.livesdkapi.depend.model.live

import com.google.gson.annotations.SerializedName

class GameCategoryInfo {
    @SerializedName("package_name")
    var packageName: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("warning_msg")
    var warningMsg: String? = null
}
