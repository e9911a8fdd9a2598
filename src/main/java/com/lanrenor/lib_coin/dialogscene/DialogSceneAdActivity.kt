/*
 * Shows a coin-reward dialog for one of four scenes chosen by the "sceneId" extra, then offers a
 * doubling reward video. onCreate maps the scene to an event id and subtitle, registers one
 * presenter, and either preloads a native ad or reuses a cached one. A successful native load in
 * onLoadNativeAdSuc opens the first dialog and starts loading a reward ad, whose callbacks rewire
 * that dialog's button. The aheadAbtest flag decides whether the reward is granted after the video
 * plays or when the button is tapped. A successful grant opens a second doubling dialog, and
 * onDoFinish posts a CoinEvent2 for the cornucopia and suspend-ball scenes before closing.
 */
package com.lanrenor.lib_coin.dialogscene

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.bytedance.applog.AppLog
import com.doads.sdk.IDoNativeAd
import com.doads.sdk.IDoRewardAd
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.core.mvp.LuckDetailLoadingDialog
import com.lanrenor.lib_coin.sub_adhelper.SceneCoinAdDialog

import app.reward.RewardApi
import app.config.ConfigManager
import app.coin.base.data.event.CoinEvent2
import ad.reward.RewardAdListener
import ad.reward.RewardAdController
import ad.reward.RewardAdHelper
import ad.reward.AdResult
import ad.cache.NativeAdCache
import app.ad.AdLoader

import org.greenrobot.eventbus.EventBus

class DialogSceneAdActivity : AbsMvpActivity(), RewardAdListener {

    /**
     * First dialog, created on native-ad success; the reward-ad load callbacks replace its button
     * while it is showing.
     */
    private var dialog: SceneCoinAdDialog? = null
    /**
     * Second dialog, shown only after a reward grant succeeds.
     */
    private var dialogRewardAd: SceneCoinAdDialog? = null
    private var rewardAdIsShowing = false
    /**
     * Set only through launchWithTask; the scene_task_finish paths dereference its fields with !!,
     * so that scene needs this extra.
     */
    private var taskFinishRet: RewardApi.TaskFinishRet? = null
    private var title: String? = null

    private var sceneId = ""
    private var dialogSubTitle = ""
    private var eventId = ""
    /**
     * Starts true and stays true if the A/B lookup throws.
     */
    private var aheadAbtest = true

    /**
     * The lookup's fallback argument is false, but a thrown exception, including a failed cast to
     * Boolean, keeps the initial true.
     */
    private fun initAbTestValue() {
        try {
            //获取ab测试的配置值
            aheadAbtest = AppLog.getAbConfig("incentive_ahead", false) as Boolean
        } catch (e: java.lang.Exception) {
            // ignored
        }
    }



    override fun createLoadingDialog(context: Context): Dialog {
        return LuckDetailLoadingDialog(context)
    }

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null and finishing when state exists means a recreated activity closes instead
        // of restoring fragments or dialogs without their presenters.
        super.onCreate(null)
        if (savedInstanceState != null) {
            finish()
            return
        }

        window.setBackgroundDrawable(ColorDrawable(0xfffd4164.toInt()))
        initAbTestValue()
        // A missing extra becomes "", which matches no branch below, so no presenter is registered
        // and no dialog appears.
        sceneId = intent.getStringExtra("sceneId") ?: ""
        taskFinishRet = intent.getSerializableExtra("taskFinishRet") as RewardApi.TaskFinishRet?
        title = intent.getStringExtra("title")

