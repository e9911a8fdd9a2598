package com.lanrenor.lib_coin.push

import android.app.Activity
import android.view.View
import app.base.kit.common.storage.Preferences
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.dialog.WelComeDialog
import com.vivo.push.PushClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ServerTest
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class PushStarterTest : ServerTest() {
    @Test
    fun pushStartsOnConsentAndTheServerKeepsTheRegId() {
        val push = PushClient.getInstance(RuntimeEnvironment.getApplication())
        // Before the user agrees, push stays off.
        assertNull(push.regId)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        WelComeDialog(activity).apply { show() }.findViewById<View>(R.id.btn_double_agree).performClick()

        assertTrue(idleUntil { server.state.users.values.any { it.pushId != null } })
        val regId = push.regId
        assertEquals(listOf(regId), server.state.users.values.mapNotNull { it.pushId })
        assertTrue(idleUntil { Preferences.getInstance().getString("vivo_push_id", null) == regId })
    }
}
