/*
 * Implements the ad service as an ARouter provider at the route below. It holds no state and
 * forwards each call straight to AdHelper, AdRefresher or AdViewRecorder.
 */
package com.beldezo.ads

import android.app.Activity
import app.ads.loader.AdRefresher
import app.locker.ad.AdHelper
import app.report.ad.view.page.AdViewRecorder
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/lockerUI/service/ads")
class AdServiceImpl :IAdService {
    override fun showAd(activity: Activity, sdkName: String, userId: Long) {
        AdHelper.showAd(activity, sdkName, userId)
    }

    override fun reportAd(name: String, sdkName: String, fromName: String) {
        AdHelper.reportAd(name, sdkName, fromName)
    }

    override fun refresh() {
        // refresh takes no arguments, so the same fixed constant is passed on every call.
        AdRefresher.refresh(220044)
    }

    override fun recordAdView(name: String, location: String, pageName: String) {
        AdViewRecorder.record(name, location, pageName)
    }
}
