package com.rallebex.app.crazyvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/** The watch-time overlay's handle: dragged by touch (its own or forwarded), tapped like a button. */
class DragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), View.OnTouchListener {
    interface OnDragViewClickListener {
        fun onDragViewClick(view: View)
    }

    interface OnDragViewXClickListener {
        fun onXChanged(x: Float)

        fun onYChanged(y: Float)
    }

    private var clickListener: OnDragViewClickListener? = null
    private var moveListener: OnDragViewXClickListener? = null
    private var downX = 0f
    private var downY = 0f
    private var moved = false

    init {
        setOnTouchListener(this)
    }

    fun setOnDragViewClickListener(listener: OnDragViewClickListener) {
        clickListener = listener
    }

    fun setOnDragViewXClickListener(listener: OnDragViewXClickListener) {
        moveListener = listener
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX - x
                downY = event.rawY - y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val nx = event.rawX - downX
                val ny = event.rawY - downY
                if (moved || Math.abs(nx - x) + Math.abs(ny - y) > ViewConfiguration.get(context).scaledTouchSlop) {
                    moved = true
                    x = nx
                    y = ny
                    moveListener?.onXChanged(nx)
                    moveListener?.onYChanged(ny)
                }
            }
            MotionEvent.ACTION_UP -> if (!moved) clickListener?.onDragViewClick(this)
        }
        return true
    }
}
