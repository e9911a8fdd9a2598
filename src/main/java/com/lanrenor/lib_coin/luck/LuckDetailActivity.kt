/*
 * Runs a scratch-card reward screen: two LuckView cards are scratched, and when both report
 * completion the RewardAdController presenter is asked for the reward. The activity passes itself
 * to the presenter, and the RewardListener overrides react to each outcome. Loaded info fills the
 * views, a granted reward triggers a double-reward request, and the small callback classes show
 * LuckSuccDialog with or without an ad. The flags sCom and bCom are shared by both card callbacks
 * and the back handlers, so leaving is blocked until both cards are done. The presenter must be
 * registered in onCreate before any getPresenter call, because those calls use !!.
 */
package com.lanrenor.lib_coin.luck

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bytedance.applog.AppLog
import com.doads.sdk.IDoRewardAd
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.core.mvp.LuckDetailLoadingDialog
import com.lanrenor.lib_coin.sub_adhelper.CoinAdDialog
import com.lanrenor.lib_coin.widget.LuckView
import app.config.ConfigManager
import app.rewardad.RewardAdController
import app.rewardad.RewardInfo
import app.rewardad.RewardListener
import app.rewardad.RewardResult
import app.coin.core.common.util.AdFlowHelper
import app.coin.base.common.format.CoinFormatter
import app.ui.widget.toast.ToastUtil
import app.ad.AdLoader

class LuckDetailActivity : AbsMvpActivity(R.layout.coin__luck_activity_detail_layout), RewardListener {
    /**
     * sCom turns true when the small card completes and bCom when the big one does; both must be
     * true before back or close is allowed.
     */
    var sCom: Boolean = false
    var bCom: Boolean = false
    override fun createLoadingDialog(context: Context): Dialog {
        return LuckDetailLoadingDialog(context)
    }

