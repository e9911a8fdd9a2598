package dl

import android.app.Application
import app.analytics.AnalyticsImp
import app.analytics.AnalyticsTracker
import app.live.LiveService
import app.config.ConfigManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.lanrenor.lib_coin.account.shanhu.ShanhuManager
import com.lanrenor.lib_coin.push.PushStarter
import dataupdate.DataLoader

/** Starts the app's own modules when the process starts. */
object AppInitializer {
    @JvmStatic
    fun initialize(app: Application) {
        Logger.info("applog", "initialize ${app.packageName}")
        // The routes and services of the app's modules (the lock screen's ad service among them).
        ARouter.init(app)
        // The tree names no AppLog app id or Reyun key; the SDKs start without them. Events wait in
        // the analytics' store until its whitelist (the data file anab.dat) has been fetched.
        val analytics = AnalyticsImp().also { it.init() }
        AnalyticsTracker.setAnalytics(analytics)
        ScopeLauncher.launch {
            runCatching { DataLoader.getInstance(app).update() }.onFailure { Logger.info("applog", "data update: $it") }
            analytics.initFinderAndTracking("", "")
        }
        // The content SDK reads the app's live settings, which the live service starts from.
        DPSdk.init(app, "SDK_Setting.json", DPSdkConfig())
        LiveService.INSTANCE.init(app)
        PushStarter.init(app)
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
