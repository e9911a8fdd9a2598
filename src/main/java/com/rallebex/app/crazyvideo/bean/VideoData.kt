package com.rallebex.app.crazyvideo.bean

/** A page of the feed as `/video/list` answers it. */
class VideoData(var list: MutableList<Video> = ArrayList())
