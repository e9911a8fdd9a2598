package app.adtoggle

/**
 * Which ad-funnel events are reported. The app's config carries no per-unit event switches, so every
 * event is on and no unit adds extra keys.
 */
object AdSwitchChecker {
    @JvmStatic
    fun isEventEnabled(event: String, unitId: String): Boolean = true

    @JvmStatic
    fun appendUnitExtras(properties: MutableMap<String, Any?>, unitId: String) {
    }
}
