package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrenor.lib_coin.R

/**
 * The blessing bag (cornucopia) of the older coin tab: it counts down to the moment it may be
 * opened, then says so, and a tap on it goes to the listener.
 */
class BlessingBagGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface ClickListener {
        fun onClick()
    }

    private var listener: ClickListener? = null
    private var left = 0L
    private val bag = TextView(context).apply {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.coin_account_floating_coin_bg)
        setOnClickListener { if (left <= 0) listener?.onClick() }
    }

    private val tick = object : Runnable {
        override fun run() {
            if (left > 0) left--
            update()
            if (left > 0) postDelayed(this, 1000)
        }
    }

    init {
        val size = (64 * resources.displayMetrics.density).toInt()
        addView(bag, LayoutParams(size, size, Gravity.CENTER))
        update()
    }

    fun showBag() {
        visibility = VISIBLE
        removeCallbacks(tick)
        if (left > 0) postDelayed(tick, 1000)
    }

    fun hideBag() {
        removeCallbacks(tick)
        visibility = GONE
    }

    /** [seconds] until the bag may be opened. */
    fun setTimeGap(seconds: Long) {
        removeCallbacks(tick)
        left = seconds
        update()
        if (left > 0) postDelayed(tick, 1000)
    }

    fun setClickListener(listener: ClickListener) {
        this.listener = listener
    }

    private fun update() {
        bag.text = if (left > 0) "%02d:%02d".format(left / 60, left % 60) else "聚宝盆"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
    }
}
