package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrenor.lib_coin.R
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.core.ui.ADContainer

/** The Coral task panel of the withdraw card with the ad itself shown in an ad container. */
class WithDrawShanhuShowAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.coin__withdraw_shanhu_show_ad_layout, this)
    }

    fun setData(coin: Int, coralAD: CoralAD) {
        findViewById<TextView>(R.id.tv_coin).text = "+${coin}金币"
        findViewById<TextView>(R.id.title).text = coralAD.title
        findViewById<ADContainer>(R.id.ad_container).setAdModel(coralAD)
    }
}
