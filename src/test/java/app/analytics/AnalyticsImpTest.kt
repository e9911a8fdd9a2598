package app.analytics

import android.app.Application
import dataupdate.DataLoader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import stubserver.waitFor

@RunWith(RobolectricTestRunner::class)
class AnalyticsImpTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun sent(event: String) = ShadowLog.getLogsForTag("AppLog").any { it.msg.startsWith("$event ") }

    @Test
    fun eventRecordedThroughTrackerIsStoredThenSentWhenStoreLoads() {
        DataLoader.getInstance(app).file("anab.dat").apply { parentFile!!.mkdirs() }
            .writeText("""{"w_v2":[{"v":"1","p":10000,"d":[{"n":"video_play","p":0},{"n":"video_skip","p":1,"pct":0}]}]}""")
        val analytics = AnalyticsImp()
        AnalyticsTracker.setAnalytics(analytics)

        AnalyticsTracker.getInstance().record("tab_open", mapOf("tab" to "coin"))
        AnalyticsTracker.getInstance().record("video_play", mapOf("id" to 7))
        // Before the pipeline starts, both wait in the store and nothing is sent.
        val store = File(app.filesDir, "report_store.txt")
        waitFor("stored items") { store.exists() && store.readLines().size >= 2 }
        assertFalse(sent("video_play"))

        analytics.initFinderAndTracking("", "")
        waitFor("video_play sent") { sent("video_play") }
        // Only whitelisted events go out; the store is emptied once it is loaded.
        assertFalse(sent("tab_open"))
        assertFalse(store.exists())
        assertTrue(ShadowLog.getLogsForTag("AppLog").first { it.msg.startsWith("video_play ") }.msg.contains("\"id\":7"))
    }
}
