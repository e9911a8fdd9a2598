package com.lanrenor.lib_coin.video

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.coin.core.AccountManager
import app.config.CoinTaskManager
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.sub_adhelper.CoinAdDialog
import com.lanrenor.lib_coin.video.ks.KSContentFragment
import com.lanrenor.lib_coin.video.timer.TimerSurprisedDialogActivity
import com.lanrenor.lib_coin.video.tt.s.TabTTNewsFragment
import com.lanrenor.lib_coin.video.tt.v.TTContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ServerTest
import stubserver.TIMER_COINS
import stubserver.TIMER_SECONDS
import java.time.Duration
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class VideoTabTest : ServerTest() {
    private fun waitFor(check: () -> Boolean) = assertTrue(idleUntil(check))

    private fun login() {
        val done = Thread { AccountManager.prepare() }
        done.start()
        done.join(10_000)
    }

    @Test
    fun theTabShowsThePagesTheServerLists() {
        login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = TabVideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val titles = tab.requireView().findViewById<LinearLayout>(R.id.title_parent)
        waitFor { titles.childCount == 2 }
        assertEquals(listOf("推荐", "热门"), (0 until 2).map { (titles.getChildAt(it) as TextView).text.toString() })
        assertTrue(titles.getChildAt(0).isSelected)
    }

    @Test
    fun playingAdvancesTheTimerAndAFullTimerPaysOnceThenItsPopupCloseResetsIt() {
        login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, KSContentFragment()).commitNow()
        waitFor { server.calls.contains("/timer/info") }
        val user = server.state.users.values.single()
        val before = user.coins
        // The info answer lands within the first second; a round is TIMER_SECONDS of playing.
        repeat(TIMER_SECONDS + 2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        waitFor { CoinTaskManager.currentTask().reward() == TIMER_COINS }
        assertEquals(before + TIMER_COINS, user.coins)
        // A paid round waits for its popup: more playing pays nothing more.
        repeat(TIMER_SECONDS) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(before + TIMER_COINS, user.coins)
        // The paid round's popup shows its coins; its close resets the timer.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TimerSurprisedDialogActivity::class.java.name, started.component?.className)
        val popup = Robolectric.buildActivity(TimerSurprisedDialogActivity::class.java, started).setup().get()
        val view = popup.supportFragmentManager.fragments.filterIsInstance<CoinAdDialog>().single().requireView()
        assertEquals("+${TIMER_COINS}金币", view.findViewById<TextView>(R.id.text).text.toString())
        waitFor { view.findViewById<View>(R.id.close).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.close).performClick()
        waitFor { server.calls.contains("/timer/incentive/close") }
        assertEquals(0, CoinTaskManager.currentTask().reward())
    }

    @Test
    fun theTTPagesPlayTheirFeed() {
        login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val hot = TTContentFragment("hot")
        val news = TabTTNewsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, hot).add(android.R.id.content, news).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The feed's first item, on the video tab's 热门 page and on the news tab.
        for (page in listOf(hot, news)) {
            val shown = ArrayList<View>()
            page.requireView().findViewById<View>(R.id.container).findViewsWithText(shown, "1", View.FIND_VIEWS_WITH_TEXT)
            assertTrue(shown.any { (it as TextView).text.toString() == "1" })
        }
    }

    @Test
    fun aRecreatedTTPageStillPlaysItsFeed() {
        login()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, TTContentFragment("hot")).commitNow()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored page asks again with its own code: the feed plays, no reload is offered.
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<TTContentFragment>().single()
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.reload_btn).visibility)
        val shown = ArrayList<View>()
        page.requireView().findViewById<View>(R.id.container).findViewsWithText(shown, "1", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(shown.isNotEmpty())
    }
}
