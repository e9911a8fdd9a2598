package com.tencent.ep.shanhuad.adpublic.adbuilder

import android.os.Looper
import com.kwad.sdk.export.model.ContentItem
import com.tencent.ep.shanhuad.adpublic.ADError
import com.tencent.ep.shanhuad.adpublic.models.AdID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ADContentAllianceTest {
    @Test
    fun loadsTheKuaishouContentPageForThePosition() {
        val events = ArrayList<String>()
        val alliance = ADContentAlliance()
        alliance.load(object : ADContentAlliance.ADContentAllianceListener {
            override fun onVideoPlayStart(item: ContentItem?) { events.add("play") }
            override fun onVideoPlayCompleted(item: ContentItem?) {}
            override fun onVideoPlayPaused(item: ContentItem?) {}
            override fun onVideoPlayResume(item: ContentItem?) {}
            override fun onPageEnter(item: ContentItem?) { events.add("enter") }
            override fun onPageLeave(item: ContentItem?) {}
            override fun onPageResume(item: ContentItem?) {}
            override fun onPagePause(item: ContentItem?) {}
            override fun onAdError(adError: ADError?) { events.add("error ${adError?.code}") }
            override fun onLoaded() { events.add("loaded") }
        }, AdID(9001, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("loaded"), events)
        assertEquals("9001", alliance.gdtPositionId)
        assertNotNull(alliance.fragment)
    }
}
