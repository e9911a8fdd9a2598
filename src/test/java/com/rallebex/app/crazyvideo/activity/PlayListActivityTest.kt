package com.rallebex.app.crazyvideo.activity

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.coin.core.AccountManager
import com.rallebex.app.crazyvideo.R
import com.rallebex.app.crazyvideo.base.BaseActivity
import com.rallebex.app.crazyvideo.bean.DataCreate
import com.rallebex.app.crazyvideo.bean.PauseVideoEvent
import com.rallebex.app.crazyvideo.fragment.RecommendFragment
import dl.RxBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ServerTest
import stubserver.VIDEO_PAGE
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayListActivityTest : ServerTest() {
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Before
    fun freshProcess() {
        // The timer overlay lives for the process; each test starts as a new one.
        BaseActivity.floatView = null
    }

    @Test
    fun theFeedListsTheServersVideosAndReportsThePlay() {
        AccountManager.prepare()
        val user = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))
        val activity = Robolectric.buildActivity(PlayListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)

        idleUntil { list.adapter?.itemCount == VIDEO_PAGE && server.calls.contains("/video/play") }

        assertEquals((1..VIDEO_PAGE).toList(), DataCreate.Data.list.map { it.id })
        assertEquals(VIDEO_PAGE, list.adapter!!.itemCount)
        idleUntil { user.data["done:video_once"] == server.state.today() }
        assertEquals(server.state.today(), user.data["done:video_once"])
    }

    @Test
    fun aClosedFeedNoLongerAnswersThePlayerEvents() {
        AccountManager.prepare()
        val controller = Robolectric.buildActivity(PlayListActivity::class.java).setup()
        val feed = controller.get().supportFragmentManager.fragments.filterIsInstance<RecommendFragment>().single()
        controller.pause().stop().destroy()
        val state = shadowOf(feed.videoView).currentVideoState

        RxBus.getDefault().post(PauseVideoEvent(true))

        assertEquals(state, shadowOf(feed.videoView).currentVideoState)
    }
}
