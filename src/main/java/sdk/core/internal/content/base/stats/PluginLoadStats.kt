package sdk.core.internal.content.base.stats

import app.analytics.AnalyticsTracker

/** Analytics of the live plugin's loading and of the live SDK's init guard. */
object PluginLoadStats {
    object StatReporter {
        @JvmStatic
        fun reportInstalled(installed: Boolean) =
            AnalyticsTracker.recordEvent("live_plugin_installed", "installed" to installed)

        @JvmStatic
        fun reportSuccess(trigger: String, retryCount: Int, time: Long, pluginVersion: String) =
            AnalyticsTracker.recordEvent(
                "live_plugin_load_success", "trigger" to trigger, "retry_count" to retryCount,
                "duration" to time, "plugin_version" to pluginVersion
            )

        @JvmStatic
        fun reportFailure(trigger: String, code: Int, time: Long) =
            AnalyticsTracker.recordEvent("live_plugin_load_fail", "trigger" to trigger, "code" to code, "duration" to time)

        @JvmStatic
        fun reportBeforeInit(pluginName: String) = AnalyticsTracker.recordEvent("live_init_start", "plugin" to pluginName)

        @JvmStatic
        fun reportAfterInit(pluginName: String) = AnalyticsTracker.recordEvent("live_init_finish", "plugin" to pluginName)

        @JvmStatic
        fun reportCheck(pluginName: String, result: String) =
            AnalyticsTracker.recordEvent("live_init_refused", "plugin" to pluginName, "reason" to result)
    }
}
