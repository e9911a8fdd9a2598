package lib.app.core.video.stats

import android.os.SystemClock
import app.analytics.AnalyticsTracker

/** Time spent on the video tab: each stay is recorded as "VideoTabStay" when the tab is left. */
object VideoStats {
    private var shownAt = 0L

    fun onVideoTabShown() {
        if (shownAt == 0L) shownAt = SystemClock.elapsedRealtime()
    }

    fun onVideoTabHidden() {
        if (shownAt != 0L) {
            val seconds = (SystemClock.elapsedRealtime() - shownAt) / 1000
            shownAt = 0L
            AnalyticsTracker.getInstance().recordEvent("VideoTabStay", "duration_s" to seconds)
        }
    }
}
