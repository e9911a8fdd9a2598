package app.live

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPWidgetFactory
import dl.AppConfig
import host.live.LiveHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.internal.content.base.callback.LiveInitCallback

@RunWith(RobolectricTestRunner::class)
class LiveServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun liveLoadsAtStartFromTheAppsSettings() {
        // The app's start read its live settings (assets/SDK_Setting.json) and began loading the plugin.
        assertEquals(100001, AppConfig.liveConfig!!.aid)
        assertTrue(LiveService.INSTANCE.isEnabled)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LiveService.INSTANCE.isAvailable)
    }

    @Test
    fun handsOutEntranceViewAfterPluginReportsLoaded() {
        // The app starts with no live settings, which turns the service off; here the host chose live.
        AppConfig.liveConfig = DPSdkConfig.LiveConfig().apply { aid = 1128; clientKey = "key" }
        val service = LiveService.INSTANCE
        service.enabled = true
        service.init(app)
        var view: View? = null
        var failed = false
        val callback = object : IDPWidgetFactory.ILiveEntranceCallback {
            override fun onEntranceViewCreated(v: View) { view = v }
            override fun onFailed() { failed = true }
        }
        service.requestEntranceView(app, callback)
        assertEquals(null, view)

        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(service.isAvailable)
        assertFalse(failed)
        assertEquals("LIVE", (view as TextView).text.toString())
        // The init guard counts per plugin name, and a finished init clears the count.
        val prefs = app.getSharedPreferences("dp_live", Context.MODE_PRIVATE)
        assertEquals(setOf("LIVE_INITcom.byted.live"), prefs.all.keys)
        assertEquals(0, prefs.getInt("LIVE_INITcom.byted.live", -1))
    }

    @Test
    fun liveInitIsRefusedAfterThreeUnfinishedInits() {
        AppConfig.liveConfig = DPSdkConfig.LiveConfig().apply { aid = 1128; clientKey = "key" }
        app.getSharedPreferences("dp_live", Context.MODE_PRIVATE).edit().putInt("LIVE_INITcom.byted.live", 3).commit()
        var result: Boolean? = null
        LiveHolder.INSTANCE.initLiveSdk(app, object : LiveInitCallback {
            override fun onPluginStateChanged(available: Boolean) { result = available }
        }, javaClass.classLoader!!, "com.byted.live")
        assertEquals(false, result)
    }
}
