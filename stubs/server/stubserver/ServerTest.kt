package stubserver

import app.sign.remind.model.ApiRequestBuilder
import com.rallebex.app.crazyvideo.core.ApplicationProxy
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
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
