package com.rallebex.lib.app_proxy.app

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import app.coin.core.AccountLoginProvider
import com.rallebex.app.crazyvideo.core.ApplicationProxy
import com.rallebex.app.crazyvideo.core.providers.MetaDataConfigProvider
import dl.ApplicationLifecycle
import dl.ProviderRegistry

/**
 * The host Application: it creates the app's [ApplicationLifecycle] and forwards every
 * Application callback to it.
 */
abstract class BaseAppProxy : Application() {
    private val lifecycle: ApplicationLifecycle = ApplicationProxy()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppProxy.attach(this)
        lifecycle.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        ProviderRegistry.register(MetaDataConfigProvider(this))
        ProviderRegistry.register(AccountLoginProvider())
        lifecycle.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        lifecycle.onTerminate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycle.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        lifecycle.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        lifecycle.onTrimMemory(level)
    }

    override fun registerComponentCallbacks(callback: ComponentCallbacks) {
        super.registerComponentCallbacks(callback)
        lifecycle.registerComponentCallbacks(callback)
    }

    override fun unregisterComponentCallbacks(callback: ComponentCallbacks) {
        super.unregisterComponentCallbacks(callback)
        lifecycle.unregisterComponentCallbacks(callback)
    }

    override fun unregisterActivityLifecycleCallbacks(callback: ActivityLifecycleCallbacks) {
        super.unregisterActivityLifecycleCallbacks(callback)
        lifecycle.unregisterActivityLifecycleCallbacks(callback)
    }

    override fun registerOnProvideAssistDataListener(callback: OnProvideAssistDataListener) {
        super.registerOnProvideAssistDataListener(callback)
        lifecycle.registerOnProvideAssistDataListener(callback)
    }

    override fun unregisterOnProvideAssistDataListener(callback: OnProvideAssistDataListener) {
        super.unregisterOnProvideAssistDataListener(callback)
        lifecycle.unregisterOnProvideAssistDataListener(callback)
    }
}
