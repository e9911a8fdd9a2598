package ad.mediation

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.coin.core.AdConfig
import com.mdad.sdk.mduisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.ad.ui.core.util.ConfigStore

@RunWith(RobolectricTestRunner::class)
class MediationTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = ArrayList<String>()

    private val rewardListener = object : RewardVideoManager.RewardVideoListener {
        override fun onAdLoaded(tag: String, adid: String) { events.add("requested") }
        override fun onVideoComplete2(tag: String, adid: String) { events.add("complete") }
        override fun onRewardVerify2(tag: String, adid: String) { events.add("reward $tag $adid") }
        override fun onRewardVideoCached2(tag: String, adid: String) { events.add("cached") }
        override fun onAdBarClick(tag: String, adid: String) { events.add("click") }
        override fun onSkippedVideo2(tag: String, adid: String) { events.add("skipped") }
        override fun onAdClose2(tag: String, adid: String) { events.add("close") }
        override fun onAdShow2(tag: String, adid: String) { events.add("show") }
        override fun onError2(tag: String, adid: String?, msg: String, code: Int) { events.add("error $msg") }
    }

    private val nativeListener = object : NativeAdCallback {
        override fun onAdLoaded() { events.add("loaded") }
        override fun onAdShow() { events.add("show") }
        override fun onAdClicked() { events.add("click") }
        override fun onAdError(msg: String?) { events.add("error $msg") }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun setRewardId(id: String) = activity.getSharedPreferences(ConfigStore.NAME, Context.MODE_PRIVATE).edit()
        .putString(AdConfig.CSJ_REWARD_VIDEO_ID, id).commit()

    @After
    fun resetIds() {
        NativeAdManager.csjCodeId = ""
        NativeAdManager.gdtPosId = ""
        NativeAdManager.ksPosId = ""
    }

    @Test
    fun rewardVideoLoadsShowsAndReportsTheReward() {
        setRewardId("901")
        val manager = RewardVideoManager(activity)
        manager.loadRewardVideo(rewardListener)
        idle()
        assertTrue(manager.isAdReady())

        manager.showRewardVideo(rewardListener)
        idle()
        assertEquals(listOf("requested", "cached", "show", "complete", "reward pangle 901"), events)
        assertFalse(manager.isAdReady())
    }

    @Test
    fun showBeforeLoadRequestsThenShowsOnceCached_andNoIdReportsAnError() {
        setRewardId("901")
        RewardVideoManager(activity).showRewardVideo(rewardListener)
        idle()
        assertTrue(events.containsAll(listOf("cached", "show", "reward pangle 901")))

        events.clear()
        setRewardId("")
        RewardVideoManager(activity).loadRewardVideo(rewardListener)
        idle()
        assertEquals(listOf("error not appid"), events)
    }

    @Test
    fun nativeAdShowsTheFirstTypeOfTheWaterfallThatHasAnId() {
        NativeAdManager.csjCodeId = "102"
        val container = FrameLayout(activity)
        NativeAdManager(activity, container, nativeListener).apply { initAdQueue(); loadAd() }
        idle()
        assertEquals(1, container.childCount)
        assertEquals("loaded", events.first())
        assertTrue(events.contains("show"))
    }

    @Test
    fun nativeAdSkipsTypesWithoutAnIdToTheKuaishouAd() {
        NativeAdManager.ksPosId = "7"
        val container = FrameLayout(activity)
        NativeAdManager(activity, container, nativeListener).apply { initAdQueue(); loadAd() }
        idle()
        assertEquals(1, container.childCount)
        assertNotNull(container.findViewById<TextView>(R.id.ad_desc))
        assertNotNull(container.findViewById<FrameLayout>(R.id.video_container))
    }
}
