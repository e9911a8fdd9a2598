package dl

/** Reports an error that was caught and survived: to the log and the analytics. */
class ErrorReporter private constructor() {
    fun report(error: Throwable) {
        Logger.error("ErrorReporter", error.message ?: "", error)
        app.analytics.AnalyticsTracker.onThrowable(error)
    }

    companion object {
        private val reporter = ErrorReporter()

        fun getInstance() = reporter
    }
}
