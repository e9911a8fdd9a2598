package com.lanrenor.lib_coin.sub_adhelper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanrenor.lib_coin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class TipAdDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun nativeAdShowsInItsContainerAndUnlocksTheButtons() {
        var confirmed = 0
        val dialog = TipAdDialog("提现", "观看广告后提现", "确定", { confirmed++ }, {}, "取消")
        dialog.show(activity.supportFragmentManager)
        // The dialog is laid out; the ad's answer still waits on the main looper.
        activity.supportFragmentManager.executePendingTransactions()
        val view = dialog.requireView()
        val ok = view.findViewById<TextView>(R.id.btn_ok)
        val container = view.findViewById<ViewGroup>(R.id.ad_container)
        assertFalse(ok.isEnabled)

        idleUntil { ok.isEnabled && container.childCount > 0 }

        assertTrue(ok.isEnabled)
        assertTrue("AD" in texts(container))
        ok.performClick()
        assertEquals(1, confirmed)
    }
}
