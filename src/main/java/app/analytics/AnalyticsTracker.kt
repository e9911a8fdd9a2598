package app.analytics

import com.rallebex.lib.app_proxy.analytics.IAnalytics
import com.rallebex.lib.app_proxy.utils.LogUtil

/**
 * The app's analytics entry. Events are recorded here in order, with their properties, for the
 * analytics pipeline to send.
 */
object AnalyticsTracker {
    class Event(val name: String, val properties: Map<String, Any?>)

    private val events = ArrayList<Event>()

    /** The pipeline the events go on to, once it is created at start. */
    @Volatile
    private var analytics: IAnalytics? = null

    @JvmStatic
    fun setAnalytics(analytics: IAnalytics) {
        this.analytics = analytics
    }

    @JvmStatic
    fun getAnalytics(): IAnalytics = checkNotNull(analytics) { "analytics not created yet" }

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    fun record(name: String, properties: Map<String, Any?>? = null) {
        synchronized(events) { events.add(Event(name, HashMap(properties ?: emptyMap()))) }
        analytics?.record(name, properties)
    }

    fun recordEvent(name: String, vararg properties: Pair<String, Any?>) = record(name, properties.toMap())

    fun onThrowable(error: Throwable?) {
        LogUtil.logError("AnalyticsTracker", "throwable", error)
        analytics?.onThrowable(error)
    }

    /** The events recorded so far, oldest first. */
    fun recorded(): List<Event> = synchronized(events) { ArrayList(events) }
}
