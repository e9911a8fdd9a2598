package com.lanrenor.lib_coin.account

import android.Manifest
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.base.util.CalendarReminderUtils
import app.coin.core.AccountManager
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.redpackage.RedPackageActivity
import com.lanrenor.lib_coin.widget.FloatingRedPackageView
import com.rallebex.app.crazyvideo.CalendarStandIn
import com.rallebex.lib.app_proxy.app.AppProxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubserver.ServerTest
import stubserver.idleUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TabAccountFragmentTest : ServerTest() {
    private fun serverUser() = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))

    /** The older coin tab in a screen, once its page has loaded. */
    private fun openTab(): Pair<AppCompatActivity, TabAccountFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = TabAccountFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idleUntil { tab.view?.findViewById<View>(R.id.group)?.visibility == View.VISIBLE }
        return activity to tab
    }

    @Test
    fun theTabShowsTheBalanceTheServerHolds() {
        AccountManager.prepare()
        serverUser().earn("任务", 1234, System.currentTimeMillis())
        val (_, tab) = openTab()
        val figures = tab.requireView().findViewById<LinearLayout>(R.id.root_view)
        assertEquals("1234", figures.getChildAt(0).findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("0.12", figures.getChildAt(1).findViewById<TextView>(R.id.tv_value).text.toString())
    }

    @Test
    fun turningTheSignReminderOnAddsItToTheCalendarAndTellsTheServer() {
        AccountManager.prepare()
        val calendar = Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(AppProxy.getApp()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val (_, tab) = openTab()

        tab.requireView().findViewById<CompoundButton>(R.id.sign_switch).performClick()
        idleUntil { serverUser().data["remind"] != null }

        assertEquals(true, serverUser().data["remind"])
        assertEquals(listOf(CalendarReminderUtils.TITLE), calendar.rows("events").map { it[CalendarContract.Events.TITLE] })
    }

    @Test
    fun aUserWhoCameForTheRedPacketSeesItFloatAndATapOpensTheRedPacketPage() {
        AccountManager.prepare()
        serverUser().barrel = 1
        val (activity, _) = openTab()
        val packet = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            .filterIsInstance<FloatingRedPackageView>().single()
        // The first tap shrinks the packet to a chip; the page opens once the shrink ends.
        packet.findViewById<View>(R.id.container).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(RedPackageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
