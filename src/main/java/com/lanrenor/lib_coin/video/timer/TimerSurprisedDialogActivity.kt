/*
 * Shows the timer reward result as a CoinAdDialog, but only when the current timer task has a
 * nonzero reward. Title and button text depend on whether the task has a reward ad and positive
 * total and reward. The first action shows that ad and falls back to closing without the close
 * request. The second action closes with the request. Every close resets the timer, reports the
 * close and finishes, and a TaskFinishedEvent also finishes the activity.
 */
package com.lanrenor.lib_coin.video.timer

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import app.analytics.AnalyticsTracker
import app.exec.CoroutineLauncher
import app.sign.remind.model.ApiRequestBuilder
import com.doads.sdk.IDoRewardAd
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.sub_adhelper.CoinAdDialog
import app.bus.EventBusHelper
import app.config.CoinTaskManager
import shared.coin.app.net.event.TaskFinishedEvent
import app.ad.AdLoader
import app.coin.core.account.WithdrawPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimerSurprisedDialogActivity : AbsMvpActivity() {
    /**
     * When closeApi is true, the request runs in a coroutine, and the timer reset and finish
     * happen immediately without waiting for it.
     */
    private fun close(closeApi: Boolean) {
        if (closeApi) {
            CoroutineLauncher.launch {
                try {
                    val builder = ApiRequestBuilder.create()
                    builder.path("/timer/incentive/close")
                    builder.send()
                } catch (e:Exception){
                    // the close request is best effort
                }
            }
        }

        CoinTaskManager.resetTimer()
        AdLoader.reportClose(null, "timer_result")
        finish()
    }

    private fun getBtnText(task: CoinTaskManager.TaskInfo): String {
        val ad: IDoRewardAd? = task.rewardAd()
        val total = task.total()
        val reward = task.reward()
        // The doubling label is chosen under the same condition as the multiplier title, so button
        // and title always agree.
        return if (ad != null && total > 0 && reward > 0) {
            "去翻倍"
        } else {
            "收入囊中"
        }
    }

    private fun getTitleText(task: CoinTaskManager.TaskInfo): CharSequence {
        val ad = task.rewardAd()
        val total = task.total()
        val reward = task.reward()

        LogUtil.log("kitt", "${ad} ${total} ${reward}")

        return if (ad != null && total > 0 && reward > 0) {
            // multiplier shown to the user, at least 2
            var count = (total + reward) / reward
            if (count <= 1) {
                count = 2
            }
            val spanned: Spanned = Html.fromHtml(getString(R.string.coin__account_timer_reward_count, count))
            spanned
        } else {
            return "计时器红包"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is not passed up, and a recreated activity is ended just below instead of
        // showing the dialog twice.
        super.onCreate(null)
        if (savedInstanceState != null) {
            CoinTaskManager.resetTimer()
            finish()
            return
        }

        var task = CoinTaskManager.currentTask()
        // A zero reward has nothing to show, so the timer is reset and no show or close is
        // reported.
        if (task.reward() == 0) {
            CoinTaskManager.resetTimer()
            finish()
            return
        }
        AdLoader.reportShow(null, "timer_result")

        val dialog: AbsMvpDialogFragment = CoinAdDialog(
            getTitleText(task),
            "+${task.reward()}金币",
            getBtnText(task),
            "timer",
            {
                val doRewardAd = task.rewardAd()
                // If the ad shows, the activity stays open; it finishes when a TaskFinishedEvent
                // arrives.
                if (doRewardAd == null || !doRewardAd.show(this@TimerSurprisedDialogActivity)) {
                    close(false)
                }
            },
            {
                close(true)
            }
        )
        dialog.show(supportFragmentManager)

        AnalyticsTracker.getInstance().recordEvent("Retain_Pop_Show", "Name" to "AwardVideo")

        registerPresenters(arrayOf(WithdrawPresenter()))
        // Registered after the dialog is shown and unregistered in onDestroy.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Delivered on the main thread; it only finishes, with no timer reset or close report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TaskFinishedEvent) {
        finish()
    }
}
