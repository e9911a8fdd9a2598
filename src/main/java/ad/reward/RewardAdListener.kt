package ad.reward

import app.exec.BaseLoadListener
import com.doads.sdk.IDoNativeAd
import com.doads.sdk.IDoRewardAd

/** The scene reward screen driven by an [AdHelperBase]; told on the main thread. */
interface RewardAdListener : BaseLoadListener {
    /** The preloaded native ad, or null when none loaded. */
    fun onLoadNativeAdSuc(nativeAd: IDoNativeAd?)

    /** The native ad's state was reported and the scene's reward computed. */
    fun onLoadNativeAdSuc(res: AdResult, nativAd: IDoNativeAd?)

    fun onLoadRewardAdSuc(rewardAd: IDoRewardAd?, times: Int)

    /** No reward video loaded within the time. */
    fun onLoadRewardAdFail()

    /** The video was closed before its end: no reward. */
    fun onRewardAdClosed()

    /** The video was watched to its end. */
    fun onRewardAdRewardCallBack(rewardAd: IDoRewardAd?)

    /** The reward was granted. */
    fun onRewardAdRewardSuc(res: AdResult, rewardAd: IDoRewardAd?)

    fun onDoFinish()
}
