package com.lanrenor.lib_coin.core.components

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.base.util.CalendarReminderUtils
import com.rallebex.app.crazyvideo.CalendarStandIn
import app.coin.core.AccountManager
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.redpackage.ThawSucActivity
import com.lanrenor.lib_coin.account.task_reward.TaskRewardActivity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.rallebex.lib.app_proxy.app.AppProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ServerTest

@RunWith(RobolectricTestRunner::class)
class RewardScreensTest : ServerTest() {
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun serverUser() = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))

    @Test
    fun taskRewardIsPaidOnceAfterTheVideo() {
        AccountManager.prepare()
        val before = serverUser().coins
        val intent = Intent(AppProxy.getContext(), TaskRewardActivity::class.java)
            .putExtra("category", "read_news").putExtra("sys", "35")
        val activity = Robolectric.buildActivity(TaskRewardActivity::class.java, intent).setup().get()

        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(before + 35, serverUser().coins)
        assertEquals(1, server.calls.count { it == "/task/reward/receive" })
    }

    @Test
    fun coinGetShowsTheCoinsAndClosesOnTheButton() {
        val intent = Intent(AppProxy.getContext(), CoinGetActivity::class.java)
            .putExtra("title", "阅读奖励").putExtra("count", 88L)
        val activity = Robolectric.buildActivity(CoinGetActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val view = dialog.requireView()
        assertEquals("+88金币", view.findViewById<TextView>(R.id.text).text.toString())
        assertEquals("阅读奖励", view.findViewById<TextView>(R.id.text_detail).text.toString())
        val ok = view.findViewById<LinearLayout>(R.id.ll_times_ok)
        idleUntil { ok.isEnabled }

        ok.performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun calendarSwitcherAddsTheReminderAndTellsTheServer() {
        AccountManager.prepare()
        val calendar = Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(AppProxy.getApp()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        val activity = Robolectric.buildActivity(CalenderSwitcherActivity::class.java).setup().get()
        idleUntil { serverUser().data["remind"] == true }

        assertTrue(activity.isFinishing)
        assertEquals(listOf(CalendarReminderUtils.TITLE), calendar.rows("events").map { it[CalendarContract.Events.TITLE] })
        assertEquals(true, serverUser().data["remind"])
        assertTrue(CalendarReminderUtils.isReminderAdded())
    }

    @Test
    fun thawSuccessPageShowsItsNativeAd() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ThawSucActivity.start(host, 7)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        val page = Robolectric.buildActivity(ThawSucActivity::class.java, started.intent).setup().get()
        val container = page.findViewById<ViewGroup>(R.id.ad_container)

        idleUntil { container.childCount > 0 }

        assertTrue(container.childCount > 0)
    }
}
