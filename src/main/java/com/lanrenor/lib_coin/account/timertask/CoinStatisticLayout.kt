/*
 * A compound view that inflates its layout into itself and shows today's and total rewards in one
 * HTML-formatted text view. A null context throws at construction because of the non-null
 * assertions.
 */
package com.lanrenor.lib_coin.account.timertask

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanrenor.lib_coin.R

class CoinStatisticLayout(context: Context?,attrs: AttributeSet?):ConstraintLayout(context!!,attrs) {
    init {
        LayoutInflater.from(context!!).inflate(
            R.layout.coin__account_coin_statistic_layout,
            this
        )
    }
    /**
     * Both numbers go in as strings, e.g. 12 and 340 become the first and second format arguments
     * "12" and "340".
     */
    fun setData(todayReward: Long,totalReward: Long){
        val statisticDataTv = findViewById<TextView>(R.id.tv_statistic_data)
        // If the layout lacks the text view, the text is skipped.
        if(statisticDataTv != null){
            val statisticDataTvFormat = resources
                .getString(R.string.account_coin_statistic)
            val statisticDataTvString = String.format(
                statisticDataTvFormat,
                todayReward.toString(),
                totalReward.toString()
            )
            statisticDataTv.text = Html.fromHtml(statisticDataTvString)
        }
        // The text view is marked selected after its text is set, and this is skipped when the
        // view is absent.
        findViewById<TextView>(R.id.tv_statistic_data)?.apply {
            this.isSelected = true
        }
    }
}
