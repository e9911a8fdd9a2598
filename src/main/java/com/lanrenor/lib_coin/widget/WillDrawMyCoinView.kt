/*
 * Card filled from up to two banners: the first supplies the tip, the coin count and the money
 * value, shown with today's coins. The second supplies the thaw amount, and a tap on its tip or
 * its amount opens RedPackageActivity. With fewer than two banners, the thaw row and the divider
 * are hidden.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.redpackage.RedPackageActivity
import lib.base.app.runtime.util.FormatUtil
import app.base.util.MoneyFormatter
import lib.base.app.model.banner.RewardBanner

class WillDrawMyCoinView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.coin__account_willdraw_my_coin_layout, this)
    }

    fun setData(coinToday: Long, banner: List<RewardBanner>) {
        // today_coin is written only when at least one banner exists.
        if (banner.size >= 1) {
            findViewById<TextView>(R.id.my_money_tip).text =
                banner[0].tip.toString()
            findViewById<TextView>(R.id.my_coin).text =
                banner[0].coins.toString()
            findViewById<TextView>(R.id.my_money).text =
                FormatUtil.formatMoney(banner[0].coins).toString()
            findViewById<TextView>(R.id.today_coin).text =
                coinToday.toString()
        }
        if (banner.size >= 2) {
            // The second banner's amount goes through MoneyFormatter, not the FormatUtil call used
            // for the first banner.
            findViewById<TextView>(R.id.thaw_money).text =
                MoneyFormatter.format(banner[1].coins)

            findViewById<TextView>(R.id.thaw_money_tip).setOnClickListener {
                context.startActivity(Intent(context, RedPackageActivity::class.java))
            }
            findViewById<TextView>(R.id.thaw_money).setOnClickListener {
                context.startActivity(Intent(context, RedPackageActivity::class.java))
            }
        } else {
            // line_top's constraints are replaced by a 1x1 box pinned to the parent's top-right
            // corner before the view is hidden.
            val layoutParams = ConstraintLayout.LayoutParams(1, 1)
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            findViewById<ImageView>(R.id.line_top).layoutParams = layoutParams
            findViewById<ImageView>(R.id.line_top).visibility = View.GONE
            findViewById<TextView>(R.id.thaw_money_tip).visibility = View.GONE
            findViewById<TextView>(R.id.thaw_money).visibility = View.GONE
            findViewById<TextView>(R.id.thaw_money_unit).visibility = View.GONE
        }
    }
}
