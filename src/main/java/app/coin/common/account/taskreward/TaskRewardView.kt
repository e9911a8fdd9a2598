package app.coin.common.account.taskreward

import app.exec.BaseLoadListener
import com.doads.sdk.IDoRewardAd

/** The task-reward page: told the offered coins with the video that pays them, and when it is done. */
interface TaskRewardView : BaseLoadListener {
    fun onFinish()

    fun onGetEnd(amount: Long, ad: IDoRewardAd?, category: String)
}
