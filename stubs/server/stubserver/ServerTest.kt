package stubserver

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.sign.remind.model.ApiRequestBuilder
import com.rallebex.app.crazyvideo.core.ApplicationProxy
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Base of the test classes that talk to the backend stand-in: one server per class, the app's base URL set to it. */
abstract class ServerTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
            System.setProperty(ApiRequestBuilder.BASE_URL_PROPERTY, server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiRequestBuilder.BASE_URL_PROPERTY)
            server.stop()
        }
    }

    @After
    fun drainLog() {
        // Lets the app's log thread write before Robolectric ends this Application.
        val written = CountDownLatch(1)
        ApplicationProxy.DebugLogger.logHandler.post { written.countDown() }
        written.await(10, TimeUnit.SECONDS)
    }
}

/** Runs the main looper until [condition] holds or 10 s have passed; returns whether it holds. */
fun idleUntil(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return condition()
}

/** Waits (without running the main looper) until [check] holds; fails naming [what] after 10 s. */
fun waitFor(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** A finger put down on [view], moved across it row by row, then lifted (as scratching a card). */
fun swipeAcross(view: View) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
    var y = 0f
    while (y <= view.height) {
        var x = 0f
        while (x <= view.width) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0))
            x += 10f
        }
        y += 10f
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.width.toFloat(), view.height.toFloat(), 0))
}
