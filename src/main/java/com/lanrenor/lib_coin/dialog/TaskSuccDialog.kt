/*
 * Shows a task-success dialog with a title and description, and starts loading an interstitial ad
 * as soon as the dialog is built. Three seconds after show, the dialog closes and the ad plays if
 * it has loaded by then.
 */
package com.lanrenor.lib_coin.dialog

import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.components.BaseDialog

import app.config.UiDispatcher
import app.ad.AdLoader
import app.coin.core.AdConfig
import com.doads.sdk.IDoInterstitialAd

class TaskSuccDialog(val activity: ComponentActivity, titleValue: String, desValue: String) :
    BaseDialog(activity) {
    private var ad: IDoInterstitialAd? = null

    init {
        AdLoader.load(activity, AdConfig.instance.placements().pageInterstitialId(), "coin_result", { ad = it }, {}, {})
        setContentView(R.layout.coin__account_dialog_task_succ)
        findViewById<TextView>(R.id.title).text = titleValue
        findViewById<TextView>(R.id.des).text = desValue
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        findViewById<ConstraintLayout>(R.id.root_view).setOnClickListener {
            this.dismiss()
        }
    }

    override fun show() {
        super.show()
        // An earlier tap-to-close does not cancel this delayed task, so the ad can still appear;
        // any error thrown inside it is swallowed.
        UiDispatcher.postDelayed(3000) {
            try {
                dismiss()
                ad?.show(activity, null)
            } catch (_: Throwable) {
            }
        }
    }
}
