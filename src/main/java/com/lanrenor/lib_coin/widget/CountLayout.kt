package com.lanrenor.lib_coin.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrenor.lib_coin.R

/**
 * Countdown shown as HH:MM:SS until the given number of seconds (plus two) has passed; then the
 * callback runs once. It ticks only while visible.
 */
class CountLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private val handler = Handler(Looper.getMainLooper())
    private var endTimeMillis = 0L
    private var finishCallback: () -> Unit = {}
    private var finished = false
    private val tick = object : Runnable {
        override fun run() {
            if (visibility == View.VISIBLE) {
                updateCountText()
                handler.postDelayed(this, 1000)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.luck_fragment_count_layout, this)
    }

    fun setData(seconds: Long, call: () -> Unit) {
        finishCallback = call
        finished = false
        endTimeMillis = SystemClock.elapsedRealtime() + (seconds + 2) * 1000
        handler.removeCallbacks(tick)
        handler.post(tick)
        updateCountText()
    }

    private fun updateCountText() {
        val seconds = maxOf(endTimeMillis - SystemClock.elapsedRealtime(), 0) / 1000
        findViewById<TextView>(R.id.count).text =
            String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        if (seconds <= 0 && !finished) {
            finished = true
            finishCallback()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeTicks()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            handler.removeCallbacksAndMessages(null)
        } else {
            resumeTicks()
        }
    }

    /** Restarts the tick chain if a countdown is still running. */
    private fun resumeTicks() {
        if (endTimeMillis > 0 && !finished) {
            handler.removeCallbacks(tick)
            handler.post(tick)
        }
    }
}
