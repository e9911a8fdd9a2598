package dl

import android.content.Context
import com.rallebex.lib.app_proxy.app.AppProxy

/** Keeps the times of the last login and logout. */
class LoginTracker private constructor() {
    class Manager {
        private val prefs get() = AppProxy.getContext().getSharedPreferences("login_tracker", Context.MODE_PRIVATE)

        fun onLogin(time: Long) = prefs.edit().putLong("login", time).apply()

        fun onLogout(time: Long) = prefs.edit().putLong("logout", time).apply()

        fun lastLogin(): Long = prefs.getLong("login", 0)

        fun lastLogout(): Long = prefs.getLong("logout", 0)
    }

    val manager = Manager()

    companion object {
        @JvmStatic
        val instance = LoginTracker()
    }
}
