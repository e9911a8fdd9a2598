package app.coin.core

import android.content.Intent
import android.os.Looper
import app.base.kit.common.storage.Preferences
import app.config.UiDispatcher
import app.sign.remind.model.ApiRequestBuilder
import app.sign.remind.model.UserInfo
import app.util.JsonUtil
import com.rallebex.app.crazyvideo.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.google.gson.annotations.SerializedName
import com.lanrenor.lib_coin.account.login.LoginActivity
import com.rallebex.lib.app_proxy.app.AppProxy
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The account of this device: a visitor session made on first use, or a WeChat login. The token,
 * user and state are kept in the `account` store of [Preferences], so they outlive the process.
 */
object AccountManager {

    enum class LoginState { NONE, VISITOR, LOGGED_IN }

    interface AccountListener {
        fun onLogin(uid: Long, newUser: Boolean, bind: Boolean)
        fun onLogout(uid: Long)

        /** A visitor account took a WeChat login (told after [onLogin]). */
        fun onBindWeChat(uid: Long) {}

        fun onUnBindWeChat(uid: Long) {}
    }

    private class Session(@SerializedName("token") val token: String)

    private val store by lazy { Preferences.store("account") }
    private val listeners = CopyOnWriteArrayList<AccountListener>()

    fun getLoginState(): LoginState =
        LoginState.values()[store.getInt("state", LoginState.NONE.ordinal)]

    fun getToken(): String? = store.getString("token", null)

    fun getUserId(): Long = getUserInfo()?.memberId ?: 0L

    fun getUserInfo(): UserInfo? = store.getString("user", null)?.let { JsonUtil.fromJson(it, UserInfo::class.java) }

    /** True after a WeChat login; a visitor session is not a login. */
    fun isLoggedIn() = getLoginState() == LoginState.LOGGED_IN

    /** True when the last WeChat login created a new account on the server. */
    fun isNewUser() = store.getBoolean("new_user", false)

    /**
     * The login that the later launches require (LaunchActivity's forced login) is done, so the
     * main screen may offer what needs a WeChat account: the new-user red packet and withdrawal.
     */
    fun isLoginRequired() = isLoggedIn()

    /** The feeds tab earns coins like a video tab only for a logged-in user. */
    fun isFeedsEnabled() = isLoggedIn()

    /**
     * Makes sure a request has a session to send: without a token, this device first gets a
     * visitor session from `/visitor/login`. Runs on the caller's thread, before a request.
     */
    @Synchronized
    fun prepare() {
        if (getToken() != null) return
        var deviceId = store.getString("device_id", null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            store.putString("device_id", deviceId)
        }
        val json = ApiRequestBuilder.create().path("/visitor/login").param("device_id", deviceId)
            .request(String::class.java).execute(false, false)
        val session = JsonUtil.fromJson(json, Session::class.java)
        // A visitor session is no registration: the new user is the one a WeChat login registers.
        saveLogin(session.token, JsonUtil.fromJson(json, UserInfo::class.java), false, false, true)
    }

    /**
     * Replaces the session [ended] that the server no longer knows with a new visitor session, once,
     * however many requests found it out at the same time (a later one keeps the renewed session).
     */
    @Synchronized
    fun renewSession(ended: String) {
        if (getToken() != ended) return
        logout()
        prepare()
    }

    /** Requests that need the user's own data call this first: the same as [prepare]. */
    fun checkLogin() = prepare()

    /**
     * Keeps a session from the server. [loggedIn] tells a WeChat login from a visitor session;
     * [notify] tells the listeners, with `bind` true when a visitor became a logged-in user.
     */
    fun saveLogin(token: String, user: UserInfo, newUser: Boolean, loggedIn: Boolean, notify: Boolean) {
        val bind = getLoginState() == LoginState.VISITOR && loggedIn
        store.putString("token", token)
        store.putString("user", JsonUtil.toJson(user))
        store.putBoolean("new_user", newUser)
        store.putInt("state", (if (loggedIn) LoginState.LOGGED_IN else LoginState.VISITOR).ordinal)
        if (notify) {
            tell { it.onLogin(user.memberId, newUser, bind) }
            if (bind) tell { it.onBindWeChat(user.memberId) }
        }
    }

    /** Forgets the session; the next request starts a new visitor session. */
    fun logout() {
        val uid = getUserId()
        store.remove("token")
        store.remove("user")
        store.remove("new_user")
        store.remove("state")
        tell { it.onLogout(uid) }
        tell { it.onUnBindWeChat(uid) }
    }

    /** The listeners are screens: they hear of a change on the main thread, whichever thread made it. */
    private fun tell(call: (AccountListener) -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) listeners.forEach(call)
        else UiDispatcher.post { listeners.forEach(call) }
    }

    /** Opens the WeChat login screen. */
    fun login() {
        val ctx = AppProxy.getContext()
        ctx.startActivity(Intent(ctx, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private val api: IWXAPI by lazy {
        val ctx = AppProxy.getContext()
        val appId = ctx.getString(R.string.wechat_app_id)
        WXAPIFactory.createWXAPI(ctx, appId, true).apply { registerApp(appId) }
    }

    /** The app's handle on WeChat, registered with the app's WeChat id. */
    fun getWxApi(): IWXAPI = api

    fun addListener(listener: AccountListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: AccountListener) {
        listeners.remove(listener)
    }
}
