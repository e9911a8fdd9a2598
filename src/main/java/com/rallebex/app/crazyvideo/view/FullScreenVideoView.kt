package com.rallebex.app.crazyvideo.view

import android.content.Context
import android.widget.VideoView

/** A video view that fills its parent instead of keeping the video's aspect ratio. */
class FullScreenVideoView(context: Context) : VideoView(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    }
}
