package com.rallebex.app.crazyvideo

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import dl.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startRunsApplicationProxy() {
        val app = RuntimeEnvironment.getApplication()
        val logDir = app.getExternalFilesDir("log")!!
        val deadline = System.currentTimeMillis() + 10_000
        var text = ""
        while (!text.contains("/applog:!!") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            text = logDir.listFiles { f: File -> f.name.startsWith("Lumora") }.orEmpty().joinToString { f -> f.readText() }
        }
        assertTrue("hourly log: $text", text.contains("/applog:!!"))

        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertEquals(activity, ActivityTracker.instance.top())
    }
}
