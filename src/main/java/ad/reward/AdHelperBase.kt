package ad.reward

import android.app.Activity
import app.exec.BasePresenter
import app.sign.remind.model.ApiRequestBuilder
import com.doads.sdk.IDoNativeAd
import com.doads.sdk.IDoRewardAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /**
     * Tells the server the scene's native ad [state] (3 loaded, 4 none); the server grants the
     * scene's coins and the screen shows them with [nativeAd].
     */
    suspend fun notifyNativeState(state: Int, eventId: String, nativeAd: IDoNativeAd?) {
        val res = ApiRequestBuilder.newBuilder().path("/scene/reward").param("event_id", eventId).param("ad_state", state)
            .request(AdResult::class.java).execute(true, false)
        withContext(Dispatchers.Main) { listener?.onLoadNativeAdSuc(res, nativeAd) }
    }

    /**
     * Asks the server to double [eventId]'s reward after the reward video; [random] is the claimed
     * task's token, empty for the other scenes. The server doubles a reward once.
     */
    fun grantReward(eventId: String, rewardAd: IDoRewardAd?, random: String) {
        exec {
            val res = ApiRequestBuilder.newBuilder().path("/scene/double").param("event_id", eventId).param("random", random)
                .request(AdResult::class.java).execute(true, false)
            withContext(Dispatchers.Main) { listener?.onRewardAdRewardSuc(res, rewardAd) }
        }
    }
}
