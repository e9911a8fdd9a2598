package com.rallebex.app.crazyvideo

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.coin.core.AccountManager
import app.base.kit.common.storage.Preferences
import app.config.ConfigManager
import lib.apk.info.ApkInfo
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.Utils
import com.lanrenor.lib_coin.account.login.LoginActivity
import com.lanrenor.lib_coin.account.login.weChatAnswers
import com.lanrenor.lib_coin.core.components.ExitAppDialog
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.dialog.NewUserDialog
import com.lanrenor.lib_coin.dialog.WelComeDialog
import com.rallebex.app.crazyvideo.tab.ConfigNavBottomGroup
import com.rallebex.app.crazyvideo.tab.novel.NovelProxy
import lib.app.core.account.RewardState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.NEWER_REWARD
import stubserver.ServerTest
import stubserver.idleUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartPathTest : ServerTest() {

    private fun consentDialog(): WelComeDialog {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        return ShadowDialog.getLatestDialog() as WelComeDialog
    }

    @Before
    fun freshProcess() {
        // RewardState lives for the process; each test starts as a new one.
        RewardState.newCur = null
        RewardState.newCon = null
        RewardState.coinNum = null
        RewardState.taskFinishTip = null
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
        // The granted permissions need no dialog.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<TipsDialog>().none { it.isShowing })
    }

    /** Answers the permission screen the launch opened with "deny". */
    private fun refuse() {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        idleUntil { (shadowOf(app).nextStartedActivity?.takeIf { it.component?.className?.endsWith("UtilsTransActivity") == true } ?: next).also { next = it } != null }
        val type = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        val screen = Robolectric.buildActivity(type, next).setup().get()
        val request = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tipsTitle() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tips_title).text.toString()

    @Test
    fun refusedPermissionsAskAgainThreeTimesThenTellWhereToGrantThem() {
        // utilcode keeps its first Application (its own provider gives it the app on a device).
        Utils.init(RuntimeEnvironment.getApplication())
        server.state.data["f_p"] = true
        ConfigManager.fetchConfig()
        consentDialog().findViewById<View>(R.id.btn_double_agree).performClick()
        repeat(LaunchActivity.MAX_PERMISTION) {
            refuse()
            assertEquals("请赋予权限", tipsTitle())
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tips_positive).performClick()
        }
        refuse()
        assertEquals("无法申请权限", tipsTitle())
        val app = RuntimeEnvironment.getApplication()
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun theMainScreenShowsTheFetchedTabsAndATapSwitchesThePage() {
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
        // The video tab's bar is dark under its white labels.
        bar.findViewWithTag<View>("video").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0xFF000102.toInt(), (bar.background as ColorDrawable).color)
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

    @Test
    fun aDownloadedApkOpensTheInstallerThroughTheFileProvider() {
        val apk = File(Environment.getExternalStorageDirectory(), "Download/game.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("apkInfo", ApkInfo("com.example.game", apk.path))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        val install = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("content", install.data!!.scheme)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private fun serverUser() = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))

    /** Forgets the activities started so far. */
    private fun drainStarted(activity: Activity) {
        while (shadowOf(activity).nextStartedActivity != null) {}
        while (shadowOf(activity).nextStartedActivityForResult != null) {}
    }

    @Test
    fun backWithUnclaimedCoinsOffersThemAndItsButtonOpensTheCoinTab() {
        AccountManager.prepare()
        // The visitor bound WeChat, so the new-user task's coins wait to be claimed.
        serverUser().wechat = "wx"
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.controller!!.select("coin")
        idleUntil { RewardState.newCon != null }
        activity.controller!!.select("luck")
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ExitAppDialog>().single()
        assertEquals("领金币", dialog.btnOkText)
        drainStarted(activity)
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        controller.newIntent(next)
        assertEquals("coin", activity.controller!!.currentTab())
    }

    @Test
    fun aVisitorIsOfferedTheNewUserRewardWhichTheLoginCredits() {
        AccountManager.prepare()
        // The server's config lets the login go on without the storage and phone permissions.
        ConfigManager.fetchConfig()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog() is NewUserDialog }
        val dialog = ShadowDialog.getLatestDialog() as NewUserDialog
        drainStarted(controller.get())
        dialog.findViewById<View>(R.id.new_user_login).performClick()

        val login = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, login.intent).setup().get()
        drainStarted(screen)
        screen.findViewById<View>(R.id.login).performClick()
        weChatAnswers()
        idleUntil { AccountManager.isLoggedIn() }
        // The first WeChat login of a user without coins credits the reward the dialog offered.
        assertEquals(NEWER_REWARD, serverUser().coins)
    }
}
