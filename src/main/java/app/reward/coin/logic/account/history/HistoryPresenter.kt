package app.reward.coin.logic.account.history

import app.error.AdError
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.exec.SimpleExecListener
import app.sign.remind.model.ApiRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface HistoryView : BaseLoadListener {
    fun onLoadFailed()

    fun onLoadSucc(ret: WithdrawHistory)
}

/** Loads the user's withdraw history from `/withdraw/history`. */
class HistoryPresenter : BasePresenter<HistoryView>() {
    fun loadHistory() {
        exec(listener = object : SimpleExecListener() {
            override fun onError(error: AdError) {
                super.onError(error)
                view?.onLoadFailed()
            }
        }) {
            val ret = ApiRequestBuilder.create().path("/withdraw/history").request(WithdrawHistory::class.java).execute()
            withContext(Dispatchers.Main) { view?.onLoadSucc(ret) }
        }
    }
}
