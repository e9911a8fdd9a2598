/*
 * Callable action that reads the withdraw reward-ad string resource, parses it as HTML and shows
 * the result through Analytics.showTip under a fixed title.
 */
package com.lanrenor.lib_coin.account.withdraw

import android.text.Html
import android.text.Spanned
import app.coin.base.logic.redpackage.Analytics
import com.lanrenor.lib_coin.R

class RewardToastAction(private val activity: WithDrawSuccDialogActivity) : () -> Unit {
    override fun invoke() {
        val string = activity.getString(R.string.withdraw_rewardad_toast)
        val desc: Spanned = Html.fromHtml(string)
        Analytics.showTip(activity, "小提示", desc)
    }
}
