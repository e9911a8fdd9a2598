/*
 * A card that shows the coin balance both as a number and as a formatted amount with a 元 suffix,
 * plus a button that runs the supplied launch callback.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.lanrenor.lib_coin.R
import kotlinx.android.synthetic.main.coin__account_willdraw_history_my_coin_new_layout.view.*
import dl.MoneyFormat

/**
 * 提现页 我的币
 */
class NewWithDrawHistoryMyCoinView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs) {

    init {

        LayoutInflater.from(context)
            .inflate(R.layout.coin__account_willdraw_history_my_coin_new_layout, this)
    }

    fun setData(coinValue: Long,cashValue:Long, launch: () -> Unit) {
        coin.text = coinValue.toString()
        my_money.text = "≈${MoneyFormat.format(coinValue)}元"
        // Each call replaces the click listener, so only the latest callback runs.
        go.setOnClickListener {
            launch.invoke()
        }
    }
}
