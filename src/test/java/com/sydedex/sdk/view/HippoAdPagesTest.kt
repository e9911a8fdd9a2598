package com.sydedex.sdk.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import app.analytics.AnalyticsTracker
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.sydedex.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class HippoAdPagesTest {
    private fun waitFor(check: () -> Boolean) = assertTrue(idleUntil(check))

    private fun <T : Activity> open(cls: Class<T>, intent: Intent) =
        Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get()

    @Test
    fun cardAdShowsTheFortuneBagAndCountsItsShow() {
        val page = open(HippoGeneralAdView::class.java, Intent().putExtra(HippoGeneralAdView.INTENT_AD_TYPE, "COIN_CARD_GIVE"))
        val container = page.findViewById<NativeAdContainer>(R.id.native_ad_container)
        waitFor { container.childCount > 0 }
        assertEquals("您刚获得了一个福袋", page.findViewById<TextView>(R.id.tm_task_title).text.toString())
        assertTrue(AnalyticsTracker.recorded().any { it.name == "hippo_ad_show" && it.properties["type"] == "Card" })
    }

    @Test
    fun exitVideoPlaysAndClosingItEndsThePage() {
        val page = open(HippoGeneralAdView::class.java, Intent().putExtra(HippoGeneralAdView.INTENT_AD_TYPE, "COIN_VIDEO_EXIT"))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && AnalyticsTracker.recorded().any { it.name == "hippo_ad_video_play" } }
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun coralVideoStaysUntilTheVideoCloses() {
        val page = open(HippoCoralVideo::class.java, Intent())
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && AnalyticsTracker.recorded().any { it.name == "hippo_ad_video_play" } }
        assertTrue(!page.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun webPageShowsItsTitleAndBackReturnsTheResult() {
        val page = open(WebViewActivity::class.java, Intent().putExtra("Title", "帮助").putExtra("Url", "about:blank"))
        assertEquals("帮助", page.findViewById<TextView>(R.id.hp_web_title).text.toString())
        page.findViewById<android.view.View>(R.id.hp_btn_back).performClick()
        assertTrue(page.isFinishing)
        assertEquals(WebViewActivity.PAGE_RESULT_CODE, shadowOf(page).resultCode)
    }

    @Test
    fun tipNamesTheAppAndATouchClosesIt() {
        val page = open(HippoTipActivity::class.java, Intent().putExtra("name", "设置"))
        assertEquals("请找到 [设置] 应用，并开启权限", page.findViewById<TextView>(R.id.hippo_tv_app_name).text.toString())
        val now = SystemClock.uptimeMillis()
        page.findViewById<android.view.View>(R.id.hippo_content_ll)
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertTrue(page.isFinishing)
    }

    @Test
    fun inmobPageOpensWithNothingToShow() {
        val page = open(HippoInmobAdView::class.java, Intent().putExtra(HippoInmobAdView.INTENT_AD_TYPE, "COIN_FEED_EXIT"))
        assertEquals(0, page.findViewById<NativeAdContainer>(R.id.native_ad_container).childCount)
    }
}
