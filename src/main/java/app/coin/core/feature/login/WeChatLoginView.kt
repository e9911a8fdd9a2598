package app.coin.core.feature.login

import app.reward.RewardApi

/** The login screens as [app.login.wechat.WeChatLoginPresenter] tells them the outcome. */
interface WeChatLoginView {
    /** The WeChat account was cancelled long enough ago: it may sign in again as a new account. */
    fun onUserNeedReRegister()

    /** The WeChat account was cancelled recently and cannot sign in yet. */
    fun onUserHasCancelled()

    fun onMoneyGet(m: String)

    fun onWithdrawBannerLoadSuc(list: MutableList<RewardApi.WithdrawItem>)
}
