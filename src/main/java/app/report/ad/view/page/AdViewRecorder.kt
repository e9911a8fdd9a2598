package app.report.ad.view.page

import app.analytics.AnalyticsTracker

/** Records that an ad was seen: which ad, where on the page, on which page. */
object AdViewRecorder {
    @JvmStatic
    fun record(name: String, location: String, pageName: String) {
        AnalyticsTracker.recordEvent("APP_Ads_View", "name" to name, "location" to location, "page" to pageName)
    }
}
