package app.ads.loader

import org.greenrobot.eventbus.EventBus

/** Asks the ad views of one placement to load a fresh ad. */
object AdRefresher {
    class RefreshEvent(val placementId: Int)

    @JvmStatic
    fun refresh(placementId: Int) = EventBus.getDefault().post(RefreshEvent(placementId))
}
