/*
 * Shows a coin reward dialog with a title, an amount, an action button and a native ad inside a
 * rainbow container. onViewCreated builds the views and disables the OK row until an ad callback
 * enables it. It shows the ad passed in, or loads its own through NativeAdPresenter when none is
 * passed or the passed one fails. The presenter's countdown drives onCount, which only shows the
 * close icon and allows the back key once the count reaches zero. onDetach destroys the passed ad.
 */
package com.lanrenor.lib_coin.sub_adhelper

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.doads.sdk.IDoNativeAd
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.LoadingTextView
import com.lanrenor.lib_coin.widget.RainbowContainer

import lib.ads.listener.AdListener
import lib.ads.listener.AdEvent
import app.analytics.AnalyticsTracker
import app.coin.core.AdConfig
import lib.coin.core.drawable.DrawableWrapper
import app.config.CoinTaskManager
import app.config.UiDispatcher
import lib.coin.core.nativead.AdViewCallback
import lib.coin.core.nativead.NativeAdPresenter

/**
 * summary must be above zero or the dialog closes at once; needDuration chooses between an
 * animated amount and a static amount with a default OK click.
 */
class SceneCoinAdDialog(
    val title: CharSequence,
    val summary: Int,
    val btn: CharSequence,
    val dialogClose: () -> Unit,
    val iDoNativeAd: IDoNativeAd?,
    val sceneId: String,
    val needDuration: Boolean,
) : AbsMvpDialogFragment(R.layout.coin__ad_coin_get_dialog_layout), AdViewCallback {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this("", 0, "", {}, null, "", false)

    /**
     * Nothing loads if the view or activity is gone. The ad id depends on sceneId:
     * "daily_reward_times" contains "_reward_times" and gets "NativeDouble", while "sign" gets the
     * configured native id and acId "sign_scene_coin".
     */
    private fun dialogSelfLoadNative() {
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.nativeAdContainer?.let { container ->
            activity?.let {
                getPresenter(NativeAdPresenter::class.java)
                    .loadNativeAd(
                        it,
                        container,
                        320,
                        adId = if (sceneId.contains("_reward_times")) { // 次数奖励场景使用 NativeDouble 广告位
                            "NativeDouble"
                        } else {
                            AdConfig.get().adIds().nativeAdId()
                        },
                        acId = "${sceneId}_scene_coin",
                        showMinTime = 6000
                    )
                // The countdown starts right after the load is requested, and its ticks arrive in
                // onCount.
                getPresenter(NativeAdPresenter::class.java).startCountDown()
            }
        }
    }

    override fun onAdClose() {
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.GONE
    }

    /**
     * The OK row is enabled on failure as well, so a failed ad never leaves the button disabled.
     */
    override fun onAdCreateFail() {
        view?.findViewById<LinearLayout>(R.id.ll_times_ok)?.isEnabled = true
    }

    override fun onAdCreateSucc() {
        view?.findViewById<LinearLayout>(R.id.ll_times_ok)?.isEnabled = true
    }

    /**
     * Also called from onViewCreated when the passed ad reports it was shown.
     */
    override fun onAdShow() {
        view?.findViewById<LinearLayout>(R.id.ll_times_ok)?.isEnabled = true
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.VISIBLE
    }

    override fun onAdShowSuc() {
        view?.findViewById<LinearLayout>(R.id.ll_times_ok)?.isEnabled = true
        view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.VISIBLE
    }

    /**
     * With count 3 the countdown reads "3", the close icon is hidden and the back key does
     * nothing. At 0 the countdown hides, the close icon appears and the back key calls
     * dialogClose.
     */
    override fun onCount(count: Int) {
        view?.findViewById<TextView>(R.id.count_down)?.visibility =
            (if (count == 0) View.GONE else View.VISIBLE)
        view?.findViewById<ImageView>(R.id.close)?.visibility =
            if (count == 0) View.VISIBLE else View.GONE
        if (count == 0) {
            setCanCanceledByBackKey(true) {
                dialogClose()
            }
        } else {
            setCanCanceledByBackKey(false) {}
        }
        view?.findViewById<TextView>(R.id.count_down)?.text = count.toString()
    }

    /**
     * Only the passed ad is destroyed here; a self-loaded ad is left to the presenter.
     */
    override fun onDetach() {
        super.onDetach()
        iDoNativeAd?.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        // Must run before any getPresenter call made by dialogSelfLoadNative or the countdown
        // start.
        registerPresenters(arrayOf(NativeAdPresenter()))
        // A zero or negative amount is reported and the dialog closes before any setup, so
        // notifyDialogShown is never reached.
        if (summary <= 0) {
            dialogClose()
            dismiss()
            AnalyticsTracker.getInstance().onThrowable(Throwable("SceneCoinAdDialog get summary <=0 exception"))
            return
        }
        requireView().findViewById<TextView>(R.id.text_detail).text = title
        // The animated branch sets no click listener on the OK row, so the row does nothing until
        // setOkBtn gives it one.
        if (needDuration) {
            requireView().findViewById<LoadingTextView>(R.id.text)
                .setDuration(6000)
                .animSetCoin(summary)
        } else {
            requireView().findViewById<LoadingTextView>(R.id.text)
                .setText("+" + summary + "金币")
            requireView().findViewById<LinearLayout>(R.id.ll_times_ok)
                .setOnClickListener {
                    dialogClose()
                    dismiss()
                }
        }
        requireView().findViewById<TextView>(R.id.tv_times_ok).text = btn
        view.findViewById<LinearLayout>(R.id.ll_times_ok)?.visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.iv_video_icon)?.visibility = View.GONE
        // Stays disabled until onAdCreateFail, onAdCreateSucc or one of the show callbacks enables
        // it.
        view.findViewById<LinearLayout>(R.id.ll_times_ok)?.isEnabled = false
        view.findViewById<ImageView>(R.id.close)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.count_down).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            dialogClose()
            dismiss()
        }
        // With no context the drawable is null and the background image is cleared.
        val wrapDrawable = context?.let {
            ContextCompat.getDrawable(it, R.drawable.coin__ic_light)
        }?.let {
            DrawableWrapper(it)
        }
        requireView().findViewById<ImageView>(R.id.bg).setImageDrawable(wrapDrawable)
        // 单独加载的原生广告，自己渲染
        // 否则使用外部加载好的原生广告
        if (iDoNativeAd == null) {
            dialogSelfLoadNative()
        } else {
            view.findViewById<RainbowContainer>(R.id.rainbow_container)
                ?.nativeAdContainer?.let {
                    // activity!! requires the fragment to be attached here. show returns a
                    // nullable result, and only true counts as shown.
                    val show =
                        iDoNativeAd?.show(activity!!, it, object : AdListener<AdEvent> {
                            override fun onClosed(event: AdEvent) {
                                // 隐藏广告容器
                                UiDispatcher.post {
                                    this@SceneCoinAdDialog.view?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.GONE
                                }
                            }

                            override fun onShown(event: AdEvent) {

                            }

                            override fun onClicked(event: AdEvent) {

                            }

                            override fun onLoaded(event: AdEvent) {

                            }

                            // The fallback reuses the same container, so the presenter's ad takes
                            // the place of the failed one.
                            override fun onFailed(event: AdEvent) {
                                // 重新自己加载一个原生广告
                                dialogSelfLoadNative()
                            }


                        })
                    if (show == true) {
                        // 更新广告UI
                        onAdShow()
                    }
                    // The countdown starts whatever show returned.
                    getPresenter(NativeAdPresenter::class.java).startCountDown()
                }
        }
        CoinTaskManager.notifyDialogShown()
    }

    /**
     * This call does nothing before the view exists. The video icon appears only when btnText
     * contains "翻倍". A click calls clickOk and then dismisses without calling dialogClose.
     */
    fun setOkBtn(detailText: String, btnText: String, clickOk: () -> Unit) {
        view?.apply {
            findViewById<TextView>(R.id.text_detail)?.text = detailText
            findViewById<TextView>(R.id.tv_times_ok)?.text = btnText
            findViewById<ImageView>(R.id.iv_video_icon)?.visibility =
                if (btnText.contains("翻倍")) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.ll_times_ok)?.setOnClickListener {
                clickOk()
                dismiss()
            }
        }
    }

}
