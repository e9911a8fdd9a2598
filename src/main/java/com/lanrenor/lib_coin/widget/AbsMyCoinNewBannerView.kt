/*
 * A ConstraintLayout that inflates a coin banner and fills it from a banner item. It shows the
 * coin value, counting up with an animation when the new value is larger than the one on screen,
 * and an approximate cash amount formatted from the same value. It also wires two tap targets to
 * the withdraw screen and the withdraw history screen. setData can be called repeatedly, since
 * each call reads the shown number back from the text view.
 */
package com.lanrenor.lib_coin.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.withdraw.NewWithdrawActivity
import com.lanrenor.lib_coin.account.withdraw.history.WithdrawHistoryActivity
import app.reward.RewardApi
import app.coin.core.common.util.DensityUtil
import app.coin.core.common.util.PriceFormatter

open class AbsMyCoinNewBannerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.coin__account_new_my_coin_layout,this)
    }

    /**
     * Animates tv_coin from startCoin to coin over 1000 ms with deceleration, looking the view up
     * again and writing the integer on every frame.
     */
    private fun animSetCoin(startCoin: Int, coin: Int) {
        ValueAnimator.ofInt(startCoin, coin)?.apply {
            addUpdateListener {
                val animatedValue = it.animatedValue
                findViewById<TextView>(R.id.tv_coin)?.text = animatedValue.toString()
            }
        }?.apply {
            interpolator = DecelerateInterpolator()
            duration = 1000
            start()
        }
    }

    fun setData(coinItem: RewardApi.BannerItem) {
        // A value of seven or more characters, such as "1234567", gets 15dp text and a shorter one
        // 17dp, converted to pixels because the unit is COMPLEX_UNIT_PX.
        if (coinItem.value.length >= 7) {
            findViewById<TextView>(R.id.tv_coin)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(context, 15f).toFloat())
        } else {
            findViewById<TextView>(R.id.tv_coin)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(context, 17f).toFloat())
        }

        // Non-numeric text counts as 0. A first call with "500" over an empty view animates from 0
        // to 500, while a drop from 500 to 300 is set directly.
        val currentCoin = findViewById<TextView>(R.id.tv_coin).text.toString().toIntOrNull() ?: 0
        val targetCoin = coinItem.value.toIntOrNull() ?: 0

        if (targetCoin > currentCoin) {
            animSetCoin(currentCoin,targetCoin)
        } else {
            findViewById<TextView>(R.id.tv_coin)?.text = targetCoin.toString()
        }

        try {
            // toLong throws on a non-numeric value; the exception is logged and tv_cash keeps its
            // previous text.
            findViewById<TextView>(R.id.tv_cash)?.text =  "约" + PriceFormatter.formatChineseNumber(coinItem.value.toLong()) + "元"
        }catch (e:Exception){
            LogUtil.log("banner", "format exception coinItem.value = ${coinItem}.value ")
        }

        findViewById<TextView>(R.id.tv_withdraw).setOnClickListener {
            val intent = Intent(context, NewWithdrawActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        //提现记录
        findViewById<View>(R.id.v_jump).setOnClickListener {
            val intent = Intent(context, WithdrawHistoryActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }
}
