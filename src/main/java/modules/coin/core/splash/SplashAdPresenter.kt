package modules.coin.core.splash

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.AdLoader
import app.config.ConfigManager
import app.exec.BasePresenter
import com.doads.sdk.DoAdCreateListenerAdapter
import com.doads.sdk.DoAdsSdk
import com.doads.sdk.IDoInterstitialAd
import modules.base.mvp.splash.SplashView

/**
 * The splash ad: shown in the splash container with a skip button counting down; the view hears
 * onDone once, when the ad closes, is skipped, times out or fails. The new-user money tip
 * (config "newer_tip") is shown with it.
 */
class SplashAdPresenter : BasePresenter<SplashView>() {
    private val handler = Handler(Looper.getMainLooper())
    private var done = false
    private var ad: IDoInterstitialAd? = null

    fun showAd(activity: Activity, container: ViewGroup, skipView: View) {
        ConfigManager.getConfig().newerTip?.takeIf { it.isNotEmpty() }?.let { view?.onMoneyGet(it) }
        skipView.setOnClickListener { finish() }
        AdLoader.reportRequest(activity, SCENE)
        DoAdsSdk.loadInterstitial(activity, PLACEMENT, SCENE, object : DoAdCreateListenerAdapter<IDoInterstitialAd>() {
            override fun onAdCreateSucc(ad: IDoInterstitialAd) {
                if (done) return
                this@SplashAdPresenter.ad = ad
                ad.show(activity, container)
                skipView.visibility = View.VISIBLE
                countDown(skipView, SHOW_SECONDS)
            }

            override fun onAdCreateFailed(code: Int, message: Any?) {
                AdLoader.reportFailure(activity, SCENE)
                finish()
            }

            override fun onAdImpressed() = AdLoader.reportShow(activity, SCENE)

            override fun onAdClicked() = AdLoader.reportClick(activity, SCENE)

            override fun onAdClosed() {
                AdLoader.reportClose(activity, SCENE)
                finish()
            }
        })
    }

    private fun countDown(skipView: View, left: Int) {
        if (done) return
        if (left <= 0) {
            finish()
            return
        }
        (skipView as? TextView)?.text = "跳过 $left"
        handler.postDelayed({ countDown(skipView, left - 1) }, 1000)
    }

    private fun finish() {
        if (done) return
        done = true
        handler.removeCallbacksAndMessages(null)
        view?.onDone()
    }

    override fun destroy() {
        handler.removeCallbacksAndMessages(null)
        ad?.onDestroy()
        super.destroy()
    }

    companion object {
        const val PLACEMENT = "Splash"
        const val SCENE = "splash"
        const val SHOW_SECONDS = 5
    }
}
