package app.coin.core.account

import app.exec.BaseLoadListener

/** The account side of [WithdrawPresenter]: told how a reward video it played ended. */
interface AccountView : BaseLoadListener {
    fun onReportSucc(ret: ReportResult)

    fun onReportFailed()

    /** The video was watched through. */
    fun onReward()

    /** The video closed; [error] when none could be loaded or shown. */
    fun onRewardClose(error: Boolean)
}
