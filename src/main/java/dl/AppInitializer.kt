package dl

import android.app.Application
import app.analytics.AnalyticsImp
import app.analytics.AnalyticsTracker
import app.live.LiveService
import app.config.ConfigManager
import com.lanrenor.lib_coin.account.shanhu.ShanhuManager

/** Starts the app's own modules when the process starts. */
object AppInitializer {
    @JvmStatic
    fun initialize(app: Application) {
        Logger.info("applog", "initialize ${app.packageName}")
        // The tree names no AppLog app id or Reyun key; the SDKs start without them.
        AnalyticsTracker.setAnalytics(AnalyticsImp().also { it.init(); it.initFinderAndTracking("", "") })
        LiveService.INSTANCE.init(app)
        // Starts the Coral download-task engine; a failed start is tried again by the next call.
        ScopeLauncher.launch { runCatching { ShanhuManager.initShanhuSDK(app, ChannelInfo.getChannel()) } }
        // Fetches the app config from the backend (/app/start) off the main thread.
        ConfigManager.refresh(true)
    }

    /**
     * The main screen's call when it opens: makes sure this process has the backend's config (the
     * tabs), off the main thread; [fetch] asks for a fresh one. The callers' second flag has no use.
     */
    @JvmStatic
    fun init(fetch: Boolean, @Suppress("UNUSED_PARAMETER") unused: Boolean) = ConfigManager.refresh(fetch)
}
