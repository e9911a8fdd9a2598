package com.lanrenor.lib_coin.core.components

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.lanrenor.lib_coin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TipsDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun showsTitleAndCallsConfirm() {
        var confirmed = 0
        val dialog = TipsDialog.BUILDER()
            .setTitle("未检测到微信")
            .setMessage("请安装微信之后，再次登录")
            .setPositiveText("我已知晓")
            .onPositiveClick { _, _ -> confirmed++; false }
            .create(activity)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("未检测到微信", dialog.findViewById<TextView>(R.id.tips_title).text.toString())
        assertEquals("请安装微信之后，再次登录", dialog.findViewById<TextView>(R.id.tips_message).text.toString())
        dialog.findViewById<TextView>(R.id.tips_positive).performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun listenerReturningTrueKeepsDialogOpen() {
        var declined = false
        val dialog = TipsDialog.BUILDER()
            .setTitle("温馨提示")
            .setNegativeText("放弃奖励")
            .onNegativeClick { _, _ -> declined = true; true }
            .create(activity)
        dialog.show()

        dialog.findViewById<TextView>(R.id.tips_negative).performClick()
        assertTrue(declined)
        assertTrue(dialog.isShowing)
    }
}
