package com.rallebex.app.crazyvideo.activity

import android.content.Intent
import android.widget.ImageView
import com.rallebex.app.crazyvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ServerTest

@RunWith(RobolectricTestRunner::class)
class ShowImageActivityTest : ServerTest() {

    @Test
    fun showsTheImageItIsGivenAndATapCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowImageActivity::class.java)
            .putExtra("res", R.drawable.bg_focus)
        val activity = Robolectric.buildActivity(ShowImageActivity::class.java, intent).setup().get()
        val image = activity.findViewById<ImageView>(R.id.iv_head)

        assertEquals(R.drawable.bg_focus, shadowOf(image.drawable).createdFromResId)
        assertFalse(activity.isFinishing)
        image.performClick()
        assertTrue(activity.isFinishing)
    }
}
