package dl

import android.content.Context
import app.analytics.AnalyticsTracker
import com.rallebex.lib.app_proxy.app.AppProxy

/** Keeps the times of the last login and logout, and hands each on to the analytics with the account's id. */
class LoginTracker private constructor() {
    class Manager {
        private val prefs get() = AppProxy.getContext().getSharedPreferences("login_tracker", Context.MODE_PRIVATE)

        fun onLogin(time: Long) {
            val uid = ProviderRegistry.getLoginProvider()?.userInfo?.memberId ?: 0L
            prefs.edit().putLong("login", time).putLong("uid", uid).apply()
            AnalyticsTracker.getAnalytics().onLogin(uid)
        }

        /** The account that logged out is the one of the last login (its data is gone by now). */
        fun onLogout(time: Long) {
            prefs.edit().putLong("logout", time).apply()
            AnalyticsTracker.getAnalytics().onLogout(prefs.getLong("uid", 0L))
        }

        fun lastLogin(): Long = prefs.getLong("login", 0)

        fun lastLogout(): Long = prefs.getLong("logout", 0)
    }

    val manager = Manager()

    companion object {
        @JvmStatic
        val instance = LoginTracker()
    }
}
