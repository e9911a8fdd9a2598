package app.coin.core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.coin.core.common.event.LoginEvent
import app.sign.remind.model.ApiRequestBuilder
import app.sign.remind.model.UserInfo
import com.google.gson.JsonParser
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.cancel.CancelActivity
import com.lanrenor.lib_coin.account.settings.SettingsActivity
import com.rallebex.app.crazyvideo.core.components.SchemeFilterActivity
import com.rallebex.app.crazyvideo.core.components.WebActivity
import com.rallebex.app.crazyvideo.wxapi.WXEntryActivity
import com.rallebex.lib.app_proxy.app.AppProxy
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dl.LoginTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ServerTest

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : ServerTest() {
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A WeChat login as the login presenter makes it: visitor session, then the WeChat code. */
    private fun loginWithWeChat(code: String) {
        AccountManager.prepare()
        val json = ApiRequestBuilder.create().path("/visitor/bindWeChat").param("code", code)
            .request(String::class.java).execute(true, false)
        val ret = JsonParser.parseString(json).asJsonObject
        AccountManager.saveLogin(ret["token"].asString,
            UserInfo(ret["member_id"].asLong, ret["nickname"].asString, ret["avatar"].asString, ret["barrel"].asInt),
            ret["is_register"].asBoolean, true, true)
    }

    @Test
    fun settingsRouteOpensSettingsAndLogoutClearsTheAccount() {
        loginWithWeChat("wx-settings")
        assertTrue(AccountManager.isLoggedIn())
        assertTrue(LoginTracker.instance.manager.lastLogin() > 0)

        val host = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("extra", "about:blank")).setup().get()
        assertTrue(RouterManager.getInstance().open("coinapp://m.coinapp.example/account/settings"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component?.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        settings.findViewById<android.view.View>(R.id.logout).performClick()
        waitFor { settings.isFinishing }
        assertTrue(settings.isFinishing)
        assertFalse(AccountManager.isLoggedIn())
        assertTrue(server.calls.contains("/account/logout"))
        assertTrue(LoginTracker.instance.manager.lastLogout() > 0)
    }

    @Test
    fun cancellationNeedsAllThreeClausesTicked() {
        loginWithWeChat("wx-cancel")
        val activity = Robolectric.buildActivity(CancelActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        val boxes = (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.cb_ok) }

        boxes[0].isChecked = true
        boxes[1].isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_cancel_use).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(server.calls.contains("/account/cancel"))
        assertTrue(AccountManager.isLoggedIn())

        boxes[2].isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_cancel_use).performClick()
        waitFor { activity.isFinishing }
        assertTrue(server.calls.contains("/account/cancel"))
        assertFalse(AccountManager.isLoggedIn())

        // The cancelled WeChat cannot sign in again within 7 days (-128).
        val error = runCatching { loginWithWeChat("wx-cancel") }.exceptionOrNull() as app.base.net.ApiException
        assertEquals(-128, error.code)
    }

    class Receiver {
        var code: String? = null

        @Subscribe
        fun onLogin(event: LoginEvent) {
            code = event.code
        }
    }

    @Test
    fun weChatAnswersAnAuthRequestThroughTheCallbackScreen() {
        val receiver = Receiver()
        EventBus.getDefault().register(receiver)
        AccountManager.getWxApi().sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "null" })
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(AppProxy.getApp()).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        assertNotNull(receiver.code)
        EventBus.getDefault().unregister(receiver)
    }

    @Test
    fun schemeRouterOpensAnAppLinkInTheInAppBrowser() {
        val host = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("extra", "about:blank")).setup().get()
        SchemeFilterActivity.Companion.openUri(host, Uri.parse("https://m.coinapp.example/page/help"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        assertEquals("https://m.coinapp.example/page/help", started.getStringExtra("extra"))
    }
}
