/*
 * Shows a tip dialog with a title, a summary and a confirm button, and loads a native ad into the
 * same layout through an AdPresenter. Confirm starts disabled and the close icon hidden. The
 * presenter reports back through the AdDialogListener callbacks, and three of them (show, create
 * success, create failure) unlock the dialog. Confirm runs click; the close icon and the cancel
 * button run cancel; every button then dismisses.
 */
package com.lanrenor.lib_coin.sub_adhelper

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment

import app.coin.core.AdConfig
import lib.coin.core.ad.AdDialogListener
import lib.coin.core.ad.AdPresenter

/**
 * cancelText controls two things. When it is non-empty, a cancel button shows and the close icon
 * stays invisible. When it is null or empty, the cancel button hides and the icon appears once a
 * callback unlocks the dialog.
 */
internal class TipAdDialog(
    private val title:CharSequence,
    private val summary:CharSequence,
    private val btn:CharSequence,
    private val click:()->Unit,
    private val cancel:()->Unit,
    val cancelText: String? = null
) : AbsMvpDialogFragment(R.layout.coin__ad_tip_dialog_layout), AdDialogListener {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this("", "", "", {}, {})

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        // Presenters must be registered here, before the getPresenter calls below can find them.
        registerPresenters(arrayOf(AdPresenter()))
        requireView().findViewById<TextView>(R.id.dialog_title).text = title
        requireView().findViewById<TextView>(R.id.content).text = summary
        activity?.let {
            // The ad is loaded and started only while the fragment is attached to an activity, and
            // it is placed in ad_container.
            getPresenter(AdPresenter::class.java).loadNativeAd(it, requireView().findViewById<ViewGroup>(R.id.ad_container),320, AdConfig.instance.adIds().withdrawNativeId(),"withdraw",6000)
            getPresenter(AdPresenter::class.java).start()
        }

        requireView().findViewById<TextView>(R.id.btn_ok).text = this.btn
        requireView().findViewById<TextView>(R.id.btn_cancel).text = this.cancelText
        requireView().findViewById<TextView>(R.id.btn_ok)?.visibility = View.VISIBLE
        // Confirm stays disabled until onAdShow, onAdCreateSucc or onAdCreateFail enables it.
        requireView().findViewById<TextView>(R.id.btn_ok).isEnabled = false
        requireView().findViewById<AppCompatImageView>(R.id.iv_close)?.visibility = View.INVISIBLE
        // Each handler runs its callback before dismiss, while the dialog is still showing.
        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener { click() ;dismiss() }
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener { cancel() ;dismiss() }
        requireView().findViewById<TextView>(R.id.btn_cancel).setOnClickListener { cancel() ;dismiss() }
        // isNullOrEmpty treats null and "" alike: null or "" hides the gap and the cancel button,
        // while any other text shows both.
        if (this.cancelText.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.gap).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_cancel).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.gap).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_cancel).visibility = View.VISIBLE
        }
    }

    override fun onAdShowSuc() {

    }

    /**
     * view?. turns each call into a no-op once the view is gone, so a late callback does nothing.
     */
    override fun onAdShow() {
        if (cancelText.isNullOrEmpty())
            view?.findViewById<AppCompatImageView>(R.id.iv_close)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.btn_ok)?.isEnabled = true
        view?.findViewById<TextView>(R.id.btn_cancel)?.isEnabled = true
        view?.findViewById<TextView>(R.id.btn_ok)?.text = this.btn
    }
    override fun onAdCreateSucc() {
        if (cancelText.isNullOrEmpty())
            view?.findViewById<AppCompatImageView>(R.id.iv_close)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.btn_ok)?.isEnabled = true
        view?.findViewById<TextView>(R.id.btn_cancel)?.isEnabled = true
        view?.findViewById<TextView>(R.id.btn_ok)?.text = this.btn
    }
    /**
     * A failed ad unlocks the dialog exactly as a loaded one does, so confirm and close do not
     * stay blocked.
     */
    override fun onAdCreateFail() {
        if (cancelText.isNullOrEmpty())
            view?.findViewById<AppCompatImageView>(R.id.iv_close)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.btn_ok)?.isEnabled = true
        view?.findViewById<TextView>(R.id.btn_cancel)?.isEnabled = true
        view?.findViewById<TextView>(R.id.btn_ok)?.text = this.btn
    }
    override fun onAdClose() {

    }

    override fun onCount(count: Int) {

    }
}
