package app.coin.base.logic.redpackage

import app.ad.AdLoader
import app.coin.core.AdConfig
import android.app.Activity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the thaw-success page's native ad once the page attaches. */
class ThawSucPresenter : app.exec.BasePresenter<ThawSucView>() {
    fun attach(view: ThawSucView) {
        attachView(view)
        val activity = view as? Activity ?: return
        launch {
            val ad = try {
                AdLoader.loadNativeAd(activity, AdConfig.instance.adIds().nativeAdId(), 320, "red_package_thaw_suc") {}
            } catch (e: AdLoader.AdLoadException) {
                null
            }
            withContext(mainDispatcher()) { this@ThawSucPresenter.view?.onLoadNativeAdSuc(ad) }
        }
    }
}
