package com.lanrenor.lib_coin.widget

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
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
class TreasureBoxTest {

    @Test
    fun theBoxOpensWithOneTapOnceItsCountdownEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = TreasureBox(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(box)
        var opened = 0
        box.setTreasureBoxRewardListener(object : TreasureBox.TreasureBoxRewardListener {
            override fun onBoxOpened() { opened++ }
            override fun onBoxClicked() {}
        })
        val lottie = box.findViewById<LottieAnimationView>(R.id.lottie_anim)

        box.setTimeGap(1)
        // The countdown shows and taps are off until it ends.
        assertEquals("00:01", box.findViewById<TextView>(R.id.treasure_box_count).text.toString())
        assertFalse(lottie.isEnabled)
        val end = System.currentTimeMillis() + 10_000
        while (!lottie.isEnabled && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(lottie.isEnabled)

        lottie.performClick()
        assertEquals(1, opened)
        // Opening turns taps off again until the next countdown.
        assertFalse(lottie.isEnabled)
    }
}
