/*
 * Card that shows the coin balance and its money value from the first banner, and fills a
 * container with one of two coral-ad subviews. setShanhuData empties the container and adds either
 * a view built from the amount and the ad, or one built from the amount alone. With the second
 * kind, a click on the container passes the ad to the caller's callback.
 */
package com.lanrenor.lib_coin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lanrenor.lib_coin.R
import com.tz.sdk.coral.ad.CoralAD
import lib.base.app.runtime.util.FormatUtil
import lib.base.app.model.banner.RewardBanner

class WillDrawMyCoinNewView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.coin__account_willdraw_my_coin_new_layout, this)
    }
    
    @SuppressLint("SetTextI18n")
    fun setData(banner: List<RewardBanner>) {
        // An empty list leaves both labels unchanged; only the first banner is read.
        if (banner.size >= 1) {
            findViewById<TextView>(R.id.my_coin).text =
                banner[0].coins.toString()
            findViewById<TextView>(R.id.my_money).text =
                FormatUtil.formatMoney(banner[0].coins).toString() + "元"
        }
    }

    fun setShanhuData(
        coralAD: CoralAD,
        shanhuAmount: Int,
        showAdContainer: Boolean,
        click: (CoralAD) -> Unit
    ) {
        // Cleared first so that repeated calls replace the subview instead of stacking them.
        if (findViewById<FrameLayout>(R.id.shanhu_container).childCount > 0) {
            findViewById<FrameLayout>(R.id.shanhu_container).removeAllViews()
        }
        if (showAdContainer) {
            val adcView = WithDrawShanhuShowAdView(context, null)
            adcView.setData(shanhuAmount, coralAD)
            findViewById<FrameLayout>(R.id.shanhu_container).addView(adcView)
        } else {
            val withDrawShanhuNotShowAdView = WithDrawShanhuNotShowAdView(context, null)
            withDrawShanhuNotShowAdView.setData(shanhuAmount)
            findViewById<FrameLayout>(R.id.shanhu_container).addView(withDrawShanhuNotShowAdView)
            findViewById<FrameLayout>(R.id.shanhu_container).setOnClickListener {
                click.invoke(coralAD)
            }
        }
    }
}
