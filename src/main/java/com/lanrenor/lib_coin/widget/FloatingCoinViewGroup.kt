package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrenor.lib_coin.R

/**
 * The coins floating over the earn page. Each counts down to the moment it can be picked; a coin
 * ready to pick says so and a tap on it goes to the listener.
 */
class FloatingCoinViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnCoinClickListener {
        fun onCoinClick(index: Int)
    }

    private val spots = intArrayOf(
        Gravity.TOP or Gravity.START, Gravity.TOP or Gravity.END,
        Gravity.BOTTOM or Gravity.START, Gravity.BOTTOM or Gravity.END
    )
    private var listener: OnCoinClickListener? = null
    private var left = LongArray(0)
    private var texts: List<String>? = null

    private val tick = object : Runnable {
        override fun run() {
            for (i in left.indices) if (left[i] > 0) left[i]--
            update()
            if (left.any { it > 0 }) postDelayed(this, 1000)
        }
    }

    fun setCountDown(countDowns: List<Long>) = showCoins(countDowns, null)

    /** [countDowns]: seconds until each coin can be picked; [texts]: what a ready coin says (null: "领取"). */
    fun showCoins(countDowns: List<Long>, texts: List<String>?) {
        removeCallbacks(tick)
        removeAllViews()
        this.texts = texts
        left = countDowns.toLongArray()
        val size = (56 * resources.displayMetrics.density).toInt()
        left.indices.forEach { index ->
            val coin = TextView(context)
            coin.gravity = Gravity.CENTER
            coin.setBackgroundResource(R.drawable.coin_account_floating_coin_bg)
            coin.setOnClickListener { if (left[index] <= 0) listener?.onCoinClick(index) }
            addView(coin, LayoutParams(size, size, spots[index % spots.size]))
        }
        update()
        if (left.any { it > 0 }) postDelayed(tick, 1000)
    }

    fun setClickListener(listener: OnCoinClickListener) {
        this.listener = listener
    }

    private fun update() {
        for (i in 0 until childCount) {
            val s = left[i]
            (getChildAt(i) as TextView).text =
                if (s > 0) "%02d:%02d".format(s / 60, s % 60) else texts?.getOrNull(i) ?: "领取"
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
    }
}
