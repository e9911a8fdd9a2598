package com.rallebex.app.crazyvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

/** A feed page's touch layer: a single tap plays or pauses, a double tap likes. */
class LikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface OnLikeListener {
        fun onLike()
    }

    fun interface OnPlayPauseListener {
        fun onPlayOrPause()
    }

    private var likeListener: OnLikeListener? = null
    private var playPauseListener: OnPlayPauseListener? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            playPauseListener?.onPlayOrPause()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            likeListener?.onLike()
            return true
        }
    })

    fun setOnLikeListener(listener: OnLikeListener) {
        likeListener = listener
    }

    fun setOnPlayPauseListener(listener: OnPlayPauseListener) {
        playPauseListener = listener
    }

    override fun onTouchEvent(event: MotionEvent) = detector.onTouchEvent(event)
}
