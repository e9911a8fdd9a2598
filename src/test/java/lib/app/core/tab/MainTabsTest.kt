package lib.app.core.tab

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.base.kit.common.storage.Preferences
import app.config.ConfigManager
import com.lanrenor.lib_coin.dialog.CloseFakeNotificationDialog
import com.lanrenor.lib_coin.tab.TabChildFragment
import com.rallebex.app.crazyvideo.R
import com.rallebex.app.crazyvideo.tab.ConfigNavBottomGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ServerTest

@RunWith(RobolectricTestRunner::class)
class MainTabsTest : ServerTest() {
    class PageFragment : TabChildFragment() {
        override fun onCreateView(i: android.view.LayoutInflater, c: android.view.ViewGroup?, s: Bundle?) = FrameLayout(requireContext())
    }

    class Host : AppCompatActivity() {
        lateinit var controller: TabController
        val changes = ArrayList<Pair<String?, String>>()
        var theme: Boolean? = false

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_main)
            val bar = findViewById<ConfigNavBottomGroup>(R.id.icons_bg)
            bar.bind(ConfigManager.getConfig()) { controller.select(it!!) }
            val tabs = ConfigManager.getConfig().bottom_nav.map { TabController.TabItem(it.jump, PageFragment::class.java) }
            controller = TabController(supportFragmentManager, bar, findViewById(R.id.content), *tabs.toTypedArray())
            controller.setTabListener(object : TabController.Listener {
                override fun onThemeChanged(light: Boolean?) { theme = light }
                override fun onLightChanged(light: Boolean) {}
                override fun onTabChanged(preTab: String?, currentTab: String, lastDuration: Long) {
                    changes.add(preTab to currentTab)
                    bar.switchTab(preTab, currentTab)
                }
            })
            bar.defaultTab?.let { controller.select(it) }
        }
    }

    @Test
    fun theBarShowsTheFetchedTabsAndATapSwitchesThePage() {
        ConfigManager.fetchConfig()
        val keys = server.state.bottomNav.map { it.second }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val bar = activity.findViewById<ConfigNavBottomGroup>(R.id.icons_bg)

        assertEquals(keys, (0 until bar.childCount).map { bar.getChildAt(it).tag })
        val first = keys.first()
        assertEquals(first, activity.controller.currentTab())
        assertTrue(bar.findViewWithTag<View>(first).isSelected)

        val other = keys.first { it != first }
        bar.findViewWithTag<View>(other).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(other, activity.controller.currentTab())
        assertEquals(listOf(null to first, first to other), activity.changes)
        assertTrue(bar.findViewWithTag<View>(other).isSelected)
        assertFalse(bar.findViewWithTag<View>(first).isSelected)
        val fm = activity.supportFragmentManager
        assertTrue(fm.findFragmentByTag(first)!!.isHidden)
        assertTrue(fm.findFragmentByTag(other)!!.isVisible)

        // A key the bar has no page for changes nothing.
        activity.controller.select("no_such_tab")
        assertEquals(other, activity.controller.currentTab())
    }

    @Test
    fun closingTheFakeNotificationStoresTheChosenInterval() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        CloseFakeNotificationDialog().show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CloseFakeNotificationDialog>().single()
        val root = dialog.requireView()
        root.findViewById<CheckBox>(R.id.cb_ok).isChecked = true
        assertEquals("关闭7天", root.findViewById<android.widget.TextView>(R.id.btn_ok).text.toString())
        root.findViewById<View>(R.id.btn_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(7, Preferences.getInstance().getInt("close_fake_notification_interval", 0))
        assertTrue(Preferences.getInstance().getLong("close_fake_notification_time", 0) > 0)
    }
}
