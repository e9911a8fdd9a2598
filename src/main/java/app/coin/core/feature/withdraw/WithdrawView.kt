package app.coin.core.feature.withdraw

import app.exec.BaseLoadListener
import app.reward.coin.logic.account.history.WithdrawItem
import com.tz.sdk.coral.ad.CoralAD

interface WithdrawView : BaseLoadListener {
    fun onLoadStart()

    fun onLoadEnd()

    fun onLoadSucc(ret: WithdrawResponse)

    fun onWithDrawSucc(item: WithdrawItem)

    fun onRealNameAuth(item: WithdrawItem)

    fun onShanhuClicked()

    fun onShanhuPullFail()

    fun onShanhuPullSuc(coralADs: List<CoralAD>, shanhu: ShanhuInfo)

    fun onShanhuReward(shanhu: ShanhuInfo)
}
