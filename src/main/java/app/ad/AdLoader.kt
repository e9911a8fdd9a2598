package app.ad

import android.app.Activity
import app.analytics.AnalyticsTracker
import com.doads.sdk.DoAdCreateListenerAdapter
import com.doads.sdk.DoAdsSdk
import com.doads.sdk.IDoInterstitialAd
import com.doads.sdk.IDoNativeAd
import com.doads.sdk.IDoRewardAd
import com.rallebex.lib.app_proxy.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The app's entry to the DoAds mediation SDK: loads native, interstitial and reward-video ads by
 * placement name for a scene, and reports the ad steps of each scene to analytics.
 */
object AdLoader {
    private const val TAG = "AdLoader"

    /** How splash ads are loaded: 0 through the splash presenter. */
    private const val LOAD_TYPE = 0

    private const val WEATHER_MODE = 1

    /** How the withdrawal popup treats its reward video: 1 skips it in coin mode. */
    private const val AD_MODE = 0

    @JvmStatic
    val instance: AdLoader
        get() = this

    fun getLoadType(): Int = LOAD_TYPE

    /** How the weather tab shows: 1 the full weather page, else a summary above the news feed. */
    fun weatherMode(): Int = WEATHER_MODE

    fun adMode(): Int = AD_MODE

    /**
     * Loads an interstitial: [onLoaded] gets the ad to show, [onShow] runs once it is on screen and
     * [onClose] when the user closes it.
     */
    fun load(
        activity: Activity,
        placement: String,
        scene: String,
        onLoaded: (IDoInterstitialAd) -> Unit,
        onShow: () -> Unit,
        onClose: () -> Unit
    ) {
        report("ad_request", scene)
        DoAdsSdk.loadInterstitial(activity, placement, scene, object : DoAdCreateListenerAdapter<IDoInterstitialAd>() {
            override fun onAdCreateSucc(ad: IDoInterstitialAd) = onLoaded(ad)

            override fun onAdCreateFailed(code: Int, message: Any?) {
                LogUtil.log(TAG, "interstitial $placement failed $code $message")
                report("ad_failure", scene)
            }

            override fun onAdImpressed() {
                report("ad_show", scene)
                onShow()
            }

            override fun onAdClicked() = report("ad_click", scene)

            override fun onAdClosed() {
                report("ad_close", scene)
                onClose()
            }
        })
    }

    /**
     * Loads a native ad [widthDp] wide; returns it once loaded, throws [AdLoadException] when the
     * SDK has none. [closed] runs when the user closes the shown ad.
     */
    suspend fun loadNativeAd(
        activity: Activity,
        placement: String,
        widthDp: Int,
        scene: String,
        closed: () -> Unit
    ): IDoNativeAd? = awaitAd(scene) { listener ->
        DoAdsSdk.loadNative(activity, placement, scene, widthDp, 0, 0, 0, object : ForwardingListener<IDoNativeAd>(listener, scene) {
            override fun onAdClosed() {
                super.onAdClosed()
                closed()
            }
        })
    }

    /**
     * Loads a reward video; returns it once loaded (the caller shows it), throws
     * [AdLoadException] when the SDK has none. [reward] runs when the video has been watched to
     * its end, [closed] when it is closed, watched or not.
     */
    suspend fun loadRewardAd(
        placement: String,
        activity: Activity,
        scene: String,
        reward: () -> Unit,
        closed: () -> Unit
    ): IDoRewardAd? = awaitAd(scene) { listener ->
        DoAdsSdk.loadRewardVideo(activity, placement, scene, object : ForwardingListener<IDoRewardAd>(listener, scene) {
            override fun onRewardVerified() = reward()

            override fun onAdClosed() {
                super.onAdClosed()
                closed()
            }
        })
    }

    /** A load the SDK answered with a failure. */
    class AdLoadException(val code: Int, message: String) : Exception(message)

    private suspend fun <T> awaitAd(scene: String, start: ((Result<T>) -> Unit) -> Unit): T =
        withContext(Dispatchers.Main) {
            report("ad_request", scene)
            suspendCancellableCoroutine { cont ->
                start { result ->
                    if (cont.isActive) {
                        result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
                    }
                }
            }
        }

    /** Hands the load result to [result] and reports the ad's steps for [scene]. */
    private open class ForwardingListener<T>(
        private val result: (Result<T>) -> Unit,
        private val scene: String
    ) : DoAdCreateListenerAdapter<T>() {
        override fun onAdCreateSucc(ad: T) = result(Result.success(ad))

        override fun onAdCreateFailed(code: Int, message: Any?) {
            report("ad_failure", scene)
            result(Result.failure(AdLoadException(code, message.toString())))
        }

        override fun onAdImpressed() = report("ad_show", scene)

        override fun onAdClicked() = report("ad_click", scene)

        override fun onAdClosed() = report("ad_close", scene)
    }

    // The steps of an ad scene, reported under the scene's key (e.g. "<scene>_coin_result").
    fun reportRequest(activity: Activity?, key: String) = report("ad_request", key)

    fun reportFailure(activity: Activity?, key: String) = report("ad_failure", key)

    fun reportOpen(activity: Activity?, key: String) = report("ad_open", key)

    fun reportShow(activity: Activity?, key: String) = report("ad_show", key)

    fun reportClick(activity: Activity?, key: String) = report("ad_click", key)

    fun reportClose(activity: Activity?, key: String) = report("ad_close", key)

    fun reportResult(activity: Activity?, key: String) = report("ad_result", key)

    /** The ad page of [key] opens (paired with [trackEnd]). */
    fun trackStart(activity: Activity?, key: String) = report("ad_page_start", key)

    fun trackEnd(activity: Activity?, key: String) = report("ad_page_end", key)

    private fun report(event: String, key: String) {
        AnalyticsTracker.getInstance().recordEvent(event, "scene" to key)
    }
}
