package app.rewardad

import app.exec.BasePresenter

/** Base of the scratch-card presenter: the page it reports to. */
abstract class AdControllerBase : BasePresenter<RewardListener>() {
    fun currentListener(): Any? = view
}
