package com.rallebex.app.crazyvideo.bean

/** A video of the grids (works, covers by distance) with its author. */
class VideoBean(
    var coverUrl: String? = null,
    var content: String? = null,
    /** Distance to the author in km, shown as is. */
    var distance: Float = 0f,
    var userBean: UserBean = UserBean()
) {
    /** The author: a drawable avatar, a nickname and whether the user follows them. */
    class UserBean(var head: Int = 0, var nickName: String? = null, var isFocused: Boolean = false)
}
