/*
 * Confirms leaving the app while a native ad is shown inside a rainbow frame. The title and
 * description are joined into one line. The two buttons run the click or cancel callback before
 * dismissing, and the close icon only dismisses. An AdPresenter is registered in onViewCreated,
 * asked to load the exit native ad into the frame's container and then started; its listener
 * callbacks toggle the frame.
 */
package com.lanrenor.lib_coin.core.components

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.RainbowContainer
import app.coin.core.AdConfig
import lib.coin.core.drawable.DrawableWrapper
import lib.coin.core.ad.AdDialogListener
import lib.coin.core.ad.AdPresenter

class ExitAppDialog(
    val title: String, val desc: String, val btnOkText: String, val btnCancelText: String,
    val click: () -> Unit,
    val cancel: () -> Unit,
) : AbsMvpDialogFragment(R.layout.coin__exit_app_ad_dialog), AdDialogListener {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this("", "", "", "", {}, {})
    override fun onAdCreateSucc() {
    }

    override fun onCount(count: Int) {
    }

    /**
     * onAdShow makes the rainbow frame visible, and onAdShowSuc hides it again.
     */
    override fun onAdShow() {
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.VISIBLE
    }

    override fun onAdClose() {
    }

    override fun onAdCreateFail() {
    }

    override fun onAdShowSuc() {
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        registerPresenters(arrayOf<AdPresenter>(AdPresenter()))
        view.findViewById<TextView>(R.id.dialog_title)?.text = title + "," + desc
        view.findViewById<TextView>(R.id.btn_ok)?.text = btnOkText
        view.findViewById<TextView>(R.id.btn_cancel)?.text = btnCancelText
        // The light background is wrapped in DrawableWrapper; with no context the image is set to
        // null.
        view.findViewById<ImageView>(R.id.bg).setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(it, R.drawable.coin__ic_light)
                    ?.let { it1 -> DrawableWrapper(it1) }
            }
        )
        // The ad is loaded only while attached to an activity, with the values 320 and 6000L and
        // the scene name app_exit_dialog.
        activity?.let {
        (view.findViewById<RainbowContainer>(R.id.rainbow_container)?.getNativeAdContainer()?.let { it1 ->
            (getPresenter(AdPresenter::class.java)).loadNativeAd(
                it,
                it1, 320,
                AdConfig.get().placements().exitNativeId(), "app_exit_dialog", 6000L
            )
        })
        (getPresenter(AdPresenter::class.java)).start()
    }
        view.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            click()
            dismiss()
        }
        view.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            cancel()
            dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
