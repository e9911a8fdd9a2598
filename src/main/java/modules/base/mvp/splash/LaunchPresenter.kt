package modules.base.mvp.splash

import app.config.ConfigManager
import app.error.AdError
import app.exec.BasePresenter
import app.exec.SimpleExecListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ends the splash once the server config (the tabs of the main screen) is at hand, fetching it if
 * this process has none yet.
 */
class LaunchPresenter : BasePresenter<SplashView>() {

    /** Fetches the config while the welcome dialog is still open, so the splash ends sooner. */
    fun preloadAd() {
        ConfigManager.refresh()
    }

    fun finishSplash() {
        exec(listener = object : SimpleExecListener() {
            override fun onError(error: AdError) {
                view?.onLaunchFail(error)
            }
        }) {
            ConfigManager.loadConfig()
            withContext(Dispatchers.Main) { view?.onLaunchFinish() }
        }
    }
}
