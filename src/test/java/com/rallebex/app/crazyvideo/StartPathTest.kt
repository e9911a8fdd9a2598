package com.rallebex.app.crazyvideo

import android.content.Intent
import android.os.Looper
import android.view.View
import app.base.kit.common.storage.Preferences
import app.config.ConfigManager
import com.blankj.utilcode.constant.PermissionConstants
import com.lanrenor.lib_coin.core.components.ExitAppDialog
import com.lanrenor.lib_coin.dialog.WelComeDialog
import com.rallebex.app.crazyvideo.tab.ConfigNavBottomGroup
import com.rallebex.app.crazyvideo.tab.novel.NovelProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ServerTest

@RunWith(RobolectricTestRunner::class)
class StartPathTest : ServerTest() {

    private fun consentDialog(): WelComeDialog {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        return ShadowDialog.getLatestDialog() as WelComeDialog
    }

    @Test
    fun firstLaunchAsksForConsentAndAgreeingGoesOnToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            *PermissionConstants.getPermissions(PermissionConstants.STORAGE),
            *PermissionConstants.getPermissions(PermissionConstants.PHONE)
        )
        val dialog = consentDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btn_double_agree).performClick()
        assertTrue(Preferences.getInstance().getBoolean("agree", false))

        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun theMainScreenShowsTheFetchedTabsAndATapSwitchesThePage() {
        server.state.bottomNav.add("小说" to "book")
        server.state.bottomNav.add("资讯" to "feeds")
        ConfigManager.fetchConfig()
        val keys = server.state.bottomNav.map { it.second }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<ConfigNavBottomGroup>(R.id.icons_bg)

        assertEquals(keys, (0 until bar.childCount).map { bar.getChildAt(it).tag })
        assertEquals(keys.first(), activity.controller!!.currentTab())

        bar.findViewWithTag<View>("book").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("book", activity.controller!!.currentTab())
        assertTrue(bar.findViewWithTag<View>("book").isSelected)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("book") is NovelProxy)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("book")!!.isVisible)
        assertTrue(activity.supportFragmentManager.findFragmentByTag(keys.first())!!.isHidden)
    }

    @Test
    fun backOnTheMainScreenShowsTheExitDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ExitAppDialog>().single()
        assertNotNull(dialog.view)
        assertEquals("确定退出", dialog.btnOkText)
    }
}
