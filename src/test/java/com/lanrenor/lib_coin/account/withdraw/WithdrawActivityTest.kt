package com.lanrenor.lib_coin.account.withdraw

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.coin.core.AccountManager
import app.coin.core.account.WithdrawPresenter
import app.reward.coin.logic.account.history.WithdrawItem
import app.sign.remind.model.ApiRequestBuilder
import app.sign.remind.model.UserInfo
import app.util.JsonUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.sub_adhelper.TipAdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.NEWER_REWARD
import stubserver.ServerTest
import stubserver.idleUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest : ServerTest() {
    @Test
    fun theOldWithdrawScreenRefusesTooFewCoinsAndPaysWithEnough() {
        // A WeChat login, as the app makes once the code comes back; with its new-user reward and a task the user holds 5000 coins.
        AccountManager.prepare()
        val json = ApiRequestBuilder.create().path("/account/loginWechat").param("code", "wx-test").send()
        AccountManager.saveLogin(JsonParser.parseString(json).asJsonObject.get("token").asString, JsonUtil.fromJson(json, UserInfo::class.java), false, true, false)
        val user = server.state.users.getValue(AccountManager.getUserId())
        user.earn("任务", 5000 - NEWER_REWARD, System.currentTimeMillis())

        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.group).visibility == View.VISIBLE })
        val myCoin = activity.findViewById<TextView>(R.id.my_coin)
        assertEquals("5000", myCoin.text.toString())
        assertEquals("5000", activity.findViewById<TextView>(R.id.today_coin).text.toString())
        // The red packet still frozen, in yuan.
        assertEquals("88", activity.findViewById<TextView>(R.id.thaw_money).text.toString())

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val items = (list.adapter as BaseQuickAdapter<WithdrawItem, *>).data
        activity.getPresenter(WithdrawPresenter::class.java).withdraw(activity, items.first { it.coin == 10000L }, false)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "金币不足" })
        assertEquals(5000L, user.coins)

        // The affordable option's cell asks first; confirming pays it out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        list.findViewHolderForAdapterPosition(items.indexOfFirst { it.coin == 3000L })!!.itemView.performClick()
        val fm = activity.supportFragmentManager
        assertTrue(idleUntil { fm.fragments.any { it is TipAdDialog } })
        val ok = fm.fragments.filterIsInstance<TipAdDialog>().single().requireView().findViewById<TextView>(R.id.btn_ok)
        assertTrue(idleUntil { ok.isEnabled })
        ok.performClick()
        assertTrue(idleUntil { myCoin.text.toString() == "2000" })
        assertEquals(2000L, user.coins)
    }
}
