package com.rallebex.app.crazyvideo

import android.content.Intent
import android.view.View
import app.base.kit.common.storage.Preferences
import app.coin.core.AccountManager
import app.config.ConfigManager
import com.lanrenor.lib_coin.account.login.ForceLoginActivity
import com.lanrenor.lib_coin.account.login.idleUntil
import com.lanrenor.lib_coin.account.login.weChatAnswers
import com.lanrenor.lib_coin.account.settings.SettingsActivity
import com.lanrenor.lib_coin.dialog.CoinAutoWithDrawDialog
import app.sign.remind.model.UserInfo
import lib.app.core.user.MainPresenterGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.NEWER_REWARD
import stubserver.ServerTest
import stubserver.User

/** Launches after the first: a launch was recorded before (FirstLaunchChecker reads it once per class). */
@RunWith(RobolectricTestRunner::class)
class LaterLaunchTest : ServerTest() {
    @Before
    fun launchedBefore() {
        Preferences.getInstance().putLong("last_launch_time", 1L)
        // The server's config lets the login go on without the storage and phone permissions.
        ConfigManager.fetchConfig()
    }

    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A WeChat user logged in on this device (one WeChat login works per test class). */
    private fun loggedIn(): User {
        val user = server.state.newUser("微信用户").apply { wechat = "wx" }
        AccountManager.saveLogin(server.state.newToken(user), UserInfo(user.memberId, user.nickname, "", 0), false, true, false)
        return user
    }

    @Test
    fun notLoggedInTheLaunchForcesTheLoginThenGoesOnToMain() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val login = shadowOf(launch).nextStartedActivityForResult
        assertEquals(ForceLoginActivity::class.java.name, login.intent.component?.className)
        while (started() != null) {}

        val screen = Robolectric.buildActivity(ForceLoginActivity::class.java, login.intent).setup().get()
        screen.findViewById<View>(R.id.login).performClick()
        weChatAnswers()
        idleUntil { screen.isFinishing }
        assertTrue(AccountManager.isLoggedIn())
        shadowOf(launch).receiveResult(login.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        assertEquals(MainActivity::class.java.name, started()?.component?.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun aLinkTheLaunchCarriesOpensItsPageInsteadOfMain() {
        loggedIn()
        while (started() != null) {}
        val intent = Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)
            .putExtra("url", "coinapp://m.coinapp.example/account/settings")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // The splash ad shows for its seconds, then the launch goes on.
        idleUntil { started()?.also { next = it } != null }

        assertEquals(SettingsActivity::class.java.name, next?.component?.className)
        assertEquals(null, started())
        assertTrue(launch.isFinishing)
    }

    @Test
    fun aLoggedInNewUserIsOfferedTheAutomaticWithdrawalOfTheNewUserReward() {
        val user = loggedIn().apply { earn("新人红包", NEWER_REWARD, server.state.now()) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.any { it is CoinAutoWithDrawDialog } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CoinAutoWithDrawDialog>().single()
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        idleUntil { MainPresenterGate.isPaid() }

        assertTrue(MainPresenterGate.isPaid())
        assertEquals(1, user.withdrawals.size)
    }
}
