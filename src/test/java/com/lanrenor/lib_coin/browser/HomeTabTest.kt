package com.lanrenor.lib_coin.browser

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.sign.remind.model.ApiRequestBuilder
import com.lanrenor.lib_coin.R
import com.rallebex.app.crazyvideo.core.components.WebActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.NavigationRoutes
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    @After
    fun clearBaseUrl() = System.clearProperty(ApiRequestBuilder.BASE_URL_PROPERTY).let { }

    private fun showHomeTab(until: (View) -> Boolean): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = UpLayerTabHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(tab.requireView()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return tab.requireView()
    }

    @Test
    fun homeGridShowsTheServersLinksAndATapOpensTheBrowser() {
        System.setProperty(ApiRequestBuilder.BASE_URL_PROPERTY, server.baseUrl)
        val view = showHomeTab { it.findViewById<RecyclerView>(R.id.recycler_view).childCount == NavigationRoutes.links.size }

        val grid = view.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(NavigationRoutes.links.map { it.first },
            (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_nav).text.toString() })
        assertEquals(View.GONE, view.findViewById<ImageView>(R.id.iv_error).visibility)

        grid.getChildAt(1).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        assertEquals(NavigationRoutes.links[1].second, started.getStringExtra("extra"))
    }

    @Test
    fun unreachableBackendShowsTheRetryImage() {
        val stopped = StubServer().start().apply { stop() }
        System.setProperty(ApiRequestBuilder.BASE_URL_PROPERTY, stopped.baseUrl)
        val view = showHomeTab { it.findViewById<ImageView>(R.id.iv_error).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, view.findViewById<ImageView>(R.id.iv_error).visibility)
        assertEquals(View.GONE, view.findViewById<RecyclerView>(R.id.recycler_view).visibility)
    }
}
