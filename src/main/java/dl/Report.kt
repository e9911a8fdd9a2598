package dl

import android.app.Application
import android.content.Context
import com.umeng.commonsdk.UMConfigure
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import sdk.coin.base.support.event.AgreeEvent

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
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context, config: ReportConfig) {
        this.context = context.applicationContext
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        UMConfigure.setLogEnabled(config.logLevel > 0)
        UMConfigure.preInit(context, config.appKey, config.channel)
        if (!config.enabledReport) return
        UMConfigure.init(context, config.appKey, config.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        config.callback?.onReady()
    }

    /** The user's answer to the privacy policy, which the report SDK waits for before it collects. */
    @Subscribe
    fun onAgree(event: AgreeEvent) {
        context?.let { UMConfigure.submitPolicyGrantResult(it, event.agree) }
    }
}
