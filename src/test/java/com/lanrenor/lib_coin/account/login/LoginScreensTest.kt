package com.lanrenor.lib_coin.account.login

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.coin.core.AccountManager
import app.coin.core.common.event.LoginEvent
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.rallebex.app.crazyvideo.wxapi.WXEntryActivity
import com.rallebex.lib.app_proxy.app.AppProxy
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.CANCEL_LOCK_MS
import stubserver.ServerTest

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest : ServerTest() {
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** WeChat (the stand-in) answers the auth request through the app's callback screen. */
    private fun weChatAnswers() {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(AppProxy.getApp()).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    /** A WeChat whose account was cancelled [ago] milliseconds back. */
    private fun cancelledWeChat(code: String, ago: Long): String {
        server.state.newUser("微信用户").apply {
            wechat = code
            cancelled = true
            data["cancelled_at"] = server.state.now() - ago
        }
        return code
    }

    private fun latestTipsMessage(): String? {
        val dialog = ShadowDialog.getLatestDialog() as? TipsDialog ?: return null
        return if (dialog.isShowing) dialog.findViewById<TextView>(R.id.tips_message).text.toString() else null
    }

    @Test
    fun tappingLoginSavesTheAccountAndReturnsOk() {
        AccountManager.prepare()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.login).performClick()
        weChatAnswers()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AccountManager.isLoggedIn())
        val saved = server.state.tokens.getValue(AccountManager.getToken()!!)
        assertEquals(saved, AccountManager.getUserInfo()!!.memberId)
        assertTrue(server.state.users.getValue(saved).wechat != null)
        controller.destroy()
    }

    @Test
    fun aCancelledAccountShowsItsDialogAndAnOlderOneAsksToReRegister() {
        AccountManager.prepare()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()

        EventBus.getDefault().post(LoginEvent(cancelledWeChat("wx-cancelled-today", 0)))
        val cancelled = activity.getString(R.string.coin__user_has_cancelled)
        idleUntil { latestTipsMessage() == cancelled }
        assertEquals(cancelled, latestTipsMessage())
        assertFalse(AccountManager.isLoggedIn())
        assertFalse(activity.isFinishing)

        EventBus.getDefault().post(LoginEvent(cancelledWeChat("wx-cancelled-long-ago", CANCEL_LOCK_MS + 1000)))
        val reRegister = activity.getString(R.string.coin__user_need_reregister)
        idleUntil { latestTipsMessage() == reRegister }
        assertEquals(reRegister, latestTipsMessage())
        assertFalse(AccountManager.isLoggedIn())
        controller.destroy()
    }
}
