/*
 * Shows the current thaw progress for a red package alongside a native ad. The host supplies the
 * starting percentage and a close callback. The OK button, and the close icon once an ad has
 * loaded, dismiss the dialog and then run the callback. updateProgress lets the host rewrite the
 * percentage while the dialog is open. It goes through the nullable view, so it does nothing
 * before the view exists or after it is gone.
 */
package com.lanrenor.lib_coin.account.redpackage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.CoinTaskManager
import app.coin.base.logic.redpackage.Analytics
import app.coin.base.logic.redpackage.NativeAdLoadListener
import com.doads.sdk.IDoNativeAd
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.LoadingTextView

class ThawAdDialog(private val progress: Float, private val close: () -> Unit) : AbsMvpDialogFragment(R.layout.coin__thaw_ad_dialog_layout), NativeAdLoadListener {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this(0f, {})

    override fun onLoadNativeAdSuc(nativeAd: IDoNativeAd?) {
        requireView().findViewById<ImageView>(R.id.image_close).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.image_close).setOnClickListener {
            dismiss()
            close()
        }
        nativeAd?.show(requireActivity(), requireView().findViewById(R.id.ad_container))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        registerPresenters(arrayOf(Analytics()))
        // progress is printed as a Float, so 45.5f reads "当前解冻进度 45.5%" and 50f reads "当前解冻进度
        // 50.0%".
        requireView().findViewById<LoadingTextView>(R.id.text)?.text = "当前解冻进度 $progress%"
        requireView().findViewById<TextView>(R.id.text_detail)?.text = "本次观看有效"
        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dismiss()
            close()
        }
        // The event is reported and the task state refreshed only on a fresh show, because a
        // recreated copy returns early above.
        getPresenter(Analytics::class.java).report(requireActivity(), "Coin_Native_Envelopes_Succ", "red_package_thaw_suc")
        CoinTaskManager.refresh()
    }

    fun updateProgress(progress: Float) {
        view?.findViewById<LoadingTextView>(R.id.text)?.text = "当前解冻进度 $progress%"
    }
}
