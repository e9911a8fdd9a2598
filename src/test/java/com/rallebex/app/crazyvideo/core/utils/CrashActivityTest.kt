package com.rallebex.app.crazyvideo.core.utils

import android.app.AlertDialog
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CrashActivityTest {

    @Test
    fun crashScreenShowsTheCrashTextUntilAButtonCloses() {
        val app = RuntimeEnvironment.getApplication()
        CrashActivity.start(app, "java.lang.IllegalStateException: boom")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(CrashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("1.0_java.lang.IllegalStateException: boom", shadowOf(dialog).message.toString())
        assertEquals("崩溃了，请上报崩溃一下信息。", shadowOf(dialog).title.toString())
        // The screen stays while its dialog shows; back does not close the dialog.
        assertFalse(activity.isFinishing)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun closingTheDialogFinishesTheScreen() {
        val activity = Robolectric.buildActivity(CrashActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
