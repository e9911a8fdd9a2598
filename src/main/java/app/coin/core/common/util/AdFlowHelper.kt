package app.coin.core.common.util

import app.ad.AdLoader
import app.coin.core.AdConfig
import dl.ActivityTracker

/**
 * An interstitial after a step of a page, when the A/B switch [enabled] is on and the config's
 * group [abConfig] is 1; [shown] runs when it is on screen, [closed] when it is closed or when no
 * ad is shown.
 */
object AdFlowHelper {
    fun run(scene: String, enabled: Boolean, abConfig: Int, shown: () -> Unit, closed: () -> Unit) {
        val activity = ActivityTracker.instance.top()
        if (!enabled || abConfig != 1 || activity == null) {
            closed()
            return
        }
        AdLoader.load(activity, AdConfig.instance.placements().pageInterstitialId(), scene, { it.show(activity, null) }, shown, closed)
    }
}
