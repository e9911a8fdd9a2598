/*
 * Drives a scratch-card reward flow against the server and an ad SDK. loadDetail must run first:
 * it stores the card id and detail, which requestReward and reportDoubleSuccess read to claim the
 * plain or doubled reward. requestDoubleReward loads a rewarded video, tracks through adWatched
 * whether it was watched, and on close calls reportDoubleSuccess. Work runs through exec and
 * execUntilEnd from the base class, and results are posted to the listener through UiDispatcher.
 */
package app.rewardad

import android.app.Activity
import app.coin.core.AccountManager
import app.coin.core.AdConfig
import app.ad.AdLoader
import app.config.UiDispatcher
import app.error.AdError
import app.base.event.AdStatusEvent
import app.exec.SimpleExecListener
import app.sign.remind.model.ApiRequestBuilder
import app.sign.remind.model.DeviceIdProvider
import app.ui.widget.toast.ToastUtil
import com.doads.sdk.IDoRewardAd
import com.rallebex.lib.app_proxy.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CancellationException

class RewardAdController : AdControllerBase() {
    /**
     * Set by loadDetail and sent as the id to both reward requests; it stays 0 until then.
     */
    private var rewardId = 0L
    private var rewardInfo: RewardInfo? = null
    /**
     * Reset at the start of each requestDoubleReward, set only by the ad's watched callback, and
     * read when the ad closes.
     */
    private var adWatched: Boolean = false
    private var rewardAd: IDoRewardAd? = null

    /**
     * Looked up again on each use, so the null-safe calls below skip the callback when no listener
     * is current.
     */
    private val listener get() = currentListener() as RewardListener?

    private fun dispatchDoubleFail() {
        UiDispatcher.post {
            listener?.onDoubleFail()
        }
        // The toast is shown from the calling thread, not inside the posted block.
        ToastUtil.show("手气不佳，再接再厉~")
    }

    fun requestReward() {
        LogUtil.log("kitt", "getAdw")
        execUntilEnd(true, object : SimpleExecListener() {
            override fun onError(error: AdError) {
                super.onError(error)
                listener?.onRewardFail()
            }
        }) { _ ->
            LogUtil.log("kitt", "getAdwstart")
            // Fails when loadDetail has not yet stored a detail, which ends in the error
            // listener's onRewardFail.
            val rInfo = rewardInfo ?: throw RuntimeException("还可以继续刮奖哦")
            // Mode 0 builds the result locally from the detail's coins and extra, and any other
            // mode asks the server for it.
            val result = if (rInfo.mode != 0) {

                val rs = ApiRequestBuilder.newBuilder()
                rs.path("/scratch/reward")
                rs.param("id", rewardId)
                rs.param("smid", DeviceIdProvider.instance.deviceId())
                AccountManager.checkLogin()

                rs.target(RewardResult::class.java)
                    .send(false, false)
            } else RewardResult(rInfo.coins, rInfo.extra)

            UiDispatcher.post {
                listener?.onRewardGet(rInfo, result)
            }
        }
    }

    fun loadDetail(activity: Activity, id: Long) {
        rewardId = id
        execUntilEnd(true, object : SimpleExecListener() {
            override fun onError(error: AdError) {
                super.onError(error)
                listener?.onFinish()
            }
        }) { _ ->
            val rs = ApiRequestBuilder.newBuilder()
            rs.path("/scratch/detail")
            rs.param("id", rewardId)
            AccountManager.checkLogin()
            val result = rs.target(RewardInfo::class.java)
                .send(false, false)
            // The RemoveIdEvent for this id is posted before the listener is told of the loaded
            // detail.
            EventBus.getDefault().post(RemoveIdEvent(rewardId))
            UiDispatcher.post {
                listener?.onLoadSucc(result)
            }
            rewardInfo = result
            // Preloads a native ad in a separate exec; a failure there is only logged and does not
            // affect the detail already delivered.
            exec(false) { _ ->
                try {
                    AdLoader.instance.loadNativeAd(activity, AdConfig.instance.adIds().nativeAdId(), 320, "luck_succ_dialog") {}
                } catch (e: Exception) {
                    LogUtil.logError("kitt", "", e)
                }
            }
        }
    }

    fun requestDoubleReward(
        activity: Activity,
        getAdSuc: (IDoRewardAd) -> Unit,
        getAdFail: () -> Unit
    ) {
        adWatched = false
        exec(true) { _ ->
            // First callback marks the video as fully watched, second runs when the ad is closed
            rewardAd = try {
                AdLoader.instance.loadRewardAd("RewardGG", activity, "luck_day_reward_double", {
                    adWatched = true
                }, {
                    // Only a fully watched video claims the doubled reward, while closing it early
                    // shows a toast instead.
                    if(adWatched) {
                        rewardAd?.let {
                            LogUtil.log("cherry", "<<< 激励视频看完了，发奖励 >>>")
                            reportDoubleSuccess(activity, it)
                        }
                    } else {
                        UiDispatcher.post {
                            ToastUtil.show("视频中途退出，奖励失败")
                        }
                    }
                }) as? IDoRewardAd
            } catch (e: Exception) {
                // A load exception, like a result that is not an IDoRewardAd, leaves rewardAd null
                // and leads to getAdFail.
                null
            }

            if (rewardAd == null) {
                LogUtil.log("cherry", "<<< 刮刮乐 激励视频没有填充 >>>")
                UiDispatcher.post {
                    getAdFail()
                }
            } else {
                LogUtil.log("cherry", "<<< 刮刮乐 激励视频获取成功 >>>")
                rewardAd?.let {
                    UiDispatcher.post {
                        getAdSuc(it)
                    }
                }
            }
        }
    }

    fun reportDoubleSuccess(
        activity: Activity,
        ad: IDoRewardAd
    ) {
        exec(true) { _ ->
            try {
                val rInfo = rewardInfo ?: throw RuntimeException("还没刮奖")
                try {
                    val rs = ApiRequestBuilder.newBuilder()
                    rs.path("/scratch/reward")
                    rs.param("id", rewardId)
                    rs.param("is_double", 1)
                    // A null price is sent as 0.
                    rs.param("ad_value", ad.price ?: 0)
                    rs.param("smid", DeviceIdProvider.instance.deviceId())
                    AccountManager.checkLogin()

                    val rInfo2 = rs.target(RewardResult::class.java)
                        .send(false, false)
                    EventBus.getDefault().post(AdStatusEvent(7))
                    UiDispatcher.post {
                        listener?.onDoubleSucc(rInfo, rInfo2, ad)
                    }
                } catch (e: Exception) {
                    // Any failure of the request or its parsing lands here and reports a double
                    // failure.
                    dispatchDoubleFail()
                }
            } catch (e: Exception) {
                // Only the missing-detail throw reaches this catch, and a CancellationException is
                // not reported.
                if (e !is CancellationException) {
                    dispatchDoubleFail()
                }
            }
        }
    }

}
