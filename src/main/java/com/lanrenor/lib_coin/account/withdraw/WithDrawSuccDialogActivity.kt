/*
 * Screen opened after a withdrawal. It shows WithDrawResDialog for the amount in the "cash" extra
 * and may then play a reward video through WithdrawPresenter. Both dialog callbacks call reward(),
 * except when CoinState is enabled and AdLoader.adMode() is 1; then the screen just finishes. The
 * trailing lambda given to showRewardVideo starts the delayed tip. onReward and onRewardClose both
 * post SignRemindDialogEvent(true), and only onRewardClose also finishes the screen.
 */
package com.lanrenor.lib_coin.account.withdraw

import android.os.Bundle
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.dialog.WithDrawResDialog
import app.coin.core.AdConfig
import app.coin.core.state.CoinState
import app.coin.core.common.event.SignRemindDialogEvent
import app.config.CoinTaskManager
import app.exec.CoroutineLauncher
import app.coin.core.account.AccountView
import app.ad.AdLoader
import app.coin.core.account.ReportResult
import app.coin.core.account.WithdrawPresenter
import org.greenrobot.eventbus.EventBus

class WithDrawSuccDialogActivity : AbsMvpActivity(), AccountView {
    private fun reward() {
        getPresenter(WithdrawPresenter::class.java).showRewardVideo(
            this,
            AdConfig.instance.adIds().withdrawRewardVideoId(),
            "withdraw2",
            null,
            "",
            NoOpAction
        ) {
            // The three-second wait runs in a coroutine, so this callback returns at once instead
            // of blocking.
            CoroutineLauncher.launch {
                delayedToastCoroutine(this@WithDrawSuccDialogActivity)
            }
        }
    }
  override fun onReportSucc(ret: ReportResult) {
  }

  override fun onReportFailed() {

    }

    override fun onReward() {
        LogUtil.log("SignRemindDialogEvent", ">>>onReward 发送消息:SignRemindDialogEvent")
        EventBus.getDefault().post(SignRemindDialogEvent(true))
    }

    override fun onRewardClose(error: Boolean) {
        LogUtil.log("SignRemindDialogEvent", ">>>onRewardClose 发送消息:SignRemindDialogEvent")
        EventBus.getDefault().post(SignRemindDialogEvent(true))
        // The screen finishes after the ad closes, whatever the error flag is.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance finishes at once rather than showing the dialog a second time.
        if (savedInstanceState != null) {
            finish()
            return
        }

        registerPresenters(arrayOf(WithdrawPresenter()))
        val withdrawAmount = intent.getLongExtra("cash", 0)
        LogUtil.log("kitt", withdrawAmount.toString())
        // A missing extra defaults to 0, so a missing, zero or negative amount closes the screen
        // without a dialog.
        if (withdrawAmount <= 0) {
            finish()
            return
        }

        // Both callbacks run the same branch. With CoinState enabled and adMode 1 the screen
        // finishes. With CoinState enabled and any other mode, or with CoinState disabled, the
        // reward video plays.
        val withDrawResDialog = WithDrawResDialog(withdrawAmount, {
            if (CoinState.isEnabled()){
                if (AdLoader.adMode() != 1){
                    reward()
                }else {
                    finish();
                }
            }else {
                reward()
            }
        }, {
            if (CoinState.isEnabled()){
                if (AdLoader.adMode() != 1){
                    reward()
                }else {
                    finish();
                }
            }else {
                reward()
            }
        })

        withDrawResDialog.show(supportFragmentManager)
        CoinTaskManager.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clears the saved fragments entry under this key, so the support library has no dialog
        // fragment to restore.
        outState.putParcelable("android:support:fragments", null)
    }
}
