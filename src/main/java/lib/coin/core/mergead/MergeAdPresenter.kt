package lib.coin.core.mergead

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ad.AdLoader
import app.coin.core.account.ReportResult
import app.error.AdError
import app.exec.BasePresenter
import app.exec.SimpleExecListener
import app.sign.remind.model.ApiRequestBuilder
import com.doads.sdk.IDoNativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the ad of a category (its placement and scene) on a [MergeAdActivity][com.lanrenor.lib_coin.mergead.MergeAdActivity]
 * and, once it is closed, reports the category's reward (`/scene/reward`) to the page.
 */
class MergeAdPresenter : BasePresenter<AdRewardListener>() {
    private var ad: IDoNativeAd? = null
    private var closed = false

    /**
     * Loads the native ad of [category] into [nativeContainer] and shows its frame
     * [nativeContainerContainer]; the page hears onRewardClose(true) when there is none.
     * [interstitialLayout] stays empty.
     */
    fun showAd(category: String, interstitialLayout: FrameLayout, nativeContainerContainer: FrameLayout, nativeContainer: FrameLayout) {
        val activity = getContext() as Activity
        exec(false) {
            val loaded = try {
                AdLoader.loadNativeAd(activity, category, 300, category) { closeAd(category) {} }
            } catch (e: AdLoader.AdLoadException) {
                null
            }
            withContext(Dispatchers.Main) {
                if (loaded != null && !activity.isFinishing && loaded.show(activity, nativeContainer)) {
                    ad = loaded
                    nativeContainerContainer.visibility = View.VISIBLE
                } else {
                    loaded?.onDestroy()
                    view?.onRewardClose(true)
                }
            }
        }
    }

    /** Closes the ad once: reports [category]'s reward, tells the page how that went, then runs [onClose]. */
    fun closeAd(category: String, onClose: () -> Unit) {
        if (closed) return
        closed = true
        view?.onRewardClose(false)
        exec(false, object : SimpleExecListener() {
            override fun onError(error: AdError) {
                super.onError(error)
                view?.onReportFailed()
                onClose()
            }
        }) {
            val ret = ApiRequestBuilder.newBuilder().path("/scene/reward").param("event_id", category).param("ad_state", 3)
                .request(ReportResult::class.java).execute(true, false)
            withContext(Dispatchers.Main) {
                view?.onReportSucc(ret)
                onClose()
            }
        }
    }

    override fun destroy() {
        ad?.onDestroy()
        ad = null
        super.destroy()
    }
}
