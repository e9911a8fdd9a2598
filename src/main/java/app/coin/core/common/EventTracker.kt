package app.coin.core.common

import app.analytics.AnalyticsTracker

object EventTracker {
    /** Records the event [eventId] for a task: its [title] and its [value] (coins or task id). */
    @JvmStatic
    fun track(title: String, value: Any?, eventId: String) =
        AnalyticsTracker.getInstance().recordEvent(eventId, "title" to title, "value" to value)
}
