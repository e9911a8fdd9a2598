package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrenor.lib_coin.R

/** The Coral task panel of the withdraw card as a plain row; tapping it opens the task dialog. */
class WithDrawShanhuNotShowAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.coin__withdraw_shanhu_not_show_ad_layout, this)
    }

    fun setData(coin: Int) {
        findViewById<TextView>(R.id.tv_coin).text = "+${coin}金币"
    }
}
