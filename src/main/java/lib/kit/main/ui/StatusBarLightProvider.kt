package lib.kit.main.ui

/** Whether the status bar icons are dark (light background). */
interface StatusBarLightProvider {
    fun light(): Boolean
}
