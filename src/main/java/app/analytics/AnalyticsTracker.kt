package app.analytics

import com.rallebex.lib.app_proxy.utils.LogUtil

/**
 * The app's analytics entry. Events are recorded here in order, with their properties, for the
 * analytics pipeline to send.
 */
object AnalyticsTracker {
    class Event(val name: String, val properties: Map<String, Any?>)

    private val events = ArrayList<Event>()

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    fun record(name: String, properties: Map<String, Any?>? = null) {
        synchronized(events) { events.add(Event(name, HashMap(properties ?: emptyMap()))) }
    }

    fun recordEvent(name: String, vararg properties: Pair<String, Any?>) = record(name, properties.toMap())

    fun onThrowable(error: Throwable?) = LogUtil.logError("AnalyticsTracker", "throwable", error)

    /** The events recorded so far, oldest first. */
    fun recorded(): List<Event> = synchronized(events) { ArrayList(events) }
}
