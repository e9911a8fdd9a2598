package app.reward

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ad.AdLoader
import app.base.kit.common.storage.Preferences
import app.config.ConfigManager
import app.sign.remind.model.ApiRequestBuilder
import com.doads.sdk.DoAdsSdk
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.coral.callback.CoralADListener
import com.tz.sdk.core.ad.ADError
import com.tz.sdk.core.ad.ADSource
import com.tz.sdk.core.ad.ADType
import com.tz.sdk.core.loader.ADLoader
import ad.cache.NativeAdCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The earn page's presenter: loads the page (balance, sign-in, tasks, floating coins, treasure box,
 * withdraw marquee), signs in and doubles the day's sign-in through a reward video, claims finished
 * tasks and keeps the sign-in reminder switch.
 */
class SignPresenter : RewardApi.RewardPresenter() {

    /** The last loaded page, for the day's coins when doubling. */
    private var info: RewardApi.RewardInfo? = null

    private suspend fun ui(block: RewardApi.RewardListener.() -> Unit) = withContext(Dispatchers.Main) { view?.block() }

    /** Loads the page and the parts that come from their own paths. */
    fun loadData() {
        refresh()
        exec {
            val tips = ConfigManager.getConfig().tips
            ui { onConfigGet(tips) }
            val banner = RewardApi.fetchLargeMountShow()
            ui { onWithdrawBannerLoadSuc(banner.items) }
        }
    }

    /** Loads the page again, with the floating coins and the treasure box. */
    fun refresh() {
        exec {
            try {
                val ret = RewardApi.fetchInfo()
                info = ret
                ui { onLoadSucc(ret) }
            } finally {
                ui { onLoadEnd() }
            }
            val ball = RewardApi.fetchSuspendBall()
            ui { onLoadSucc(ball) }
            val box = RewardApi.fetchCornucopia()
            ui { onLoadSucc(box) }
        }
    }

    /** Tells the page to ask for the sign-in reminder once its view is up. */
    fun start() {
        exec {
            val ret = info ?: RewardApi.fetchInfo().also { info = it }
            val show = ret.sign.status == 1 && !isRemindEnabled()
            ui { onSignRemindDialogEvent(show, ret) }
        }
    }

    /** Signs in for today; the server refuses a second sign-in the same day. */
    fun sign(activity: Activity?, fromUser: Boolean) {
        exec {
            val ret = ApiRequestBuilder.newBuilder().path("/sign/sign").param("from_user", if (fromUser) 1 else 0)
                .request(RewardApi.SignRet::class.java).execute(true, false)
            ui { onSignSucc(ret) }
        }
    }

    /** Loads the reward video that doubles today's sign-in; watching it to the end doubles once. */
    fun doubleSign(activity: FragmentActivity) {
        val sign = info?.sign ?: return
        val amount = sign.list.getOrNull(sign.day)?.coin ?: 0L
        exec {
            val ad = AdLoader.loadRewardAd("RewardSign", activity, "sign_double", reward = {
                exec {
                    ApiRequestBuilder.newBuilder().path("/sign/double")
                        .request(RewardApi.SignRet::class.java).execute(true, false)
                    refresh()
                }
            }, closed = {})
            ui { onSignDoubleSucc(amount, ad) }
        }
    }

    /** Claims a finished task's coins, then offers the doubling scene. */
    fun onTaskItemClick(item: RewardApi.TaskItem) {
        exec {
            val ret = ApiRequestBuilder.newBuilder().path("/task/finish").param("name", item.name)
                .request(RewardApi.TaskFinishRet::class.java).execute(true, false)
            ui { onShowTaskSuccDialog(ret, item.title) }
            refresh()
        }
    }

    fun isRemindEnabled() = Preferences.getInstance().getBoolean(KEY_REMIND, false)

    /** Keeps the reminder switch and tells the server, which stops its reminder notice. */
    fun setRemindEnabled(enabled: Boolean) {
        Preferences.getInstance().putBoolean(KEY_REMIND, enabled)
        exec {
            ApiRequestBuilder.newBuilder().path("/sign/reminder").param("enable", if (enabled) 1 else 0).send()
        }
    }

    /** Pulls the Coral download tasks when the server turns them on, at most [RewardApi.ShanHu.maxShow]. */
    fun reportShanhu(shanHu: RewardApi.ShanHu?) {
        if (shanHu == null || shanHu.enable < 1) {
            view?.onShanhuPullFail()
            return
        }
        ADLoader(getContext()).get(ADType.APP_DOWNLOAD).from(ADSource.CORAL).count(maxOf(shanHu.maxShow, 1)).reward(true)
            .load(object : CoralADListener() {
                override fun onAdLoaded(ads: List<CoralAD>?) {
                    if (ads.isNullOrEmpty()) view?.onShanhuPullFail() else view?.onShanhuPullSuc(ads, shanHu)
                }

                override fun onAdFailed(error: ADError) {
                    view?.onShanhuPullFail()
                }

                override fun onAdClicked(ad: CoralAD?): Boolean {
                    view?.onShanhuClicked()
                    return super.onAdClicked(ad)
                }
            })
    }

    /** Shows the earn page's own scene ad (a native ad kept for the next scene dialog). */
    fun showAccountSceneAd(force: Boolean) = cacheSceneAd("account_scene", force)

    fun showWithdrawSceneAd(force: Boolean) = cacheSceneAd("withdraw_scene", force)

    private fun cacheSceneAd(scene: String, force: Boolean) {
        val activity = getContext() as? Activity ?: return
        if (!DoAdsSdk.enable()) return
        exec {
            NativeAdCache.cacheAd(AdLoader.loadNativeAd(activity, "Native", 320, scene) {})
        }
    }

    /** The treasure box was tapped: its native ad is loaded for the box's scene dialog. */
    fun playBoxAd(activity: FragmentActivity) {
        exec {
            NativeAdCache.cacheAd(AdLoader.loadNativeAd(activity, "Native", 320, "scene_cornucopia_dialog") {})
        }
    }

    companion object {
        const val KEY_REMIND = "sign_remind_enabled"
    }
}
