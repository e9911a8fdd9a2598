package sdk.core.internal.content.base.stats

import app.analytics.AnalyticsTracker

/** Analytics of each live plugin load: its start and its result. */
class PluginEventStats private constructor() {
    fun reportLoadStart(installed: Boolean, sdkVersion: String) =
        AnalyticsTracker.recordEvent("live_plugin_load_start", "installed" to installed, "sdk_version" to sdkVersion)

    fun reportLoadResult(installed: Boolean, sdkVersion: String, status: Int, code: Int, pluginVersion: String, time: Long) =
        AnalyticsTracker.recordEvent(
            "live_plugin_load_result", "installed" to installed, "sdk_version" to sdkVersion, "status" to status,
            "code" to code, "plugin_version" to pluginVersion, "duration" to time
        )

    companion object {
        @JvmField
        val instance = PluginEventStats()
    }
}
