package com.sydedex.sdk.view

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.sydedex.sdk.R
import com.sydedex.sdk.view.fragment.DownloadAdFragment
import com.sydedex.sdk.view.fragment.SignAdFragment
import com.sydedex.sdk.widget.HippoAdFactoryDialog
import com.tencent.qqpim.discovery.AdDisplayModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    /** Shows [page] in a plain host as a pager does for the page it shows (visible to the user). */
    @Suppress("DEPRECATION")
    private fun host(page: Fragment): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        page.userVisibleHint = true
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host
    }

    @Test
    fun splashShowsTheLoadedAdAndItsCountdownTurnsIntoTheSkipLink() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val splash = HippoSplashActivity()
        splash.show(host.supportFragmentManager, "splash")
        waitFor { splash.titleView?.text?.toString() == "AD" }
        assertTrue(splash.skipView.text.matches(Regex("\\d+s")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals("跳过", splash.skipView.text.toString())
    }

    @Test
    fun factoryDialogShowsItsCoinsAndNamesAndAnInstallCompletesIt() {
        val page = open(HippoAdFactoryDialog::class.java, Intent().putExtra("desc", "天气通").putExtra("nShowCoins", 5)
            .putExtra("nShowNames", "金币").putExtra("adDisplayModel", AdDisplayModel()))
        assertEquals("安装天气通", page.findViewById<TextView>(R.id.one_tx).text.toString())
        assertEquals("领取5金币", page.findViewById<TextView>(R.id.two_tx).text.toString())
        page.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.weather")))
        shadowOf(Looper.getMainLooper()).idle()
        val install = page.findViewById<Button>(R.id.install_btn)
        assertEquals("安装完成", install.text.toString())
        install.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun downloadAdPageListsTheStandInsAds() {
        val list = host(DownloadAdFragment()).findViewById<LinearLayout>(R.id.root_view)
        waitFor { list.childCount > 0 }
        assertEquals(1, list.childCount)
        assertEquals("AD", list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun signAdPageListsTheAppsInstalledTodayAndATapOpensOne() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            firstInstallTime = System.currentTimeMillis()
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        })
        val launcher = ComponentName("com.example.game", "com.example.game.Main")
        packages.addActivityIfNotPresent(launcher)
        packages.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val host = host(SignAdFragment())
        val list = host.findViewById<RecyclerView>(R.id.retain_ad_content)
        waitFor { list.childCount > 0 }
        val row = list.getChildAt(0) as TextView
        assertEquals(1, list.childCount)
        assertEquals("com.example.game", row.text.toString())
        row.performClick()
        assertEquals(launcher, shadowOf(host).nextStartedActivity.component)
    }
}
