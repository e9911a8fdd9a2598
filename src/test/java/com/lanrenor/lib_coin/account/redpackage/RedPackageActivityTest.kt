package com.lanrenor.lib_coin.account.redpackage

import android.view.View
import android.widget.TextView
import app.coin.core.AccountManager
import com.lanrenor.lib_coin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.COINS_PER_FEN
import stubserver.RED_PACKET_FEN
import stubserver.ServerTest
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class RedPackageActivityTest : ServerTest() {
    @Test
    fun eachWatchedVideoThawsAPartAndTheLastTurnsThePacketIntoCoinsThenTheSuccessPageOpens() {
        AccountManager.prepare()
        val user = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))
        val activity = Robolectric.buildActivity(RedPackageActivity::class.java).setup().get()
        val money = activity.findViewById<TextView>(R.id.money)
        assertTrue(idleUntil { money.text.toString() == "88.00" })

        val fm = activity.supportFragmentManager
        fun thaw() {
            activity.findViewById<View>(R.id.btn_thaw).performClick()
            idleUntil { fm.fragments.lastOrNull() is TipsAdDialog }
            val tip = fm.fragments.last().requireView().findViewById<TextView>(R.id.tip_btn_ok)
            assertTrue(idleUntil { tip.isEnabled })
            tip.performClick()
        }
        for (progress in listOf("25.0", "50.0", "75.0")) {
            thaw()
            assertTrue(idleUntil { fm.fragments.lastOrNull() is ThawAdDialog })
            val dialog = fm.fragments.last().requireView()
            assertEquals("当前解冻进度 $progress%", dialog.findViewById<TextView>(R.id.text).text.toString())
            dialog.findViewById<View>(R.id.btn_ok).performClick()
            idleUntil { fm.fragments.none { it is ThawAdDialog } }
        }
        val before = user.coins
        thaw()
        assertTrue(idleUntil { fm.fragments.lastOrNull() is RedPackageRewardAdDialog })
        val coins = RED_PACKET_FEN * COINS_PER_FEN
        assertEquals(before + coins, user.coins)
        val reward = fm.fragments.last().requireView()
        assertEquals("+${coins}金币", reward.findViewById<TextView>(R.id.text).text.toString())
        reward.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals(ThawSucActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}
