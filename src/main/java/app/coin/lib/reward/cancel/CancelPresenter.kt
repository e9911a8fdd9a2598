package app.coin.lib.reward.cancel

import app.coin.core.AccountManager
import app.config.UiDispatcher
import app.error.AdError
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.exec.SimpleExecListener
import app.sign.remind.model.ApiRequestBuilder

/** One clause of the cancellation terms, ticked or not. */
class ClauseItem(val text: String, var checked: Boolean)

interface CancelView {
    fun onCancelSuc()

    fun onCancelFail()
}

class CancelPresenter : BasePresenter<BaseLoadListener>() {

    /** Cancels the account on the server; the device then forgets it. */
    fun cancel() {
        exec(listener = object : SimpleExecListener() {
            override fun onError(error: AdError) {
                (view as? CancelView)?.onCancelFail()
            }
        }) {
            AccountManager.checkLogin()
            ApiRequestBuilder.create().path("/account/cancel").request(String::class.java).execute(true, false)
            AccountManager.logout()
            UiDispatcher.post { (view as? CancelView)?.onCancelSuc() }
        }
    }
}
