package dataupdate

import app.analytics.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import stubserver.AppRoutes
import stubserver.ServerTest
import stubserver.waitFor
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DataLoaderTest : ServerTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun sent(event: String) = ShadowLog.getLogsForTag("AppLog").any { it.msg.startsWith("$event ") }

    private fun fileFetches() = server.calls.count { it == "/data/file" }

    @Test
    fun eventsPassTheWhitelistFetchedAtStart() {
        AnalyticsTracker.record("tab_open_unlisted")
        AnalyticsTracker.record("LoginClick", mapOf("from" to "test"))

        // The app's start fetched anab.dat; the events waited for it, then only the listed one went out.
        waitFor("LoginClick sent") { sent("LoginClick") }
        assertTrue(DataLoader.getInstance(app).file("anab.dat").isFile)
        assertFalse(sent("tab_open_unlisted"))
    }

    @Test
    fun aFileIsFetchedAgainOnlyWhenTheServersCopyChangesAndTheNewListApplies() {
        AnalyticsTracker.record("LoginClick")
        waitFor("the start's fetch") { sent("LoginClick") }
        val loader = DataLoader.getInstance(app)
        // As at start, off the main thread (the analytics hear of a new file on the same thread).
        fun update() = thread { loader.update() }.join()
        val fetches = fileFetches()
        update()
        assertEquals(fetches, fileFetches())

        AppRoutes.anabEvents(server.state).add("coin_tab_open")
        update()
        assertEquals(fetches + 1, fileFetches())
        AnalyticsTracker.record("coin_tab_open")
        waitFor("coin_tab_open sent") { sent("coin_tab_open") }
    }
}
