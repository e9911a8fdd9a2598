package dl

import app.analytics.AnalyticsTracker

/** Reports a named event; its params are key, value, key, value ... */
object EventReporter {
    @JvmStatic
    fun report(key: String, vararg params: String) {
        AnalyticsTracker.record(key, params.toList().chunked(2).filter { it.size == 2 }.associate { it[0] to it[1] })
    }
}
