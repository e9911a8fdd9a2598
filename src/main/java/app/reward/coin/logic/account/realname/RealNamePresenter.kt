package app.reward.coin.logic.account.realname

import app.base.net.ApiException
import app.error.AdError
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.exec.SimpleExecListener
import app.reward.coin.common.model.AuthMessage
import app.sign.remind.model.ApiRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface RealNameView : BaseLoadListener {
    fun authSuccess()

    fun authDuplicate(msg: AuthMessage, realName: String, mobile: String, cardNo: String)

    fun authFail(reason: String)
}

/** Sends the real-name form to `/user/realName`. */
class RealNamePresenter : BasePresenter<RealNameView>() {
    companion object {
        /** The server's answer when the ID number is bound to another account. */
        const val ID_TAKEN = 3002
    }

    fun authenticate(name: String, idNum: String, mobile: String) {
        exec(listener = object : SimpleExecListener() {
            override fun onError(error: AdError) {
                val cause = error.cause
                when {
                    cause is ApiException && cause.code == ID_TAKEN ->
                        view?.authDuplicate(AuthMessage(cause.code, cause.message ?: ""), name, mobile, idNum)
                    cause is ApiException && cause.code > 0 -> view?.authFail(cause.message ?: "")
                    else -> super.onError(error)
                }
            }
        }) {
            ApiRequestBuilder.create().path("/user/realName").param("name", name).param("id_num", idNum).param("mobile", mobile)
                .request(String::class.java).execute(true)
            withContext(Dispatchers.Main) { view?.authSuccess() }
        }
    }
}
