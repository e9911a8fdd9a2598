package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.config.ConfigManager
import com.lanrenor.lib_coin.R

/** One card of the coin rules dialog: a rule group's title, then each rule's title and text. */
class TipsCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    init {
        addView(content)
    }

    fun setData(group: ConfigManager.TipGroup) {
        content.removeAllViews()
        content.addView(TextView(context).apply {
            text = group.title
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.coin__tips_card_title))
        })
        group.items.forEach { item ->
            content.addView(TextView(context).apply {
                text = item.title
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.coin__tips_card_title))
            })
            content.addView(TextView(context).apply {
                text = item.desc
                textSize = 13f
                setTextColor(ContextCompat.getColor(context, R.color.coin__tips_card_desc))
            })
        }
    }
}
