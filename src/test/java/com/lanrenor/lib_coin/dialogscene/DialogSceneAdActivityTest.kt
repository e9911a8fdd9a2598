package com.lanrenor.lib_coin.dialogscene

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import app.coin.base.data.event.CoinEvent2
import app.base.net.ApiException
import app.coin.core.AccountManager
import app.sign.remind.model.ApiRequestBuilder
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.sub_adhelper.SceneCoinAdDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.BALL_COINS
import stubserver.CORNUCOPIA_COINS
import stubserver.ERR_CANNOT_DOUBLE_SCENE
import stubserver.ERR_NOT_YET
import stubserver.ServerTest
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class DialogSceneAdActivityTest : ServerTest() {
    private fun serverUser() = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))

    private fun launch(sceneId: String) =
        Robolectric.buildActivity(DialogSceneAdActivity::class.java, Intent().putExtra("sceneId", sceneId)).setup().get()

    private fun shownDialog(activity: DialogSceneAdActivity): SceneCoinAdDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<SceneCoinAdDialog>().lastOrNull { it.view != null && !it.isRemoving }

    private fun button(dialog: SceneCoinAdDialog?) = dialog?.view?.findViewById<TextView>(R.id.tv_times_ok)?.text?.toString()

    private fun errorCode(block: () -> Unit): Int = try {
        block(); 0
    } catch (e: ApiException) {
        e.code
    }

    class Events {
        val got = ArrayList<Int>()
        @Subscribe
        fun on(e: CoinEvent2) { got += e.type }
    }

    @Test
    fun sceneRewardDoubledByTheVideoGrantsTwiceTheCoinsOnce() {
        AccountManager.prepare()
        val start = serverUser().coins
        val events = Events().also { EventBus.getDefault().register(it) }
        val activity = launch("scene_suspend_ball")

        // The scene's coins are granted with its dialog, which then offers the doubling video.
        idleUntil { button(shownDialog(activity)) == "点击去翻倍" }
        assertEquals("点击去翻倍", button(shownDialog(activity)))
        assertEquals(start + BALL_COINS, serverUser().coins)

        shownDialog(activity)!!.requireView().findViewById<LinearLayout>(R.id.ll_times_ok).performClick()
        idleUntil { button(shownDialog(activity)) == "收入囊中" }
        val doubled = shownDialog(activity)!!
        assertEquals("翻倍金币", doubled.requireView().findViewById<TextView>(R.id.text_detail).text.toString())
        assertEquals(start + 2 * BALL_COINS, serverUser().coins)

        doubled.requireView().findViewById<LinearLayout>(R.id.ll_times_ok).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(listOf(2), events.got)
        EventBus.getDefault().unregister(events)

        // The same reward is not doubled again.
        assertEquals(ERR_CANNOT_DOUBLE_SCENE, errorCode {
            ApiRequestBuilder.newBuilder().path("/scene/double").param("event_id", "suspend_ball").param("random", "").send()
        })
        assertEquals(start + 2 * BALL_COINS, serverUser().coins)
    }

    @Test
    fun theTreasureBoxOpensOnceUntilItsCountdownEnds() {
        AccountManager.prepare()
        val start = serverUser().coins
        val activity = launch("scene_cornucopia")
        idleUntil { button(shownDialog(activity)) == "点击去翻倍" }
        assertEquals(start + CORNUCOPIA_COINS, serverUser().coins)

        // A second opening before the countdown ends grants nothing.
        assertEquals(ERR_NOT_YET, errorCode {
            ApiRequestBuilder.newBuilder().path("/scene/reward").param("event_id", "cornucopia").param("ad_state", 3).send()
        })
        assertEquals(start + CORNUCOPIA_COINS, serverUser().coins)
    }
}
