package com.rallebex.app.crazyvideo.core.components

import android.os.Looper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rallebex.app.crazyvideo.R
import com.rallebex.app.crazyvideo.core.widget.DWebview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabWebFragmentTest {

    @Test
    fun webTabLoadsItsUrlAndBackStepsThroughItsHistory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = TabWebFragment().apply { arguments = Bundle().apply { putString("url", "https://example.test/tab") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val web = tab.requireView().findViewById<DWebview>(R.id.web_view)
        assertEquals("https://example.test/tab", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertFalse(tab.onBackPress())
        // Web links stay in the tab's web view.
        assertFalse(TabWebViewClient(activity).shouldOverrideUrlLoading(web, "https://example.test/next"))

        shadowOf(web).setCanGoBack(true)
        assertTrue(tab.onBackPress())
        assertEquals(1, shadowOf(web).goBackInvocations)
    }

}
