package com.rallebex.app.crazyvideo.bean

/** The feed's videos, shared by the pages of the old feed; pages fetched from the server are appended. */
object DataCreate {
    @JvmField
    var Data: VideoData = VideoData()

    /** The videos of the works grid (WorkFragment). */
    @JvmField
    var datas: MutableList<VideoBean> = ArrayList()
}
