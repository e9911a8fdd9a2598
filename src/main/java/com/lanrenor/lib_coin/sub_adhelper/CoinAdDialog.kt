/*
 * Shows a dialog with a caller-supplied title, summary and button text, and loads a native ad into
 * the rainbow container's native ad slot. The confirm row starts disabled and the close icon
 * hidden. The first ad callback (show, show success, create success or create failure) enables
 * confirm, reveals close and lets the back key cancel. Confirm runs click and then dismisses, and
 * close runs cancel and then dismisses.
 */
package com.lanrenor.lib_coin.sub_adhelper

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.LoadingTextView
import com.lanrenor.lib_coin.widget.RainbowContainer
import app.coin.core.AdConfig
import lib.coin.core.ad.AdDialogListener
import lib.coin.core.ad.AdPresenter
import lib.coin.core.drawable.DrawableWrapper
import app.config.CoinTaskManager

class CoinAdDialog(private val title: CharSequence, private val summary: CharSequence, private val btn: CharSequence, private val chance: String,
                         private val click: () -> Unit, private val cancel: () -> Unit) :
    AbsMvpDialogFragment(R.layout.coin__ad_coin_get_dialog_layout), AdDialogListener {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this("", "", "", "", {}, {})

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }

        registerPresenters(arrayOf(AdPresenter()))
        // This is reached only for a first-time show, after the recreated-dialog check has
        // returned early.
        CoinTaskManager.notifyDialogShown()
        this.view!!.findViewById<TextView>(R.id.text_detail).text = title
        this.view!!.findViewById<LoadingTextView>(R.id.text).text = summary
        // If the rainbow container exposes no native ad slot, or the dialog has no activity, no ad
        // is loaded and the presenter is not started.
        this.view!!.findViewById<RainbowContainer>(R.id.rainbow_container).nativeAdContainer?.also { container ->
            activity?.also {
                val presenter = getPresenter<AdPresenter>(AdPresenter::class.java)
                // The "luck_double" chance uses a fixed native ad id. Any other chance uses the
                // configured native ad id.
                presenter.loadNativeAd(it,
                    container,
                    320,
                    if ("luck_double" == chance) "Coin_Native_Cornucopia" else {AdConfig.instance.adIds().nativeAdId()},
                    chance,
                    6 * 1000L)
                // start is called only after loadNativeAd has been given its container, id and
                // chance.
                val presenter2 = getPresenter<AdPresenter>(AdPresenter::class.java)
                presenter2.start()
            }
        }

        this.view!!.findViewById<TextView>(R.id.tv_times_ok).text = btn
        // Until an ad callback arrives, the confirm row is visible but disabled. The close icon is
        // INVISIBLE, which still keeps its layout space, so the user cannot yet act.
        this.view?.findViewById<LinearLayout>(R.id.ll_times_ok)?.visibility = View.VISIBLE
        this.view!!.findViewById<LinearLayout>(R.id.ll_times_ok).isEnabled = false
        this.view?.findViewById<ImageView>(R.id.close)?.visibility = View.INVISIBLE

        // The caller's click runs before the dialog dismisses.
        this.view!!.findViewById<LinearLayout>(R.id.ll_times_ok).setOnClickListener {
            click()
            dismiss()
        }

        this.view!!.findViewById<ImageView>(R.id.close).setOnClickListener {
            cancel()
            dismiss()
        }


        // If context is null, the drawable is null and the background image is cleared.
        val drawable = context?.run {
            ContextCompat.getDrawable(this, R.drawable.coin__ic_light)
        }?.let { DrawableWrapper(it) }
        this.view!!.findViewById<ImageView>(R.id.bg).setImageDrawable(drawable)
    }

    /**
     * onAdShow and onAdShowSuc perform the same unlock, and they are the only callbacks that also
     * make the rainbow container visible.
     */
    override fun onAdShow() {

        view?.findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
        // From here the back key may cancel the dialog, which runs the caller's cancel.
        setCanCanceledByBackKey(true) {
            cancel()
        }
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.ll_times_ok)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tv_times_ok)?.text = btn
    }

    override fun onAdShowSuc() {
        view?.findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
        setCanCanceledByBackKey(true) {
            cancel()
        }
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.ll_times_ok)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tv_times_ok)?.text = btn
    }

    override fun onAdClose() {
    }

    /**
     * Creation success and creation failure unlock the dialog alike, so a failed ad still lets the
     * user confirm or close. Neither changes the rainbow container's visibility.
     */
    override fun onAdCreateSucc() {
        view?.findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
        setCanCanceledByBackKey(true) {
            cancel()
        }
        view?.findViewById<LinearLayout>(R.id.ll_times_ok)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tv_times_ok)?.text = btn
    }

    override fun onAdCreateFail() {
        view?.findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
        setCanCanceledByBackKey(true) {
            cancel()
        }
        view?.findViewById<LinearLayout>(R.id.ll_times_ok)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tv_times_ok)?.text = btn
    }

    override fun onCount(count: Int) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