        when (sceneId) {
            "scene_new_read" -> {
                eventId = "read_info"
                dialogSubTitle = "观看新闻"
                registerPresenters(
                    RewardAdController()
                )
                getPresenter(RewardAdController::class.java).preloadNativeAd(
                    this, eventId, "Native", sceneId + "_dialog"
                )
            }
            "scene_task_finish" -> {
                eventId = "task_finished"
                // Needs the "title" extra, which only launchWithTask supplies.
                dialogSubTitle = title!!
                registerPresenters(
                    RewardAdHelper()
                )
                getPresenter(RewardAdHelper::class.java).preloadNativeAd(
                    this, eventId, "Native", sceneId + "_dialog"
                )
            }

            "scene_cornucopia" -> {
                eventId = "cornucopia"
                dialogSubTitle = "聚宝盆"
                registerPresenters(
                    RewardAdController()
                )
                // When the cache yields an ad, it is tracked directly instead of loading a new
                // native ad.
                val nativeAd = NativeAdCache.takeAd()
                if (nativeAd != null) {
                    getPresenter(RewardAdController::class.java).trackNativeAd(
                        nativeAd, eventId
                    )
                } else {
                    getPresenter(RewardAdController::class.java).preloadNativeAd(
                        this, eventId, "Native", sceneId + "_dialog"
                    )
                }
            }
            "scene_suspend_ball" -> {
                eventId = "suspend_ball"
                dialogSubTitle = "悬浮金币"
                registerPresenters(
                    RewardAdController()
                )
                getPresenter(RewardAdController::class.java).preloadNativeAd(
                    this, eventId, "Native", sceneId + "_dialog"
                )
            }

        }
    }

    /**
     * Cornucopia posts code 1 and suspend ball code 2; the other scenes just finish.
     */
    override fun onDoFinish() {
        if (sceneId == "scene_cornucopia") {
            EventBus.getDefault().post(CoinEvent2(1))
        } else if (sceneId == "scene_suspend_ball") {
            EventBus.getDefault().post(CoinEvent2(2))
        }
        finish()
    }

    override fun onRewardAdClosed() {
        // After the doubling video the scene has already posted its event and finished.
        if (!isFinishing) onDoFinish()
    }

    /**
     * Only grants here in the aheadAbtest flow; the task scene passes taskFinishRet.random, and
     * the others pass an empty string.
     */
    override fun onRewardAdRewardCallBack(rewardAd: IDoRewardAd?) {
        if (aheadAbtest) {
            LogUtil.log("cherry", "看完激励视频了，调用接口发放奖励")
            if (sceneId == "scene_task_finish") {
                getPresenter(RewardAdHelper::class.java).grantReward(eventId, rewardAd, taskFinishRet?.random!!)
            } else {
                getPresenter(RewardAdController::class.java).grantReward(eventId, rewardAd, "")
            }
        }
    }

    /**
     * Both paths post the scene event and show the grant amount with tag sceneId + REWARD_TIMES,
     * for example "scene_cornucopia_reward_times". In the ahead flow the video has already played,
     * so the button only finishes. Otherwise the button plays the video and then finishes.
     */
    override fun onRewardAdRewardSuc(res: AdResult, rewardAd: IDoRewardAd?) {
        if (aheadAbtest) {
            //模拟弹窗展示发放奖励
            if (sceneId == "scene_cornucopia") {
                EventBus.getDefault().post(CoinEvent2(1))
            } else if (sceneId == "scene_suspend_ball") {
                EventBus.getDefault().post(CoinEvent2(2))
            }
            dialogRewardAd = SceneCoinAdDialog(
                "翻倍金币", res.amount, "收入囊中", {
                    finish()
                }, null, sceneId + REWARD_TIMES, false
            )
            dialogRewardAd?.show(supportFragmentManager)
            return
        }
        //发奖励成功，展示奖励，展示翻倍广告
        if (sceneId == "scene_cornucopia") {
            EventBus.getDefault().post(CoinEvent2(1))
        } else if (sceneId == "scene_suspend_ball") {
            EventBus.getDefault().post(CoinEvent2(2))
        }
        dialogRewardAd = SceneCoinAdDialog(
            "翻倍金币", res.amount, "收入囊中", {
                rewardAdIsShowing = rewardAd?.show(this) ?: false
                finish()
            }, null, sceneId + REWARD_TIMES, false
        )
        dialogRewardAd?.show(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Path for scenes that register RewardAdController: both res.times and res.amount come from
     * the ad result. The dialog shows a placeholder label until a reward-ad callback replaces its
     * button.
     */
    override fun onLoadNativeAdSuc(res: AdResult, nativAd: IDoNativeAd?) {
        AdLoader.trackStart(null, "${sceneId}_coin_result")
        //弹出奖励自己点击领取按钮
        getPresenter(RewardAdController::class.java).loadRewardAd(
            this, sceneId, "${sceneId}_dialog", res.times
        )
        // Closing this dialog ends the tracking started above and runs onDoFinish.
        dialog = SceneCoinAdDialog(
            dialogSubTitle, res.amount, "奖励计算中", {
                AdLoader.trackEnd(null, "${sceneId}_coin_result")
                onDoFinish()
            }, nativAd, sceneId, true
        )
        dialog!!.show(supportFragmentManager)
    }

    /**
     * Path for the task scene, which registers RewardAdHelper: the amount and times come from
     * taskFinishRet instead of an ad result.
     */
    override fun onLoadNativeAdSuc(nativeAd: IDoNativeAd?) {
        AdLoader.trackStart(null, "${sceneId}_coin_result")
        //弹出奖励自己点击领取按钮
        getPresenter(RewardAdHelper::class.java).loadRewardAd(
            this, sceneId, "${sceneId}_dialog", taskFinishRet?.times!!
        )
        dialog = SceneCoinAdDialog(
            dialogSubTitle, taskFinishRet?.amount!!.toInt(), "奖励计算中", {
                AdLoader.trackEnd(null, "${sceneId}_coin_result")
                onDoFinish()
            }, nativeAd, sceneId, true
        )
        dialog!!.show(supportFragmentManager)
    }

    /**
     * Both flows rewrite the first dialog's button. If extend or its section is null, the text
     * uses "2-6". In the ahead flow a tap plays the video, and the grant waits for
     * onRewardAdRewardCallBack; otherwise a tap grants at once, and the video plays later from the
     * doubling dialog.
     */
    override fun onLoadRewardAdSuc(rewardAd: IDoRewardAd?, times: Int) {
        if (aheadAbtest) {
            if (dialog != null) {
                dialog!!.setOkBtn(
                    dialogSubTitle + "奖励已发放,恭喜获得翻" + (ConfigManager.getConfig()
                        .extend?.rewardTimesSection ?: "2-6") + "倍机会!",
                    "点击去翻倍"
                ) {
                    LogUtil.log("cherry", "点击去翻倍,观看激励视频")
                    // Keeps show's result; false when rewardAd is null.
                    rewardAdIsShowing = rewardAd?.show(this) ?: false
                }
            }
            LogUtil.log("cherry", "去看激励视频，等播放完成")
            return
        }
        //加载激励广告成功,发放对应奖励
        if (dialog != null) {
            dialog!!.setOkBtn(
                dialogSubTitle + "奖励已发放,恭喜获得翻" + (ConfigManager.getConfig().extend?.rewardTimesSection
                    ?: "2-6") + "倍机会!",
                "点击去翻倍"
            ) {
                LogUtil.log("cherry", "点击去翻倍,发放翻倍奖励")
                if (sceneId == "scene_task_finish") {
                    getPresenter(RewardAdHelper::class.java).grantReward(eventId, rewardAd, taskFinishRet?.random!!)
                } else {
                    getPresenter(RewardAdController::class.java).grantReward(eventId, rewardAd, "")
                }
            }
        }
    }

    /**
     * On failure the dialog stays open, and its button becomes a plain close that ends tracking
     * and runs onDoFinish.
     */
    override fun onLoadRewardAdFail() {
        //加载失败不管了,默认在这里等着,不关掉弹窗
        if (dialog != null) {
            dialog!!.setOkBtn(
                dialogSubTitle, "收入囊中"
            ) {
                AdLoader.trackEnd(null, "${sceneId}_coin_result")
                onDoFinish()
            }
        }
    }

    companion object {
        /**
         * Suffix appended to sceneId to tag the doubling dialog.
         */
        const val REWARD_TIMES = "_reward_times"

        /**
         * Sends no title or taskFinishRet, so it suits every scene except scene_task_finish.
         */
        fun launch(context: Context, sceneId: String) {
            val intent = Intent(context, DialogSceneAdActivity::class.java)
            intent.putExtra("sceneId", sceneId)
            context.startActivity(intent)
        }

        fun launchWithTask(
            context: Context,
            sceneId: String,
            taskFinishRet: RewardApi.TaskFinishRet,
            title: String
        ) {
            val intent = Intent(context, DialogSceneAdActivity::class.java)
            intent.putExtra("sceneId", sceneId)
            // Sent as a Serializable extra, matching the getSerializableExtra cast in onCreate.
            intent.putExtra("taskFinishRet", taskFinishRet)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
