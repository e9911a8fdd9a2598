package app.reward

import app.analytics.AnalyticsTracker

/** The earn page's state as the user sees it on each load, recorded for analytics. */
object Analytics {
    fun reportNextTime(coins: Long?) =
        AnalyticsTracker.recordEvent("reward_next_time", "coin" to (coins ?: -1L))

    fun reportVideoOrDraw(has: Boolean) = AnalyticsTracker.recordEvent("reward_video_or_draw", "has" to has)

    fun reportDrawOnce(has: Boolean) = AnalyticsTracker.recordEvent("reward_draw_once", "has" to has)

    fun reportFinishedTask(has: Boolean) = AnalyticsTracker.recordEvent("reward_finished_task", "has" to has)
}
