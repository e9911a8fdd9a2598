/*
 * Loads reward and native ads inside exec blocks and reports the outcomes to a listener, mostly by
 * posting through UiDispatcher. Native ad outcomes go to notifyNativeState, with code 3 for a
 * loaded ad and 4 for a failure. For reward ads, the scene id picks a placement and the load must
 * finish within six seconds. The shared rewarded flag, reset before each load, decides at close
 * whether the reward callback fires or a failure toast and close callback do.
 */
package ad.reward

import android.app.Activity
import app.config.UiDispatcher
import app.ui.widget.toast.ToastUtil
import app.ad.AdLoader
import com.doads.sdk.IDoNativeAd
import com.doads.sdk.IDoRewardAd
import com.rallebex.lib.app_proxy.utils.LogUtil
import kotlinx.coroutines.withTimeout

/**
 *------------------------------------
 * 激励视频、原生广告 控制类
 *------------------------------------
 */
class RewardAdController : AdHelperBase() {
    private var rewardAd: IDoRewardAd? = null
    /**
     * Set by the reward callback and read by the close callback. It is reset at the start of each
     * load so that a reward from an earlier ad does not carry over.
     */
    private var rewarded = false

    override fun preloadNativeAd(
        activity: Activity,
        eventId: String,
        placement: String,
        value: String
    ) {
        exec {
            try {
                val nativeAd = AdLoader.loadNativeAd(activity, placement, 320, value) {
                    LogUtil.log("orchid", "preLoadNativeSync closed")
                }
                notifyNativeState(3, eventId, nativeAd)
            } catch (e: Exception) {
                notifyNativeState(4, eventId, null)
            }
        }
    }

    fun trackNativeAd(iDoNativeAd: IDoNativeAd, eventId: String) {
        exec {
            notifyNativeState(3, eventId, iDoNativeAd)
        }
    }

    /**
     * 加载激励视频广告并回调结果
     * @param activity 加载广告所用的activity
     * @param sceneId 广告所属场景
     * @param value 加载广告时传入的值
     * @param from 加载成功时回调给监听器的来源
     */
    override fun loadRewardAd(activity: Activity, sceneId: String, value: String, from: Int) {
        // Unknown scene ids, such as "scene_home", fall back to "RewardGG".
        val placement = when (sceneId) {
            "scene_new_read" -> "RewardNewRead"
            "scene_task_finish" -> "RewardTF"
            "scene_suspend_ball" -> "RewardSpCoin"
            "scene_cornucopia" -> "RewardCNCP"
            else -> "RewardGG"
        }
        exec(false) {
            try {
                rewarded = false
                // If loading takes longer than 6000 ms, withTimeout throws a
                // TimeoutCancellationException. The catch below handles it, so the listener gets
                // onLoadRewardAdFail.
                rewardAd = withTimeout(6000L) {
                    AdLoader.loadRewardAd(placement, activity, value, reward = {
                        LogUtil.log("orchid", "loadRewardAd reward")
                        rewarded = true
                    }, closed =  {
                        LogUtil.log("orchid", "loadRewardAd closed")
                        AdLoader.reportResult(null, "${sceneId}_coin_result")
                        if (!rewarded) {
                            UiDispatcher.post {
                                ToastUtil.show("视频中途退出，奖励失败")
                                listener?.onRewardAdClosed()
                            }
                        } else {
                            // Unlike the branch above, this call is not posted to UiDispatcher, so
                            // it runs on whichever thread invokes the close callback.
                            listener?.onRewardAdRewardCallBack(rewardAd)
                        }
                    })
                }
                LogUtil.log("orchid", "场景dialog，获取激励视频 >>> $rewardAd")
                if (rewardAd != null) {
                    UiDispatcher.post {
                        listener?.onLoadRewardAdSuc(rewardAd, from)
                    }
                } else {
                    UiDispatcher.post {
                        listener?.onLoadRewardAdFail()
                    }
                }
            } catch (e: Exception) {
                LogUtil.log("orchid", "场景dialog，获取激励视频 >>> ${e.message}")
                UiDispatcher.post {
                    listener?.onLoadRewardAdFail()
                }
            }
        }
    }
}
