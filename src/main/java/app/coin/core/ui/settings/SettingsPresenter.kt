package app.coin.core.ui.settings

import app.coin.core.AccountManager
import app.config.UiDispatcher
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.sign.remind.model.ApiRequestBuilder

/** The settings screen as its presenter tells it that the account is gone. */
interface AccountStatusListener {
    fun onOffLine()
}

class SettingsPresenter : BasePresenter<BaseLoadListener>() {

    /** Ends the session on the server, then forgets it here; the screen then closes. */
    fun logout() {
        exec {
            ApiRequestBuilder.create().path("/account/logout").request(String::class.java).execute(true, false)
            AccountManager.logout()
            UiDispatcher.post { (view as? AccountStatusListener)?.onOffLine() }
        }
    }
}
