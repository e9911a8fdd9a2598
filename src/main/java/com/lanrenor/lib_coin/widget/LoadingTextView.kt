package com.lanrenor.lib_coin.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The coin text of the reward dialogs: set plainly, or counted up to "+N金币" over [setDuration].
 */
class LoadingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var duration = 0L
    private var animator: ValueAnimator? = null

    fun setDuration(duration: Long): LoadingTextView = apply { this.duration = duration }

    fun animSetCoin(coin: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, coin).setDuration(duration).apply {
            addUpdateListener { text = "+${it.animatedValue}金币" }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
