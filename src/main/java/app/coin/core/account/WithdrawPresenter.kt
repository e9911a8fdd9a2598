package app.coin.core.account

import android.app.Activity
import app.ad.AdLoader
import app.base.net.ApiException
import app.coin.core.AccountManager
import app.coin.core.feature.withdraw.ShanhuInfo
import app.coin.core.feature.withdraw.WithdrawResponse
import app.coin.core.feature.withdraw.WithdrawView
import app.error.AdError
import app.exec.BasePresenter
import app.exec.BaseLoadListener
import app.exec.SimpleExecListener
import app.reward.coin.logic.account.history.WithdrawItem
import app.sign.remind.model.ApiRequestBuilder
import app.ui.widget.toast.ToastUtil
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.coral.callback.CoralADListener
import com.tz.sdk.core.ad.ADError
import com.tz.sdk.core.ad.ADSource
import com.tz.sdk.core.ad.ADType
import com.tz.sdk.core.loader.ADLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The withdraw page: loads the options (`/withdraw/list`), withdraws one (`/withdraw/apply`), pulls the Coral tasks. */
class WithdrawPresenter : BasePresenter<WithdrawView>() {
    companion object {
        /** The server's answer to an option that needs the real-name check first. */
        const val NEED_REAL_NAME = 2002
    }

    /** [cache] answers with the last list when the backend can't be reached. */
    fun load(cache: Boolean) {
        view?.onLoadStart()
        exec(listener = object : SimpleExecListener() {
            override fun onError(error: AdError) {
                super.onError(error)
                view?.onLoadEnd()
            }
        }) {
            AccountManager.prepare()
            val ret = ApiRequestBuilder.create().path("/withdraw/list").request(WithdrawResponse::class.java).execute(false, cache)
            withContext(Dispatchers.Main) {
                view?.onLoadEnd()
                view?.onLoadSucc(ret)
            }
        }
    }

    /** [force]: the user gave up the real-name check and takes the option's smaller pay-out. */
    fun withdraw(activity: Activity, item: WithdrawItem, force: Boolean) {
        exec(listener = object : SimpleExecListener() {
            override fun onError(error: AdError) {
                val cause = error.cause
                if (cause is ApiException && cause.code == NEED_REAL_NAME) {
                    view?.onRealNameAuth(item)
                } else {
                    // The server's refusal (e.g. too few coins) is shown as it came.
                    ToastUtil.show((cause as? ApiException)?.message ?: error.message)
                }
            }
        }) {
            ApiRequestBuilder.create().path("/withdraw/apply").param("id", item.id).param("force", if (force) 1 else 0)
                .request(String::class.java).execute(true)
            withContext(Dispatchers.Main) {
                if (!activity.isFinishing) ToastUtil.show("提现成功")
                view?.onWithDrawSucc(item)
                load(false)
            }
        }
    }

    /**
     * Plays the reward video [adId] for [scene] to an [AccountView]: [onShow] runs once it is on
     * screen, [onReward] and the view's onReward once it is watched through, the view's
     * onRewardClose when it closes (error: none could be loaded or shown). The one caller, the
     * withdrawal popup, names no task ([taskId] null, [extra] empty), so no reward is reported.
     */
    fun showRewardVideo(
        activity: Activity,
        adId: String,
        scene: String,
        taskId: String?,
        extra: String,
        onShow: () -> Unit,
        onReward: () -> Unit
    ) {
        exec(false) {
            val ad = try {
                AdLoader.loadRewardAd(adId, activity, scene, reward = {
                    onReward()
                    accountView()?.onReward()
                }, closed = { accountView()?.onRewardClose(false) })
            } catch (e: AdLoader.AdLoadException) {
                null
            }
            withContext(Dispatchers.Main) {
                if (ad != null && !activity.isFinishing && ad.show(activity)) onShow() else accountView()?.onRewardClose(true)
            }
        }
    }

    /** The page's view is a [WithdrawView]; the account tab and the popup attach an [AccountView]. */
    private fun accountView(): AccountView? = ((this as BasePresenter<*>).view as BaseLoadListener?) as? AccountView

    /** Loads up to [ShanhuInfo.adCount] Coral download tasks for the page's task slot. */
    fun pullShanhu(shanhu: ShanhuInfo?) {
        val info = shanhu ?: return
        ADLoader(getContext()).get(ADType.APP_DOWNLOAD).from(ADSource.CORAL).count(info.adCount ?: 1).reward(true)
            .load(object : CoralADListener() {
                override fun onAdLoaded(ads: MutableList<CoralAD>?) {
                    super.onAdLoaded(ads)
                    if (ads.isNullOrEmpty()) view?.onShanhuPullFail() else view?.onShanhuPullSuc(ads, info)
                }

                override fun onAdFailed(error: ADError) {
                    super.onAdFailed(error)
                    view?.onShanhuPullFail()
                }

                override fun onAdClicked(ad: CoralAD?): Boolean {
                    view?.onShanhuClicked()
                    return super.onAdClicked(ad)
                }

                override fun onAppActivated(ad: CoralAD?, url: String?, packageName: String?): Boolean {
                    view?.onShanhuReward(info)
                    return super.onAppActivated(ad, url, packageName)
                }
            })
    }
}
