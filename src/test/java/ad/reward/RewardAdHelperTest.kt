package ad.reward

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.exec.BasePresenter
import com.doads.sdk.IDoNativeAd
import com.doads.sdk.IDoRewardAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class RewardAdHelperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = ArrayList<String>()
    private var rewardAd: IDoRewardAd? = null
    private var nativeLoaded = false

    private val screen = object : RewardAdListener {
        override fun onExecStart(exec: BasePresenter.Exec<*>?) {}
        override fun onExecEnd(exec: BasePresenter.Exec<*>?) {}
        override fun onLoadNativeAdSuc(nativeAd: IDoNativeAd?) {
            nativeLoaded = nativeAd != null
            events += "native"
        }
        override fun onLoadNativeAdSuc(res: AdResult, nativAd: IDoNativeAd?) {}
        override fun onLoadRewardAdSuc(rewardAd: IDoRewardAd?, times: Int) {
            this@RewardAdHelperTest.rewardAd = rewardAd
            events += "loaded $times"
        }
        override fun onLoadRewardAdFail() { events += "fail" }
        override fun onRewardAdClosed() { events += "closed" }
        override fun onRewardAdRewardCallBack(rewardAd: IDoRewardAd?) { events += "reward" }
        override fun onRewardAdRewardSuc(res: AdResult, rewardAd: IDoRewardAd?) {}
        override fun onDoFinish() {}
    }

    private val helper = RewardAdHelper().apply { attachView(screen) }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun closeMark() = find(activity.window.decorView, "×")!!

    @Test
    fun watchedRewardVideoReachesTheRewardCallback() {
        helper.loadRewardAd(activity, "scene_task_finish", "scene_task_finish_dialog", 3)
        idleUntil { rewardAd != null }
        assertEquals(listOf("loaded 3"), events)

        rewardAd!!.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        closeMark().performClick()
        idleUntil { events.size > 1 }

        assertEquals(listOf("loaded 3", "reward"), events)
    }

    @Test
    fun closingBeforeTheEndGivesNoReward() {
        helper.loadRewardAd(activity, "scene_cornucopia", "scene_cornucopia_dialog", 2)
        idleUntil { rewardAd != null }

        rewardAd!!.show(activity)
        closeMark().performClick()
        idleUntil { events.size > 1 }

        assertEquals(listOf("loaded 2", "closed"), events)
        assertEquals("视频中途退出，奖励失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nativePreloadHandsTheAdOrNullOnFailure() {
        helper.preloadNativeAd(activity, "task_finished", "Native", "scene_task_finish_dialog")
        idleUntil { events.isNotEmpty() }
        assertTrue(nativeLoaded)

        events.clear()
        helper.preloadNativeAd(activity, "task_finished", "", "scene_task_finish_dialog")
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("native"), events)
        assertFalse(nativeLoaded)
    }
}
