package com.lanrenor.lib_coin.account

import android.app.Activity
import android.content.Intent
import android.Manifest
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import app.coin.core.AccountManager
import app.coin.core.reward.SignRemindDialog
import app.config.ConfigManager
import com.rallebex.lib.app_proxy.app.AppProxy
import com.rallebex.app.crazyvideo.CalendarStandIn
import com.lanrenor.lib_coin.R
import app.reward.RewardApi
import com.lanrenor.lib_coin.account.login.LoginActivity
import com.lanrenor.lib_coin.account.login.weChatAnswers
import com.lanrenor.lib_coin.account.settings.SettingsActivity
import com.lanrenor.lib_coin.dialog.DaySignDialog
import com.lanrenor.lib_coin.dialogscene.DialogSceneAdActivity
import com.lanrenor.lib_coin.sub_adhelper.SceneCoinAdDialog
import com.lanrenor.lib_coin.video.ks.KSContentFragment
import com.lanrenor.lib_coin.widget.MyCoinNewBannerView
import com.lanrenor.lib_coin.widget.TaskGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.ServerTest
import stubserver.SignRoutes
import java.time.Duration
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class TabAccountNewFragmentTest : ServerTest() {
    private fun serverUser() = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))

    private lateinit var screen: ActivityController<AppCompatActivity>

    /** The coin tab in a screen, once its page has loaded. */
    private fun openTab(): TabAccountNewFragment {
        AccountManager.prepare()
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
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

    @Test
    fun theSignCalendarComesUpOnceOverTheTabsLoadsAndTheCrossClosesIt() {
        val tab = openTab()
        val calendars = { screen.get().supportFragmentManager.fragments.filterIsInstance<SignRemindDialog>() }
        // Each of the tab's loads asks for the calendar.
        val end = System.currentTimeMillis() + 3_000
        idleUntil { System.currentTimeMillis() > end }
        assertEquals(1, calendars().size)

        calendars().single().requireView().findViewById<View>(R.id.close).performClick()
        idleUntil { calendars().isEmpty() }
        assertEquals(0, calendars().size)
        assertEquals("立即签到", tab.requireView().findViewById<TextView>(R.id.sign_btn).text.toString())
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

    private fun userName(tab: TabAccountNewFragment) = tab.requireView().findViewById<TextView>(R.id.name).text.toString()

    private fun startedActivity(): Intent = shadowOf(AppProxy.getApp()).nextStartedActivity

    /** The button of the task row titled [title]. */
    private fun taskButton(tab: TabAccountNewFragment, title: String): TextView? {
        val found = ArrayList<View>()
        tab.requireView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        return (found.firstOrNull { it.id == R.id.task_title }?.parent?.parent as View?)?.findViewById(R.id.task_btn)
    }

    @Test
    fun weChatLoginClosesTheLoginScreenAndTheTabShowsTheNameUntilLogout() {
        val tab = openTab()
        assertEquals("点击登录", userName(tab))
        tab.requireView().findViewById<TextView>(R.id.name).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, startedActivity()).setup().get()
        login.findViewById<View>(R.id.login).performClick()
        weChatAnswers()
        // The account tells its listeners on the main thread: the tab shows the name, the login screen closes.
        idleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("微信用户", userName(tab))

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.logout).performClick()
        idleUntil { settings.isFinishing && userName(tab) == "点击登录" }
        assertEquals("点击登录", userName(tab))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aTaskJumpOpensItsScreen() {
        val tab = openTab()
        taskButton(tab, "绑定微信")!!.also { assertEquals("去完成", it.text.toString()) }.performClick()
        assertEquals(LoginActivity::class.java.name, startedActivity().component?.className)
        // The tab tasks hand out the tab route, which the main screen opens.
        val jumps = RewardApi.fetchInfo().tasks.flatMap { it.list }.associate { it.name to it.jump }
        assertEquals("coinapp://m.coinapp.example/main?page=video", jumps["video_once"])
        assertEquals("coinapp://m.coinapp.example/main?page=luck", jumps["draw_once"])
    }

    @Test
    fun aRoundOfWatchingCompletesTheVideoTaskWhoseClaimShowsTheGrantedCoins() {
        val tab = openTab()
        serverUser().earn("任务", 1000, System.currentTimeMillis())
        // The video tab's coin timer reports a round of watching.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, KSContentFragment()).commitNow()
        idleUntil { server.calls.contains("/timer/info") }
        // The timer counts once that answer is back on the main thread: watch on, a second at a time.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); server.calls.contains("/timer/report") }
        // Back on the coin tab, the task may be claimed.
        screen.pause().stop().restart().resume()
        idleUntil { taskButton(tab, "看一次视频")?.text?.toString() == "领取" }
        taskButton(tab, "看一次视频")!!.performClick()

        var started: Intent? = null
        idleUntil {
            started = started ?: generateSequence { shadowOf(AppProxy.getApp()).nextStartedActivity }
                .firstOrNull { it.component?.className == DialogSceneAdActivity::class.java.name }
            started != null
        }
        val scene = Robolectric.buildActivity(DialogSceneAdActivity::class.java, started).setup().get()
        val granted = { scene.supportFragmentManager.fragments.filterIsInstance<SceneCoinAdDialog>().firstOrNull()?.view?.findViewById<TextView>(R.id.text)?.text?.toString() }
        idleUntil { granted() != null }
        assertEquals("+50金币", granted())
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
