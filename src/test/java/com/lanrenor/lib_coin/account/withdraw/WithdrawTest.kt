package com.lanrenor.lib_coin.account.withdraw

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.coin.core.AccountManager
import app.coin.core.common.event.SignRemindDialogEvent
import app.coin.core.account.WithdrawPresenter
import app.reward.coin.logic.account.history.WithdrawItem
import app.sign.remind.model.ApiRequestBuilder
import app.sign.remind.model.UserInfo
import app.util.JsonUtil
import com.google.gson.JsonParser
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.withdraw.history.WithDrawableHistoryCash
import com.lanrenor.lib_coin.account.withdraw.history.WithdrawHistoryActivity
import com.lanrenor.lib_coin.account.withdraw.realname.RealNameActivity
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.dialog.WithDrawResDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.UNVERIFIED_MAX_CASH
import com.blankj.utilcode.constant.PermissionConstants
import com.rallebex.lib.app_proxy.app.AppProxy
import stubserver.User
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer().start()
        System.setProperty(ApiRequestBuilder.BASE_URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(ApiRequestBuilder.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Logs in with WeChat as the app does after the code comes back, and gives the user [coins]. */
    private fun loginWith(coins: Long): User {
        // Waits for the visitor session app start may be making, so it can't replace this login.
        AccountManager.prepare()
        val json = ApiRequestBuilder.create().path("/account/loginWechat").param("code", "wx-test").send()
        val token = JsonParser.parseString(json).asJsonObject.get("token").asString
        AccountManager.saveLogin(token, JsonUtil.fromJson(json, UserInfo::class.java), false, true, false)
        val user = server.state.users.getValue(AccountManager.getUserId())
        // The login credited the new-user reward; the balance is made [coins].
        user.earn("任务", coins - user.coins, System.currentTimeMillis())
        return user
    }

    private fun waitFor(what: () -> Boolean) = assertTrue(idleUntil(what))

    private fun openWithdraw(): NewWithdrawActivity {
        val activity = Robolectric.buildActivity(NewWithdrawActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.group).visibility == View.VISIBLE }
        return activity
    }

    private fun option(activity: NewWithdrawActivity, coins: Long): WithdrawItem =
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).let {
            @Suppress("UNCHECKED_CAST")
            (it.adapter as com.chad.library.adapter.base.BaseQuickAdapter<WithdrawItem, *>).data.first { o -> o.coin == coins }
        }

    @Test
    fun withdrawingAnAffordableOptionTakesItsCoinsAndShowsInTheHistory() {
        val user = loginWith(5000)
        val activity = openWithdraw()
        assertEquals("5000", activity.findViewById<TextView>(R.id.my_coin).text.toString())
        val item = option(activity, 3000)
        assertEquals(1, item.status)

        activity.getPresenter(WithdrawPresenter::class.java).withdraw(activity, item, false)
        waitFor { activity.findViewById<TextView>(R.id.my_coin).text.toString() == "2000" }
        assertEquals(2000L, user.coins)
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())

        val history = Robolectric.buildActivity(WithdrawHistoryActivity::class.java).setup().get()
        waitFor { history.data != null }
        val cash = history.adapter.getPage(1) as WithDrawableHistoryCash
        waitFor { cash.adapter.data.isNotEmpty() }
        assertEquals("0.30元", cash.adapter.data[0].content)
        assertEquals(2000L, history.data!!.coinBalance())
    }

    @Test
    fun aSuccessfulWithdrawalOpensThePopupWithItsAmountWhoseVideoAsksForTheSignReminder() {
        loginWith(5000)
        val activity = openWithdraw()
        activity.getPresenter(WithdrawPresenter::class.java).withdraw(activity, option(activity, 3000), false)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WithDrawSuccDialogActivity::class.java.name, started.component!!.className)
        assertEquals(30L, started.getLongExtra("cash", 0))

        val reminders = ArrayList<SignRemindDialogEvent>()
        val subscriber = object {
            @Subscribe
            fun on(event: SignRemindDialogEvent) {
                reminders.add(event)
            }
        }
        EventBus.getDefault().register(subscriber)
        try {
            val popup = Robolectric.buildActivity(WithDrawSuccDialogActivity::class.java, started).setup().get()
            val dialog = popup.supportFragmentManager.fragments.filterIsInstance<WithDrawResDialog>().single()
            assertEquals("￥0.30", dialog.requireView().findViewById<TextView>(R.id.title3).text.toString())
            // The button plays the reward video; watching it through asks for the sign-in reminder.
            dialog.requireView().findViewById<TextView>(R.id.title5).performClick()
            waitFor { reminders.isNotEmpty() }
            assertTrue(reminders.single().show)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @Test
    fun aPopupWithoutAnAmountClosesAtOnce() {
        val popup = Robolectric.buildActivity(WithDrawSuccDialogActivity::class.java).setup().get()
        assertTrue(popup.isFinishing)
    }

    @Test
    fun anOptionBeyondTheBalanceShowsTheServersRefusal() {
        val user = loginWith(500)
        val activity = openWithdraw()
        val item = option(activity, 10000)
        // Too few coins is the apply's refusal, not a status: the option asks no real name.
        assertEquals(1, item.status)

        activity.getPresenter(WithdrawPresenter::class.java).withdraw(activity, item, false)
        waitFor { ShadowToast.getTextOfLatestToast() == "金币不足" }
        assertEquals(500L, user.coins)
        assertTrue(user.withdrawals.isEmpty())
    }

    private fun tapTips(label: String) {
        val button = { ShadowDialog.getShownDialogs().filterIsInstance<TipsDialog>().filter { it.isShowing }
            .flatMap { listOf(it.findViewById<TextView>(R.id.tips_positive), it.findViewById(R.id.tips_negative)) }
            .lastOrNull { it.text.toString() == label } }
        waitFor { button() != null }
        button()!!.performClick()
    }

    @Test
    fun anOptionNeedingARealNameOffersTheCheckAndGivenUpPaysTheSmallerSum() {
        shadowOf(AppProxy.getApp()).grantPermissions(
            *PermissionConstants.getPermissions(PermissionConstants.STORAGE),
            *PermissionConstants.getPermissions(PermissionConstants.PHONE)
        )
        val user = loginWith(60000)
        val activity = openWithdraw()
        val item = option(activity, 50000)
        assertEquals(0, item.status)
        val grid = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val position = (grid.adapter as com.chad.library.adapter.base.BaseQuickAdapter<WithdrawItem, *>).data.indexOf(item)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        tapTips("我知道了")
        tapTips("放弃认证")
        tapTips("仍要提现")
        waitFor { user.withdrawals.isNotEmpty() }
        assertEquals(UNVERIFIED_MAX_CASH, user.withdrawals.single().cash)
        assertEquals(10000L, user.coins)
    }

    @Test
    fun realNameFormRefusesA14CharacterIdBeforeAnyRequest() {
        loginWith(0)
        val activity = Robolectric.buildActivity(RealNameActivity::class.java).setup().get()
        val submit = activity.findViewById<Button>(R.id.btn_withdraw)
        activity.findViewById<EditText>(R.id.et_name).setText("张三")
        activity.findViewById<EditText>(R.id.et_mobile).setText("13800138000")
        activity.findViewById<EditText>(R.id.et_idNum).setText("11010519491231")
        assertFalse(submit.isEnabled)
        assertFalse(server.calls.contains("/user/realName"))

        activity.findViewById<EditText>(R.id.et_idNum).setText("110105194912310021")
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitFor { activity.isFinishing }
        assertEquals("实名认证完成~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anIdOfAnotherAccountLeadsToAFraudReport() {
        server.state.newUser("other").realName = mapOf("id_num" to "110105194912310021")
        val user = loginWith(0)
        val activity = Robolectric.buildActivity(RealNameActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_name).setText("张三")
        activity.findViewById<EditText>(R.id.et_mobile).setText("13800138000")
        activity.findViewById<EditText>(R.id.et_idNum).setText("110105194912310021")
        activity.findViewById<Button>(R.id.btn_withdraw).performClick()

        // The duplicate dialog's "report" sends the fraud report.
        val tips = { ShadowDialog.getShownDialogs().filterIsInstance<TipsDialog>().lastOrNull { it.isShowing } }
        waitFor { tips() != null }
        tips()!!.findViewById<View>(R.id.tips_positive).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "问题反馈成功，请耐心等候~" }
        @Suppress("UNCHECKED_CAST")
        val reports = user.data["feedback"] as List<Pair<Int, String>>
        assertEquals(2, reports.single().first)
        assertTrue(reports.single().second.contains("110105194912310021"))
    }
}
