package lib.coin.core.ad

import android.app.Activity
import android.view.ViewGroup
import app.ad.AdLoader
import app.config.UiDispatcher
import app.exec.BasePresenter
import com.doads.sdk.IDoNativeAd
import com.rallebex.lib.app_proxy.utils.LogUtil
import lib.ads.listener.AdEvent
import lib.ads.listener.AdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a native ad into a dialog's container and counts down its minimum show time, telling the
 * dialog each step.
 */
open class AdPresenter : BasePresenter<AdDialogListener>() {
    private var ad: IDoNativeAd? = null
    private var countDown = 0

    /**
     * Loads the ad of [adId] for [acId] (the place it shows, for reports) [widthDp] wide into
     * [container]; [showMinTime] ms is the time it stays before the dialog may close.
     */
    fun loadNativeAd(
        activity: Activity,
        container: ViewGroup,
        widthDp: Int,
        adId: String,
        acId: String,
        showMinTime: Long
    ) {
        countDown = (showMinTime / 1000).toInt()
        exec(false) {
            val loaded = try {
                AdLoader.loadNativeAd(activity, adId, widthDp, acId) { view?.onAdClose() }
            } catch (e: Exception) {
                LogUtil.log("AdPresenter", "native $adId $acId failed: ${e.message}")
                null
            }
            withContext(Dispatchers.Main) {
                if (loaded == null) {
                    view?.onAdCreateFail()
                    return@withContext
                }
                ad = loaded
                view?.onAdCreateSucc()
                if (loaded.show(activity, container, ShowListener())) {
                    view?.onAdShowSuc()
                }
            }
        }
    }

    /** Starts the countdown of the minimum show time: [AdDialogListener.onCount] each second. */
    fun start() {
        view?.onCount(countDown)
        if (countDown > 0) {
            countDown--
            UiDispatcher.postDelayed(1000) { start() }
        }
    }

    override fun destroy() {
        ad?.onDestroy()
        ad = null
        countDown = 0
        super.destroy()
    }

    private inner class ShowListener : AdListener<AdEvent> {
        override fun onLoaded(event: AdEvent) {}

        override fun onShown(event: AdEvent) {
            view?.onAdShow()
        }

        override fun onClicked(event: AdEvent) {}

        override fun onClosed(event: AdEvent) {}

        override fun onFailed(event: AdEvent) {
            view?.onAdCreateFail()
        }
    }
}
