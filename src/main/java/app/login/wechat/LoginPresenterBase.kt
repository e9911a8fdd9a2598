package app.login.wechat

import app.coin.core.feature.login.WeChatLoginView
import app.exec.BaseLoadListener
import app.exec.BasePresenter

typealias LoginListener = WeChatLoginView

/**
 * The presenter of a WeChat login screen. The screen it is registered with becomes its [listener]
 * when it implements [LoginListener], and stops being it when the presenter is destroyed.
 */
abstract class LoginPresenterBase : BasePresenter<BaseLoadListener>() {
    var listener: LoginListener? = null
        private set

    abstract fun startWeChatLogin(): Boolean

    abstract fun loginWithCode(code: String)

    abstract fun notifyMoneyGet()

    abstract fun pollWithdrawBanner()

    open fun attachListener(listener: LoginListener?) {
        this.listener = listener
    }

    open fun detachListener() {
        listener = null
    }

    override fun attachView(view: BaseLoadListener) {
        super.attachView(view)
        attachListener(view as? LoginListener)
    }

    override fun destroy() {
        detachListener()
        super.destroy()
    }
}
