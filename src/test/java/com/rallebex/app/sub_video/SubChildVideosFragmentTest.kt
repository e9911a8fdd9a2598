package com.rallebex.app.sub_video

import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coin.core.AccountManager
import app.sign.remind.model.ApiRequestBuilder
import com.rallebex.app.crazyvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.ServerTest
import stubserver.VIDEO_PAGE
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class SubChildVideosFragmentTest : ServerTest() {
    private fun open(): SwipeRefreshLayout {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SubChildVideosFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page.requireView().findViewById(R.id.swipe_refresh_layout)
    }

    /** A pull reaches the layout's listener when its spinner animation has been drawn, which Robolectric doesn't do: call it. */
    private fun pull(view: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        view.isRefreshing = true
        (listener.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun thePageLoadsAPageOfTheServersVideosOnOpenAndOnEachPull() {
        AccountManager.prepare()
        val spinner = open()
        assertTrue(spinner.isRefreshing)
        assertTrue(idleUntil { !spinner.isRefreshing })
        val user = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))
        assertEquals(VIDEO_PAGE, user.data["video_cursor"])

        pull(spinner)
        assertTrue(idleUntil { user.data["video_cursor"] == 2 * VIDEO_PAGE && !spinner.isRefreshing })
    }

    @Test
    fun theSpinnerStopsWhenTheLoadFails() {
        // The backend can't be reached.
        System.clearProperty(ApiRequestBuilder.BASE_URL_PROPERTY)
        try {
            val spinner = open()
            assertTrue(spinner.isRefreshing)
            assertTrue(idleUntil { !spinner.isRefreshing })
        } finally {
            System.setProperty(ApiRequestBuilder.BASE_URL_PROPERTY, server.baseUrl)
        }
    }
}
