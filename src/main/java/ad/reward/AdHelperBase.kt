package ad.reward

import android.app.Activity
import app.exec.BasePresenter

/**
 * Base of the scene reward presenters: preloads the scene's native ad and loads its reward video,
 * telling the [RewardAdListener] screen.
 */
abstract class AdHelperBase : BasePresenter<RewardAdListener>() {
    val listener: RewardAdListener?
        get() = view

    /** Preloads the native ad of [placement] for [eventId]; [value] names the place for reports. */
    abstract fun preloadNativeAd(activity: Activity, eventId: String, placement: String, value: String)

    /** Loads the reward video of [sceneId]; [position] is handed back on success. */
    abstract fun loadRewardAd(activity: Activity, sceneId: String, value: String, position: Int)
}
