package ad.reward

import android.app.Activity
import app.config.UiDispatcher
import app.ui.widget.toast.ToastUtil
import app.ad.AdLoader
import com.doads.sdk.IDoRewardAd
import com.rallebex.lib.app_proxy.utils.LogUtil
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads ads on behalf of a listener inherited from AdHelperBase, and reports each load outcome
 * back through that listener's callbacks.
 */
class RewardAdHelper : AdHelperBase() {

        /**
         * Holds the most recent reward ad from loadRewardAd, and is null after a timeout; the
         * closed callback hands this field to the listener.
         */
        private var rewardAd: IDoRewardAd? = null
        /**
         * Set by the ad's reward callback and checked when the ad closes, so a close without an
         * earlier reward counts as an early exit.
         */
        private var rewardEarned = false

        /**
         * 预加载原生
         */
        override fun preloadNativeAd(
                activity: Activity,
                eventId: String,
                placement: String,
                value: String
        ) {
                // Loading runs inside exec, and results are posted back through UiDispatcher
                // rather than delivered on the loading context.
                exec {
                        try {
                                val res = AdLoader.loadNativeAd(activity, placement, 320, value) {
                                        LogUtil.log("cherry", "preLoadNativeSync closed")
                                }
                                UiDispatcher.post { listener?.onLoadNativeAdSuc(res) }
                        } catch (e: Exception) {
                                // A failed load is reported through the same success callback with
                                // a null result, so listeners must treat null as a failure.
                                UiDispatcher.post { listener?.onLoadNativeAdSuc(null) }
                        }
                }
        }

        /**
         * 激励视频
         */
        override fun loadRewardAd(
                activity: Activity,
                sceneId: String,
                value: String,
                position: Int
        ) {
                // Picks the event name for the scene: "scene_task_finish" gives "RewardTF", and
                // any unlisted scene falls back to "RewardGG".
                val eventName = when (sceneId) {
                        "scene_cornucopia"     -> "RewardCNCP"
                        "scene_suspend_ball"   -> "RewardSpCoin"
                        "scene_task_finish"    -> "RewardTF"
                        "scene_new_read"       -> "RewardNewRead"
                        else                   -> "RewardGG"
                }
                exec(false) {
                        try {
                                // Reset before each load so that a reward earned on an earlier ad
                                // cannot mark this one as rewarded.
                                rewardEarned = false
                                // withTimeoutOrNull cancels the load after 6000 ms and yields
                                // null, which then takes the failure branch below.
                                rewardAd = withTimeoutOrNull(6000L) {
                                        AdLoader.loadRewardAd(
                                                eventName,
                                                activity,
                                                value,
                                                reward = {
                                                        LogUtil.log("cherry", "loadRewardAd reward")
                                                        rewardEarned = true
                                                },
                                                closed = {
                                                        LogUtil.log("cherry", "loadRewardAd closed")
                                                        AdLoader.reportResult(null, "${sceneId}_coin_result")
                                                        if (!rewardEarned) {
                                                                UiDispatcher.post {
                                                                        ToastUtil.show("视频中途退出，奖励失败")
                                                                        listener?.onRewardAdClosed()
                                                                }
                                                        } else {
                                                                // Unlike the early-exit path, this call is made
                                                                // directly inside the closed callback and is not
                                                                // posted through UiDispatcher.
                                                                listener?.onRewardAdRewardCallBack(rewardAd)
                                                        }
                                                }
                                        )
                                }
                                LogUtil.log("cherry", "场景dialog，获取激励视频 >>> $rewardAd")
                                // A non-null ad is passed on with the caller's position so the
                                // listener can tell which request it answers.
                                if (rewardAd != null) {
                                        UiDispatcher.post { listener?.onLoadRewardAdSuc(rewardAd, position) }
                                } else {
                                        UiDispatcher.post { listener?.onLoadRewardAdFail() }
                                }
                        } catch (e: Exception) {
                                // An exception thrown during the load ends in the same failure
                                // callback as a timeout.
                                LogUtil.log("cherry", "场景dialog，获取激励视频 >>> ${e.message}")
                                UiDispatcher.post { listener?.onLoadRewardAdFail() }
                        }
                }
        }

}
