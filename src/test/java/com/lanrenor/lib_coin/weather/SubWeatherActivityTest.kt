package com.lanrenor.lib_coin.weather

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubWeatherActivityTest {

    @Test
    fun weatherPageShowsAndItsSettingsEntryOpensSettings() {
        val controller = Robolectric.buildActivity(SubWeatherActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        val page = activity.findViewById<FrameLayout>(R.id.weather_container)
        assertTrue(page.childCount > 0)
        val settings = ArrayList<View>().also { page.findViewsWithText(it, "Settings", View.FIND_VIEWS_WITH_TEXT) }
        (settings.single() as TextView).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.findViewById<TextView>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
