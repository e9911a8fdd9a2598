package sdk.core.internal.content.base.callback

/** Told whether the live plugin and SDK are ready to use. */
interface LiveInitCallback {
    fun onPluginStateChanged(available: Boolean)
}
