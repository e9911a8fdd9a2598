package com.lanrenor.lib_coin.account.shanhu

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.coin.core.AccountManager
import app.config.ConfigManager
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.TabAccountNewFragment
import com.rallebex.app.crazyvideo.MainActivity
import com.rallebex.app.crazyvideo.tab.ConfigNavBottomGroup
import lib.coin.core.view.ShanhuCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.ServerTest
import stubserver.UserRoutes
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class ShanhuCardTest : ServerTest() {
    @Test
    fun theCoinTabShowsTheServersCoralTasksWithTheirCoinsAndACardOpensItsTask() {
        UserRoutes.coral(server.state).apply { coins = 450; shown = 3 }
        ConfigManager.fetchConfig()
        AccountManager.prepare()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ConfigNavBottomGroup>(com.rallebex.app.crazyvideo.R.id.icons_bg).findViewWithTag<View>("coin").performClick()
        val tab = activity.supportFragmentManager.findFragmentByTag("coin") as TabAccountNewFragment

        fun cards(): List<ShanhuCardView> {
            val group = tab.view?.findViewById<LinearLayout>(R.id.shanhu_group) ?: return emptyList()
            val inner = group.getChildAt(0)?.findViewById<LinearLayout>(R.id.group_view) ?: return emptyList()
            return (0 until inner.childCount).map { inner.getChildAt(it) }.filterIsInstance<ShanhuCardView>().filter { it.visibility == View.VISIBLE }
        }
        assertTrue(idleUntil { cards().isNotEmpty() })
        assertEquals(List(3) { "+450" }, cards().map { it.findViewById<TextView>(R.id.tv_coin).text.toString() })

        cards().first().performClick()
        assertTrue(idleUntil { activity.supportFragmentManager.fragments.any { it is ShanhuTaskDialog } })
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ShanhuTaskDialog>().single()
        assertEquals("450", dialog.requireView().findViewById<TextView>(R.id.tv_coin).text.toString())
    }
}
