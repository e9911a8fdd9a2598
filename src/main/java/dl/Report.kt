package dl

import android.app.Application
import android.content.Context
import com.umeng.commonsdk.UMConfigure

/** What the usage report (Umeng) is set up with. */
class ReportConfig(val appKey: String, val channel: String) {
    var logLevel = 0
        private set
    var callback: ReportCallback? = null
        private set
    var enabledUpload = false
        private set
    var enabledReport = false
        private set

    fun setLogLevel(level: Int) { logLevel = level }
    fun setCallback(callback: ReportCallback) { this.callback = callback }
    fun setEnabledUpload(enabled: Boolean) { enabledUpload = enabled }
    fun setEnabledReport(enabled: Boolean) { enabledReport = enabled }
}

/** Told once the report SDK is set up. */
class ReportCallback(private val application: Application, private val config: ReportConfig) {
    fun onReady() {
        Logger.info("report", "report ready for ${application.packageName} on ${config.channel}")
    }
}

/** Sets up the usage report SDK (Umeng) from a [ReportConfig]. */
object ReportManager {
    @JvmStatic
    fun init(context: Context, config: ReportConfig) {
        UMConfigure.setLogEnabled(config.logLevel > 0)
        UMConfigure.preInit(context, config.appKey, config.channel)
        if (!config.enabledReport) return
        UMConfigure.init(context, config.appKey, config.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        config.callback?.onReady()
    }
}
