package com.lanrenor.lib_coin.weather

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.settings.SettingsActivity
import com.rallebex.app.crazyvideo.weather.TabWeatherFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherFragmentTest {

    @Test
    fun weatherTabShowsItsPageAndItsSettingsEntryOpensSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TabWeatherFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.findViewById<FrameLayout>(R.id.content_container)
        assertTrue(page.childCount > 0)
        val settings = ArrayList<View>().also { page.findViewsWithText(it, "Settings", View.FIND_VIEWS_WITH_TEXT) }
        (settings.single() as TextView).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
