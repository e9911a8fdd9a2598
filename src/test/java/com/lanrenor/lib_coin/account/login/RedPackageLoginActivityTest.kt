package com.lanrenor.lib_coin.account.login

import android.view.View
import app.base.kit.common.storage.Preferences
import app.coin.core.AccountManager
import app.config.ConfigManager
import com.lanrenor.lib_coin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.ServerTest

// One login per test class: the app's WeChat handle lives for the process (one JVM per class).
@RunWith(RobolectricTestRunner::class)
class RedPackageLoginActivityTest : ServerTest() {
    @Test
    fun openingThePacketThenTappingLoginEndsLoggedIn() {
        AccountManager.prepare()
        // The server's config lets the login go on without the storage and phone permissions.
        ConfigManager.fetchConfig()
        val controller = Robolectric.buildActivity(RedPackageLoginActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.iv_open).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_open).visibility)

        activity.findViewById<View>(R.id.ll_login_btn).performClick()
        weChatAnswers()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertTrue(AccountManager.isLoggedIn())
        assertTrue(Preferences.getInstance().getBoolean("login_ed", false))
        controller.destroy()
    }
}
