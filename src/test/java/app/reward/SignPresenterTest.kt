package app.reward

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.dialog.DaySignDialog
import ad.reward.AdResult
import ad.reward.RewardAdController
import ad.reward.RewardAdListener
import app.coin.core.AccountManager
import app.config.ConfigManager
import app.exec.BasePresenter
import com.doads.sdk.IDoNativeAd
import com.doads.sdk.IDoRewardAd
import com.tz.sdk.coral.ad.CoralAD
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BALL_COINS
import stubserver.SignRoutes
import stubserver.ServerTest
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class SignPresenterTest : ServerTest() {
    private fun serverUser() = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))

    /** The earn page as the presenter tells it. */
    open class Page : RewardApi.RewardListener {
        var info: RewardApi.RewardInfo? = null
        var signed: RewardApi.SignRet? = null
        override fun onExecStart(exec: BasePresenter.Exec<*>?) {}
        override fun onExecEnd(exec: BasePresenter.Exec<*>?) {}
        override fun signByStatus(status: Int) {}
        override fun onSignSucc(ret: RewardApi.SignRet) { signed = ret }
        override fun onSignDoubleSucc(amount: Long, ad: IDoRewardAd?) {}
        override fun onShowTaskSuccDialog(ret: RewardApi.TaskFinishRet, title: String) {}
        override fun onLoadSucc(info: RewardApi.RewardInfo) { this.info = info }
        override fun onLoadSucc(ret: RewardApi.SuspendBall) {}
        override fun onLoadSucc(ret: RewardApi.CornucopiaInfo) {}
        override fun onLoadEnd() {}
        override fun onNewUserShowWithdraw() {}
        override fun onConfigGet(tipGroups: List<ConfigManager.TipGroup>) {}
        override fun onScrollTop() {}
        override fun onWithdrawBannerLoadSuc(items: List<RewardApi.WithdrawItem>) {}
        override fun onShanhuReward(shanHu: RewardApi.ShanHu) {}
        override fun onShanhuPullSuc(thirdAds: List<CoralAD>, shanhu: RewardApi.ShanHu) {}
        override fun onShanhuPullFail() {}
        override fun onShanhuClicked() {}
        override fun clickCheckBox(isChecked: Boolean) {}
        override fun onSignRemindDialogEvent(isAdd: Boolean, ret: RewardApi.RewardInfo) {}
    }

    private fun coinsShown(page: Page) = page.info!!.banners.first { it.name == "coin" }.value.toLong()

    private fun load(presenter: SignPresenter, page: Page): RewardApi.RewardInfo {
        page.info = null
        presenter.refresh()
        idleUntil { page.info != null }
        return page.info!!
    }

    @Test
    fun signInAddsTheDaysCoinsOnceADayAndTheDialogSaysSo() {
        val page = Page()
        val presenter = SignPresenter().apply { attachView(page) }
        val before = load(presenter, page)
        assertEquals(1, before.sign.status)
        val dayCoins = before.sign.list[before.sign.day].let { it.coin + it.extraCoin }
        assertEquals(SignRoutes.coins[0] + SignRoutes.extraCoins[0], dayCoins)
        val balance = coinsShown(page)

        presenter.sign(null, true)
        idleUntil { page.signed != null }
        assertEquals(dayCoins, page.signed!!.amount.toLong())
        assertEquals(1, page.signed!!.continuous)
        // The sign dialog says how many coins the day gave.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DaySignDialog(page.signed, {}, {}, {})
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已连续签到1天，获得${dayCoins}金币", dialog.requireView().findViewById<TextView>(R.id.text).text.toString())
        load(presenter, page)
        assertEquals(balance + dayCoins, coinsShown(page))
        assertEquals(2, page.info!!.sign.status)

        // A second sign-in the same day is refused and adds nothing.
        page.signed = null
        presenter.sign(null, true)
        idleUntil { ShadowToast.getTextOfLatestToast() == "今天已签到" }
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast())
        assertEquals(null, page.signed)
        assertEquals(balance + dayCoins, serverUser().coins)
    }

    @Test
    fun sceneRewardDoubledByTheVideoGrantsTwiceTheCoinsOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AccountManager.checkLogin()
        val start = serverUser().coins
        val results = ArrayList<AdResult>()
        val doubled = ArrayList<AdResult>()
        val screen = object : RewardAdListener {
            override fun onExecStart(exec: BasePresenter.Exec<*>?) {}
            override fun onExecEnd(exec: BasePresenter.Exec<*>?) {}
            override fun onLoadNativeAdSuc(nativeAd: IDoNativeAd?) {}
            override fun onLoadNativeAdSuc(res: AdResult, nativAd: IDoNativeAd?) { results += res }
            override fun onLoadRewardAdSuc(rewardAd: IDoRewardAd?, times: Int) {}
            override fun onLoadRewardAdFail() {}
            override fun onRewardAdClosed() {}
            override fun onRewardAdRewardCallBack(rewardAd: IDoRewardAd?) {}
            override fun onRewardAdRewardSuc(res: AdResult, rewardAd: IDoRewardAd?) { doubled += res }
            override fun onDoFinish() {}
        }
        val controller = RewardAdController().apply { attachView(screen) }

        controller.preloadNativeAd(activity, "suspend_ball", "Native", "scene_suspend_ball_dialog")
        idleUntil { results.isNotEmpty() }
        assertEquals(BALL_COINS, results[0].amount.toLong())
        assertEquals(start + BALL_COINS, serverUser().coins)

        controller.grantReward("suspend_ball", null, "")
        idleUntil { doubled.isNotEmpty() }
        assertEquals(BALL_COINS, doubled[0].amount.toLong())
        assertEquals(start + 2 * BALL_COINS, serverUser().coins)

        // The same reward is not doubled again.
        controller.grantReward("suspend_ball", null, "")
        idleUntil { ShadowToast.getTextOfLatestToast() == "不能翻倍" }
        assertEquals("不能翻倍", ShadowToast.getTextOfLatestToast())
        assertEquals(1, doubled.size)
        assertEquals(start + 2 * BALL_COINS, serverUser().coins)
    }
}
