/*
 * Shows a guide dialog that loads a native ad into its ad_container using the configured native ad
 * id and the given chance. OK dismisses, posts DialogCloseEvent(true) on the default EventBus and
 * runs close. Cancel dismisses and runs close without posting. The ad callbacks do nothing, so
 * both buttons work from the start.
 */
package com.lanrenor.lib_coin.sub_adhelper

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import app.coin.core.AdConfig
import lib.coin.core.ad.AdDialogListener
import lib.coin.core.ad.AdPresenter
import lib.coin.core.task.event.DialogCloseEvent
import org.greenrobot.eventbus.EventBus

class GuideShowDialog(private val chance: String, private val close: () -> Unit):AbsMvpDialogFragment(R.layout.coin__guide_show_dialog_layout),
    AdDialogListener {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this("", {})
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        registerPresenters(arrayOf(AdPresenter()))
        // Without an activity no ad is loaded, but the buttons are still wired below.
        activity?.also {
            val presenter = getPresenter<AdPresenter>(AdPresenter::class.java)
            presenter.loadNativeAd(it,
                this.view!!.findViewById<ViewGroup>(R.id.ad_container),
                320,
                AdConfig.instance.adIds().nativeAdId(),
                chance,
                6 * 1000L)
            val presenter2 = getPresenter<AdPresenter>(AdPresenter::class.java)
            presenter2.start()
        }

        this.view!!.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            // Only OK posts the DialogCloseEvent. Both buttons run close after dismissing.
            dismiss()
            EventBus.getDefault().post(DialogCloseEvent(true))
            close.invoke()
        }
        this.view!!.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
            close.invoke()
        }
    }
    /**
     * All six ad callbacks are empty, so ad progress never changes this dialog's views.
     */
    override fun onAdShow() {
    }

    override fun onAdShowSuc() {
    }

    override fun onAdClose() {
    }

    override fun onAdCreateSucc() {
    }

    override fun onAdCreateFail() {
    }

    override fun onCount(count: Int) {
    }
}
