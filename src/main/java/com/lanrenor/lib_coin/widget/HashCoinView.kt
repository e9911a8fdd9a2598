package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The "+N" that rises and fades above the treasure box on each counted tap. */
class HashCoinView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun showCoinAnimation(count: Int) {
        animate().cancel()
        text = "+$count"
        alpha = 1f
        translationY = 0f
        visibility = View.VISIBLE
        animate().alpha(0f).translationY(-height.toFloat()).setDuration(800)
            .withEndAction { visibility = View.INVISIBLE }.start()
    }
}
