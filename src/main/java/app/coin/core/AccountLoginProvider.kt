package app.coin.core

import android.content.Context
import app.sign.remind.model.UserInfo
import com.rallebex.app.crazyvideo.core.providers.ILoginProvider

/** The app's account as the [ILoginProvider] the app-wide code asks: each change with its time. */
class AccountLoginProvider : ILoginProvider {
    override fun init(context: Context?) {
    }

    override fun registerLoginListener(listener: ILoginProvider.LoginListener) {
        AccountManager.addListener(object : AccountManager.AccountListener {
            override fun onLogin(uid: Long, newUser: Boolean, bind: Boolean) {
                // A visitor session is not a login.
                if (AccountManager.isLoggedIn()) listener.onLoginChanged(System.currentTimeMillis())
            }

            override fun onLogout(uid: Long) {
                listener.onLogoutChanged(System.currentTimeMillis())
            }
        })
    }

    override fun isLoggedIn(): Boolean = AccountManager.isLoggedIn()

    override fun isTokenValid(): Boolean = AccountManager.getToken() != null

    /** Gets a session when the device has none; a network call, so not on the main thread. */
    override fun refreshLogin() = AccountManager.prepare()

    override fun getToken(): String? = AccountManager.getToken()

    override fun getUserInfo(): UserInfo? = AccountManager.getUserInfo()

    override fun logout() = AccountManager.logout()

    /** The backend's tokens do not expire: 0 means no expiry. */
    override fun getExpireTime(): Long = 0L
}
