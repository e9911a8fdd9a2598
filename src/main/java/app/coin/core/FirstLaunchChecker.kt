package app.coin.core

import app.base.kit.common.storage.Preferences

/**
 * First launch of the app: no launch was recorded before this process started (LaunchActivity
 * writes "last_launch_time" on every create). Read once per process, so the answer stays the same
 * for the whole run.
 */
object FirstLaunchChecker {
    private val firstLaunch: Boolean by lazy { Preferences.getInstance().getLong("last_launch_time", 0L) == 0L }

    fun isFirstLaunch(): Boolean = firstLaunch

    /** The app route ([RouterManager]) that opens the main screen on the given tab (main's "page" extra). */
    fun tabRoute(): (String) -> String = { tab -> "coinapp://m.coinapp.example/main?page=$tab" }
}
