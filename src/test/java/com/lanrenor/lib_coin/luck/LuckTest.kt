package com.lanrenor.lib_coin.luck

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.net.ApiException
import app.coin.core.AccountManager
import app.rewardad.LuckContract
import app.sign.remind.model.ApiRequestBuilder
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.sub_adhelper.CoinAdDialog
import com.lanrenor.lib_coin.widget.LuckView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.LuckRoutes
import stubserver.ServerTest
import stubserver.idleUntil
import stubserver.swipeAcross

@RunWith(RobolectricTestRunner::class)
class LuckTest : ServerTest() {
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun user() = server.state.users.values.single { it.data["cards"] != null }

    @Suppress("UNCHECKED_CAST")
    private fun card(id: Long) = (user().data["cards"] as List<LuckRoutes.Card>).single { it.id == id }

    private fun cardsShown(adapter: LuckAdapter) = (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 0 }

    @Test
    fun openedCardLeavesTheListAndScratchingBothAreasGrantsItsRewardThenTheDoubleOnce() {
        val controller = Robolectric.buildActivity(LuckListActivity::class.java).setup()
        val tab = controller.get().supportFragmentManager.findFragmentById(R.id.luck_fragment) as TabLuckFragment
        idleUntil { cardsShown(tab.adapter) > 0 }
        // Each start shows a new banner in place of the last one.
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tab.requireView().findViewById<ViewGroup>(R.id.banner_container_luck).childCount)
        val shown = cardsShown(tab.adapter)
        val id = LuckContract.ListFetcher.fetch().list.first().id
        val before = user().coins

        val detail = Robolectric.buildActivity(LuckDetailActivity::class.java, Intent().putExtra("", id)).setup().get()
        idleUntil { detail.findViewById<TextView>(R.id.coins).text.isNotEmpty() }
        val coins = card(id).coins!!
        assertEquals("$coins", detail.findViewById<TextView>(R.id.coins).text.toString())
        // Opened: gone from the list on screen and from the server's list
        idleUntil { cardsShown(tab.adapter) == shown - 1 }
        assertEquals(shown - 1, cardsShown(tab.adapter))
        assertTrue(LuckContract.ListFetcher.fetch().list.none { it.id == id })

        // One area alone grants nothing
        swipeAcross(detail.findViewById(R.id.luck_view_big))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, user().coins)
        swipeAcross(detail.findViewById(R.id.luck_view_small))
        idleUntil { detail.supportFragmentManager.fragments.any { it is LuckSuccDialog } }
        assertEquals(before + coins, user().coins)
        assertTrue(card(id).claimed)

        // The dialog shows the balance with the card's coins, and offers the video; watched to its end, the reward is granted again
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<LuckSuccDialog>().single()
        assertEquals("我的金币：${before + coins}", dialog.requireView().findViewById<TextView>(R.id.my_coin).text.toString().substringBefore(" ≈"))
        dialog.requireView().findViewById<TextView>(R.id.btn).performClick()
        idleUntil { find(detail.window.decorView, "×") != null }
        shadowOf(Looper.getMainLooper()).idle()
        find(detail.window.decorView, "×")!!.performClick()
        idleUntil { detail.supportFragmentManager.fragments.any { it is CoinAdDialog } }
        assertEquals(before + 2 * coins, user().coins)

        // Only once
        val again = try {
            ApiRequestBuilder.newBuilder().path("/scratch/reward").param("id", id).param("is_double", 1)
                .apply { AccountManager.checkLogin() }.send()
            false
        } catch (e: ApiException) {
            true
        }
        assertTrue(again)
        assertEquals(before + 2 * coins, user().coins)
    }

    @Test
    fun scratchViewCompletesOnceWhenMostOfItIsWiped() {
        val activity = Robolectric.buildActivity(LuckDetailActivity::class.java, Intent().putExtra("", -1L)).get()
        val view = LuckView(activity, null)
        var completed = 0
        view.setComplete { completed++ }
        view.layout(0, 0, 200, 100)
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(0, completed)
        swipeAcross(view)
        swipeAcross(view)
        assertEquals(1, completed)
        assertFalse(view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10f, 10f, 0)))
    }
}
