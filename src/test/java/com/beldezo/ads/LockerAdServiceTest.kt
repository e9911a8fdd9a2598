package com.beldezo.ads

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.locker.LockScreenActivity
import com.beldezo.startup.LockerUILibInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LockerAdServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theLockScreenGetsItsAdFromTheAppsServiceThroughARouter() {
        // ARouter, set up at start from the build's route tables, hands the locker the app's services.
        assertTrue(LockerAdServiceManager.instance.service is AdServiceImpl)

        // What the androidx startup provider runs; then the screen goes off.
        androidx.startup.AppInitializer.getInstance(app).initializeComponent(LockerUILibInitializer::class.java)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, started.component?.className)

        Robolectric.buildActivity(LockScreenActivity::class.java, started).setup()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals("AD", (ad.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString())
        assertTrue(AnalyticsTracker.recorded().any { it.name == "locker_show" })
    }
}
