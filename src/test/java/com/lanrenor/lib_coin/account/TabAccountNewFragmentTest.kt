package com.lanrenor.lib_coin.account

import android.Manifest
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.view.ViewGroup
import app.coin.core.AccountManager
import app.config.ConfigManager
import com.rallebex.lib.app_proxy.app.AppProxy
import com.rallebex.app.crazyvideo.CalendarStandIn
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.dialog.DaySignDialog
import com.lanrenor.lib_coin.widget.MyCoinNewBannerView
import com.lanrenor.lib_coin.widget.TaskGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ServerTest
import stubserver.SignRoutes
import java.time.Duration
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class TabAccountNewFragmentTest : ServerTest() {
    private fun serverUser() = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))

    /** The coin tab in a screen, once its page has loaded. */
    private fun openTab(): TabAccountNewFragment {
        AccountManager.prepare()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = TabAccountNewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idleUntil { tab.view?.findViewById<View>(R.id.group)?.visibility == View.VISIBLE }
        return tab
    }

    private fun headerCoins(tab: TabAccountNewFragment) = tab.requireView().findViewById<TextView>(R.id.tv_coin).text.toString()

    @Test
    fun signingInAddsTheDaysCoinsToTheBalanceShownOnceADay() {
        val tab = openTab()
        val view = tab.requireView()
        val balance = serverUser().coins
        assertEquals("我的金币: $balance", headerCoins(tab))
        val dayCoins = SignRoutes.coins[0] + SignRoutes.extraCoins[0]

        view.findViewById<TextView>(R.id.sign_btn).also { assertEquals("立即签到", it.text.toString()) }.performClick()
        idleUntil { tab.childFragmentManager.fragments.any { it is DaySignDialog } }
        // The sign dialog says how many coins the day gave.
        val dialog = tab.childFragmentManager.fragments.filterIsInstance<DaySignDialog>().single()
        assertEquals("已连续签到1天，获得${dayCoins}金币", dialog.requireView().findViewById<TextView>(R.id.text).text.toString())
        // The tab reloads: the header and the coin card show the new balance.
        idleUntil { headerCoins(tab) == "我的金币: ${balance + dayCoins}" }
        assertEquals("我的金币: ${balance + dayCoins}", headerCoins(tab))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val card = view.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)
        assertEquals("${balance + dayCoins}", card.findViewById<TextView>(R.id.tv_coin).text.toString())
        assertEquals("已连续签到1天", view.findViewById<TextView>(R.id.sign_title).text.toString())

        // A second sign-in the same day is refused and adds nothing.
        tab.signByStatus(1)
        idleUntil { ShadowToast.getTextOfLatestToast() == "今天已签到" }
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast())
        assertEquals(balance + dayCoins, serverUser().coins)
        assertEquals(1, tab.childFragmentManager.fragments.count { it is DaySignDialog })
    }

    private fun shownGroups(tab: TabAccountNewFragment, id: Int): List<String> {
        val container = tab.requireView().findViewById<ViewGroup>(id)
        return (0 until container.childCount).map { container.getChildAt(it) }
            .filter { it is TaskGroup && it.visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.task_group_name).text.toString() }
    }

    @Test
    fun newUserTasksGoOnTopWhenTheConfigSaysSo() {
        // The stand-in's config sets newer_task_top to 1.
        ConfigManager.fetchConfig()
        val tab = openTab()
        assertEquals(listOf("新手任务"), shownGroups(tab, R.id.new_user_task_group))
        assertEquals(listOf("日常任务"), shownGroups(tab, R.id.task_group))
    }

    @Test
    fun theReminderSwitchAddsTheDailyEventAndRemovesIt() {
        val calendar = Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(AppProxy.getApp()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val tab = openTab()

        val switch = tab.requireView().findViewById<CompoundButton>(R.id.sign_switch)
        switch.isChecked = true
        assertEquals(listOf("FREQ=DAILY"), calendar.rows("events").map { it[CalendarContract.Events.RRULE] })
        assertEquals(1, calendar.rows("reminders").size)

        switch.isChecked = false
        assertEquals(emptyList<Any>(), calendar.rows("events"))
    }
}
