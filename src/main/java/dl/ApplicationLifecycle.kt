package dl

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration

/** The Application callbacks that [com.rallebex.lib.app_proxy.app.BaseAppProxy] forwards. */
interface ApplicationLifecycle {
    fun attachBaseContext(base: Context)
    fun onCreate()
    fun onTerminate()
    fun onConfigurationChanged(newConfig: Configuration)
    fun onLowMemory()
    fun onTrimMemory(level: Int)
    fun registerComponentCallbacks(callback: ComponentCallbacks)
    fun unregisterComponentCallbacks(callback: ComponentCallbacks)
    fun unregisterActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks)
    fun registerOnProvideAssistDataListener(callback: Application.OnProvideAssistDataListener)
    fun unregisterOnProvideAssistDataListener(callback: Application.OnProvideAssistDataListener)
}
