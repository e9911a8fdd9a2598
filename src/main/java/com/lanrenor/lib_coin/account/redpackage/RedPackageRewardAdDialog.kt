/*
 * Shows a dialog announcing the coins earned from a red-package reward, with a native ad placed in
 * its ad container. The host supplies the coin amount and a close callback. Both the OK button and
 * the close icon dismiss the dialog and then run that callback. On first creation it registers an
 * Analytics presenter, reports a success event and asks CoinTaskManager to refresh.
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

class RedPackageRewardAdDialog(private val coin: Long, private val close: () -> Unit) : AbsMvpDialogFragment(R.layout.coin__thaw_ad_dialog_layout), NativeAdLoadListener {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this(0, {})

    /**
     * This is the only place here that makes the close icon visible and clickable. A null ad still
     * reveals the icon but shows nothing.
     */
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
        // With coin = 50 the main text reads "+50金币".
        requireView().findViewById<LoadingTextView>(R.id.text)?.text = "+${coin}金币"
        requireView().findViewById<TextView>(R.id.text_detail)?.text = "恭喜解冻88元红包成功"
        requireView().findViewById<TextView>(R.id.btn_ok).text = "领取奖励"
        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dismiss()
            close()
        }
        getPresenter(Analytics::class.java).report(requireActivity(), "Coin_Native_Envelopes_Succ", "red_package_reward")
        CoinTaskManager.refresh()
    }
}
