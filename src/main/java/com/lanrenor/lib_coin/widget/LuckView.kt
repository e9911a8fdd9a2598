package com.lanrenor.lib_coin.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The scratch area: a grey cover over what lies beneath it. Dragging a finger wipes the cover
 * away; once most of it is wiped the rest goes and the completion callback runs once.
 */
class LuckView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    companion object {
        private const val GRID = 10
        private const val DONE_PART = 0.6f
    }

    private val brush = resources.displayMetrics.density * 20
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var cover: Bitmap? = null
    private val wiped = BooleanArray(GRID * GRID)
    private var complete: (() -> Unit)? = null
    private var done = false

    fun setComplete(action: () -> Unit) {
        complete = action
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0 && !done) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (done) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                for (i in 0 until event.historySize) wipe(event.getHistoricalX(i), event.getHistoricalY(i))
                wipe(event.x, event.y)
            }
        }
        return true
    }

    private fun wipe(x: Float, y: Float) {
        if (done || width <= 0 || height <= 0) return
        cover?.let { Canvas(it).drawCircle(x, y, brush, erasePaint) }
        // The wiped part is counted on a coarse grid: a cell counts once the brush covers its centre
        for (row in 0 until GRID) {
            for (col in 0 until GRID) {
                val cx = (col + 0.5f) * width / GRID
                val cy = (row + 0.5f) * height / GRID
                if ((cx - x) * (cx - x) + (cy - y) * (cy - y) <= brush * brush) wiped[row * GRID + col] = true
            }
        }
        if (wiped.count { it } >= GRID * GRID * DONE_PART) {
            done = true
            cover = null
            complete?.invoke()
        }
        invalidate()
    }
}
