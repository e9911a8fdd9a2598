/*
 * Shows the result of a luck reward: it fills two HTML texts from the RewardResult amount and the
 * RewardInfo coin total, and picks the main button's label from getRewardAdSuc. The close icon and
 * the main button each call their callback and then dismiss. An AdPresenter loads a native ad into
 * the rainbow container, and the AdDialogListener callbacks show or hide that container and swap
 * the close icon for a countdown. The no-argument constructor gives empty callbacks and null data,
 * so a dialog made that way shows nothing and dismisses itself.
 */
package com.lanrenor.lib_coin.luck

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.RainbowContainer

import app.analytics.AnalyticsTracker
import app.coin.core.AdConfig
import lib.coin.core.ad.AdDialogListener
import lib.coin.core.ad.AdPresenter
import app.config.ConfigManager
import app.coin.base.common.format.CoinFormatter
import lib.coin.core.drawable.DrawableWrapper
import app.rewardad.RewardInfo
import app.rewardad.RewardResult

class LuckSuccDialog(
    val res: RewardInfo?,
    val ret: RewardResult?,
    val getRewardAdSuc: Boolean,
    val ondis: () -> Unit,
    val onBtn: (Boolean) -> Unit
) : AbsMvpDialogFragment(R.layout.coin__luck_dialog_succ_layout),
    AdDialogListener {
    // Used by the fragment manager on restore; the null result makes the dialog close itself.
    constructor() : this(null, null, false, {}, {})

    override fun onAdClose() {
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility =
            View.GONE
    }

    override fun onAdShow() {
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility =
            View.VISIBLE
    }

    override fun onAdCreateSucc() {

    }

    override fun onAdShowSuc() {
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility =
            View.VISIBLE
    }

    override fun onAdCreateFail() {

    }

    /**
     * While count is positive, the number is shown and the close icon is made INVISIBLE, which
     * keeps its space in the layout, so the dialog cannot be closed from it. For example, 3 shows
     * "3", and 0 or below brings the close icon back.
     */
    override fun onCount(count: Int) {
        if (count > 0) {
            view?.findViewById<TextView>(R.id.count_view)?.text = "$count"
            view?.findViewById<TextView>(R.id.count_view)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.close)?.visibility = View.INVISIBLE
        } else {
            view?.findViewById<TextView>(R.id.count_view)?.visibility = View.INVISIBLE
            view?.findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        (dialog?.window)?.let { win ->
            win.attributes.let {

                // The window exists by onStart, so the size is set here: it wraps the content, is
                // centred, and strongly dims what is behind it.
                it.dimAmount = 0.9f
                it.width = WindowManager.LayoutParams.WRAP_CONTENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.CENTER
                // The attributes are assigned back so that the window applies the changed values.
                win.attributes = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing to show without the reward data
        if (res == null || ret == null) {
            dismiss()
            return
        }
            (requireView().findViewById<TextView>(R.id.btn)).apply {
                setOnClickListener {
                    AnalyticsTracker.recordEvent("Retain_Pop_Click", "Name" to "ScratchyCard")
                    onBtn.invoke(getRewardAdSuc)
                    dismiss()
                }
            }.text = if (getRewardAdSuc) {
                val str = ConfigManager.config.extend?.rewardTimesSection ?: "2-6"
                "试试手气视频，奖励可以翻" + str + "倍哦"
            } else "收入囊中"

            AnalyticsTracker.recordEvent("Retain_Pop_Show", "Name" to "ScratchyCard")

        // The resource is formatted with the reward amount and then parsed as HTML, so markup in
        // the string renders.
        requireView().findViewById<TextView>(R.id.text).text = Html.fromHtml(
            getString(
                R.string.luck_succ_dialog_tip_text,
                ret.amount
            )
        )
        // The coin total is passed twice, raw and through CoinFormatter, so the resource can use
        // either one.
        requireView().findViewById<TextView>(R.id.my_coin).text = Html.fromHtml(
            getString(
                R.string.luck_succ_dialog_tip_my_text,
                res.coin,
                CoinFormatter.format(res.coin)
            )
        )

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            ondis.invoke()
            dismiss()
        }
        // Without a context the image is set to null; otherwise the light drawable is shown inside
        // a DrawableWrapper.
        requireView().findViewById<ImageView>(R.id.bg).setImageDrawable(context?.run {
            ContextCompat.getDrawable(
                this,
                R.drawable.coin__ic_light
            )
        }?.run { DrawableWrapper(this) })

        // The presenter is registered before getPresenter is called. The ad loads at width 320
        // only when the container and its nativeAdContainer exist, but start is called either way.
        activity?.let { act ->
            registerPresenters(arrayOf(AdPresenter()))
            requireView().findViewById<RainbowContainer>(R.id.rainbow_container)
                ?.nativeAdContainer?.let { conta ->
                    getPresenter(AdPresenter::class.java).loadNativeAd(
                        act,
                        conta,
                        320,
                        AdConfig.instance.adIds().nativeAdId(),
                        "luck_succ_dialog",
                        0
                    )
                }
            getPresenter(AdPresenter::class.java).start()
        }
    }
}
