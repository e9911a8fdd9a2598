package app.rewardad

import app.exec.BaseLoadListener
import com.doads.sdk.IDoRewardAd

/** The scratch-card page as [RewardAdController] tells it its steps. */
interface RewardListener : BaseLoadListener {
    fun onLoadSucc(info: RewardInfo)

    fun onRewardGet(info: RewardInfo, result: RewardResult)

    fun onRewardFail()

    fun onDoubleSucc(info: RewardInfo, result: RewardResult, doAd: IDoRewardAd)

    fun onDoubleFail()

    fun onFinish()
}
