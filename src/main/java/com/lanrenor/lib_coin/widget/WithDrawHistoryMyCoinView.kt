/*
 * Card showing a coin count and a cash value formatted by FormatUtil.formatMoney, with a "go"
 * label that runs the caller's callback.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lanrenor.lib_coin.R
import lib.base.app.runtime.util.FormatUtil

class WithDrawHistoryMyCoinView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.coin__account_willdraw_history_my_coin_layout, this)
    }

    /**
     * Each call replaces the go listener, so a tap runs only the latest launch.
     */
    fun setData(coinValue: Long, cashValue: Long, launch: () -> Unit) {
        findViewById<TextView>(R.id.coin).text = coinValue.toString()
        findViewById<TextView>(R.id.my_money).text = FormatUtil.formatMoney(cashValue).toString()

        findViewById<TextView>(R.id.go).setOnClickListener {
            launch()
        }
    }
}
