/*
 * Requests a task reward for the "category" intent extra through TaskRewardPresenter, which
 * answers through onGetEnd or onFinish. If onGetEnd brings a reward ad that shows, nothing more
 * happens here. Otherwise a TipAdDialog offers to take the amount or leave. trackStart in onCreate
 * is paired with trackEnd in finishWithPage, which both exit paths use.
 */
package com.lanrenor.lib_coin.account.task_reward

import android.os.Bundle
import android.text.Html
import android.text.Spanned

import com.doads.sdk.IDoRewardAd
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.sub_adhelper.TipAdDialog

import app.coin.common.account.taskreward.TaskRewardPresenter
import app.coin.common.account.taskreward.TaskRewardView
import app.ad.AdLoader

class TaskRewardActivity : AbsMvpActivity(R.layout.coin__account_activity_reward_layout), TaskRewardView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored activity ends before registering a presenter or starting tracking.
        if (savedInstanceState != null) {
            finish()
            return
        }
        val category: String? = intent.getStringExtra("category")
        registerPresenters(arrayOf(TaskRewardPresenter()))
        LogUtil.log("kitt", "TaskRewardActivity $category");
        // Without a category it finishes before trackStart, so no end event is needed.
        if (category == null) {
            finish()
            return
        }
        AdLoader.trackStart(null, "task_reward_result")
        val sys: String? = getIntent().getStringExtra("sys")
        getPresenter(TaskRewardPresenter::class.java).requestReward(
            this,
            category,
            sys?.toIntOrNull() ?: 20
        )
    }

    override fun onFinish() {
        finishWithPage()
    }

    override fun onGetEnd(amount: Long, ad: IDoRewardAd?, category: String) {
        // When show succeeds, this method neither finishes the activity nor opens the fallback
        // dialog.
        if (ad != null && ad.show(this)) {
            return;
        }
        // The amount fills the string resource, which is then parsed as HTML.
        val content: Spanned = Html.fromHtml(
            getString(
                R.string.coin__account_task_reward_fail, amount
            )
        )
        val dialog: TipAdDialog =
            TipAdDialog("活动太火爆了，视频来不及生产", content, "不要了，等大额金币", {
                finishWithPage();
            }, {
                // Claiming goes back to the presenter and does not finish the activity here.
                getPresenter(TaskRewardPresenter::class.java).receiveReward(category)
            }, "收入囊中")
        dialog.show(getSupportFragmentManager())
    }

    /**
     * Single exit point so the tracking end always precedes finish.
     */
    private fun finishWithPage(){
        AdLoader.trackEnd(null, "task_reward_result");
        finish()
    }

}