    /**
     * Returns true, and shows a new tips dialog each time, while either card is incomplete, so
     * callers swallow the navigation.
     */
    private fun ignore(): Boolean {
        if (!sCom || !bCom) {
            val tipsDialog = TipsDialog.BUILDER()
                .setTitle("")
                .setMessage("奖励还没领取，即将错失中奖机会")
                .setPositiveText("")
                .create(this)
            tipsDialog.show()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        // 未领取，不可后退
        if (ignore()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null keeps the framework from restoring saved view and fragment state, which
        // pairs with the early finish below.
        super.onCreate(null)
        // A recreated instance is closed instead of restored
        if (savedInstanceState != null) {
            finish()
            return
        }
        // The literal exceeds Int range, so it is a Long; toInt keeps the ARGB bits with full
        // alpha.
        window.setBackgroundDrawable(ColorDrawable(0xFFFD4164.toInt()))
        expandActivity(1)
        // Must come before the getPresenter calls below and in the callbacks, or their !! would
        // throw.
        registerPresenters(arrayOf(RewardAdController()))
        findViewById<ImageView>(R.id.back).setOnClickListener {
            if (ignore()) {
                return@setOnClickListener
            }
            finish()
        }
        // Whichever card completes second calls allCon, so the reward is requested only once both
        // are done; the first only shows a toast saying one more chance remains.
        findViewById<LuckView>(R.id.luck_view_big).setComplete {
            bCom = true
            if (sCom) {
                allCon()
            } else {
                ToastUtil.show("还有一个中奖机会哦~")
            }
            LogUtil.log("luck_view", "")
            popView(findViewById<FrameLayout>(R.id.big_item))
        }
        findViewById<LuckView>(R.id.luck_view_small).setComplete {
            sCom = true
            if (bCom) {
                allCon()
            } else {
                ToastUtil.show("还有一个中奖机会哦~")
            }
            popView(findViewById<FrameLayout>(R.id.anim_small))
            LogUtil.log("luck_view", "")
        }
        // Missing extras give id 0; the loaded info arrives in onLoadSucc.
        getPresenter(RewardAdController::class.java)!!.loadDetail(this, intent.getLongExtra("", 0))
        AdLoader.reportOpen(this, "luck_detail")
    }


    private fun allCon() {
        val presenter = getPresenter(RewardAdController::class.java)!!
        presenter.requestReward()
    }

    /**
     * Scales the view down to 0.8 and back to 1.0 over 400 ms; at 200 ms the default interpolated
     * fraction is 0.5, which maps to the middle keyframe, 0.8.
     */
    private fun popView(view: View) {
        val valueAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f)
        valueAnimator.addUpdateListener {
            val animatedValue = it.animatedValue
            // animatedValue is typed Any, so the type check is needed before assigning it to the
            // scale properties.
            if (animatedValue is Float) {
                view.scaleX = animatedValue
                view.scaleY = animatedValue
            }
        }
        valueAnimator.setDuration(400)
        valueAnimator.start()
    }

    override fun onLoadSucc(info: RewardInfo) {
        findViewById<TextView>(R.id.title_tv).setText(info.title())
        Glide.with(this).load(info.picUrl()).into(findViewById<ImageView>(R.id.pic_view))
        // The same coin count appears twice: formatted as cash here and raw on the next line.
        findViewById<TextView>(R.id.cash).setText("" + CoinFormatter.formatCash(info.coins()) + "")
        findViewById<TextView>(R.id.coins).setText("" + info.coins())
        findViewById<TextView>(R.id.small_text).setText(info.smallText() + "")
    }

    /**
     * The positive button retries requestReward on the same presenter; the negative button closes
     * the screen.
     */
    override fun onRewardFail() {
        val tipsDialog = TipsDialog.BUILDER()
            .setTitle("")
            .setMessage("")
            .setPositiveText("")
            .onPositiveClick { _, _ ->
                val presenter = getPresenter(RewardAdController::class.java)!!
                presenter.requestReward()
                false
            }
            .onNegativeClick { _, _ ->
                finish()
                false
            }
            .create(this)
        tipsDialog.show()
    }

    /**
     * Chains straight into the double-reward request: the success callback receives the loaded ad,
     * and the failure callback shows the plain result.
     */
    override fun onRewardGet(info: RewardInfo, result: RewardResult) {
        LogUtil.log("luck_reward", "<<< 刮刮乐 onRewardGet >>>")
        val presenter = getPresenter(RewardAdController::class.java)!!
        presenter.requestDoubleReward(
            this,
            getAdSuc = DoubleSuccShower(info, result, this),
            getAdFail = LossSuccShower(info, result, this)
        )
    }

    /**
     * Hands the "inter_gg" AB flag (default false) and the configured interGG value (default -1)
     * to AdFlowHelper. It then shows the doubled amount, and both dialog callbacks finish the
     * activity.
     */
    override fun onDoubleSucc(info: RewardInfo, result: RewardResult, doAd: IDoRewardAd) {
        val b = AppLog.getAbConfig("inter_gg", false) as Boolean
        val abC = ConfigManager.config?.extend?.abTestConfig?.interGG ?: -1
        AdFlowHelper.run("", b, abC, shown = {
            AdLoader.reportClose(this, "luck_detail")
        }, closed = {

        })


        val dialog = CoinAdDialog("手气不错，再中", "+${result.amount()}", "", "luck_double", {
            finish()
        }) {
            finish()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * With no double reward, it reports the close and leaves.
     */
    override fun onDoubleFail() {
        AdLoader.reportClose(this, "luck_detail")
        finish()
    }

    override fun onFinish() {
        finish()
    }

    /**
     * Used when no double-reward ad is available; the dialog gets false, and both exits report the
     * close and then finish.
     */
    private class LossSuccShower(
        private val info: RewardInfo,
        private val result: RewardResult,
        private val activity: LuckDetailActivity,
    ) : (() -> Unit) {
        override fun invoke() {
            val dialog = LuckSuccDialog(info, result, false, ExitAfterReportLoss(activity),
                    LossChoiceHandler(activity))
            dialog.show(activity.supportFragmentManager)
        }
    }

    /**
     * The true branch only logs, because this dialog was built without an ad; false reports the
     * close and finishes.
     */
    private class LossChoiceHandler(private val activity: LuckDetailActivity) : (Boolean) -> Unit {
        override fun invoke(rewardAdLoaded: Boolean) {
            if (rewardAdLoaded) {
                LogUtil.log("luck_reward", "<<< 刮刮乐 不应该走到这里来哦 >>>")
            } else {
                AdLoader.reportClose(activity, "luck_detail")
                activity.finish()
            }
        }
    }

    private class ExitAfterReportLoss(private val activity: LuckDetailActivity) :
        (() -> Unit) {
        override fun invoke() {
            AdLoader.reportClose(activity, "luck_detail")
            activity.finish()
        }
    }

    /**
     * Shown when the ad loaded; the dialog gets true, and its choice handler can play the ad.
     */
    private class DoubleSuccShower(
        private val info: RewardInfo,
        private val result: RewardResult,
        private val activity: LuckDetailActivity,
    ) : ((IDoRewardAd) -> Unit) {
        override fun invoke(ad: IDoRewardAd) {
            val dialog = LuckSuccDialog(info, result,
                    true, ExitAfterReport(activity),
                    ShowAdOrFinish(ad, activity))
            dialog.show(activity.supportFragmentManager)
        }
    }

    private class ShowAdOrFinish(
        private val doAd: IDoRewardAd,
        private val activity: LuckDetailActivity,
    )
        : (Boolean) -> Unit {
        /**
         * true plays the ad on this activity; false reports the close and finishes instead.
         */
        override fun invoke(go: Boolean) {
            if (go) {
                LogUtil.log("luck_reward", "<<< 先去看视频 再去发奖励 >>>")
                doAd.show(activity)
            } else {
                AdLoader.reportClose(activity, "luck_detail")
                activity.finish()
            }
        }
    }

    private class ExitAfterReport(private val activity: LuckDetailActivity) : (() -> Unit) {
        override fun invoke() {
            AdLoader.reportClose(activity, "luck_detail")
            activity.finish()
        }
    }

    companion object {
        /**
         * The id goes into the extra that onCreate reads for loadDetail.
         */
        fun start(context: Context, id: Long, title: String) {
            val intent = Intent(context, LuckDetailActivity::class.java)
            intent.putExtra("", id)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
