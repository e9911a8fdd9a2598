/*
 * Shows a red-packet themed login screen that starts WeChat login, asking for storage and phone
 * permissions first when the stored permission state allows it. onCreate registers the
 * WeChatLoginPresenter and the listeners, and wires the clicks that either open the two cover
 * halves or start login. Presenter callbacks fill in the amounts, handle cancelled or re-register
 * accounts, and finish the screen once WeChat is bound. A LoginEvent from the event bus passes its
 * code back to the presenter. onDestroy unregisters both listeners and stops the counter job and
 * both looping animators.
 */
package com.lanrenor.lib_coin.account.login

import com.blankj.utilcode.constant.PermissionConstants
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.applog.AppLog
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.dialog.WelComeDialog

import app.coin.core.AccountManager
import app.analytics.AnalyticsTracker
import app.reward.RewardApi
import app.bus.EventBusHelper
import app.config.ConfigManager
import app.config.UiDispatcher
import app.coin.core.common.event.LoginEvent
import app.exec.CoroutineLauncher
import app.login.wechat.WeChatLoginPresenter
import app.coin.core.feature.login.WeChatLoginView
import app.coin.core.permission.PermissionState
import app.coin.core.config.SplashAdSwitch
import app.base.kit.common.storage.Preferences
import app.ui.widget.toast.ToastUtil
import app.util.AbTestHelper
import app.coin.core.common.util.DensityUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for WeChatLoginPresenter and as an account listener; the onLogin, onLogout,
 * onUnBindWeChat and onWithdrawBannerLoadSuc callbacks are left empty.
 */
class RedPackageLoginActivity : AbsMvpActivity(R.layout.coin__account_activity_redp_login),
    WeChatLoginView,
    AccountManager.AccountListener {
    /**
     * Set by textFill to the loop that raises the reward count every ten seconds; it runs until
     * onDestroy cancels it.
     */
    private var countDownJob: Job? = null
    /**
     * Holds the pulse on the login button so that shakeAnimationLogin and onDestroy can cancel it.
     */
    private var iconAnimator: Animator? = null
    /**
     * Holds the endless pulse on iv_open, started in onCreate and cancelled in onDestroy.
     */
    private var openAnimator: Animator? = null

    override fun onBackPressed() {
        // Back does not leave at once: checkExit asks the user to confirm giving up.
        checkExit()
    }

    override fun onBindWeChat(uid: Long) {
        // Records "login_ed" before finishing, with the finish delayed 200 ms by exit(true).
        Preferences.getInstance().putBoolean("login_ed", true)
        exit(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any getPresenter call below, because every such call unwraps the result
        // with !!.
        registerPresenters(WeChatLoginPresenter())
        expandActivity(1)
        shakeAnimation(findViewById(R.id.iv_open))
        findViewById<ImageView>(R.id.iv_open)
            .setOnClickListener {
                // Hiding the opener and sliding both halves off screen shows the login layer
                // beneath.
                findViewById<ImageView>(R.id.iv_open).visibility = View.GONE
                removeTempView()
            }
        findViewById<ConstraintLayout>(R.id.cl_bottom_half)
            .setOnClickListener { LogUtil.log("cherry", "cl_bottom_half click") }
        findViewById<ConstraintLayout>(R.id.cl_top_half)
            .setOnClickListener { LogUtil.log("cherry", "cl_top_half click") }
        findViewById<LinearLayout>(R.id.ll_login_btn)
            .setOnClickListener {
                permisAfter()
                // "from" 0 marks the login button; real_click_view below logs "from" 1, and both
                // take the same permission and login path.
                AnalyticsTracker.getInstance().recordEvent("LoginClick", "from" to 0)
            }
        findViewById<FrameLayout>(R.id.real_click_view)
            .setOnClickListener {
                AnalyticsTracker.getInstance().recordEvent("LoginClick", "from" to 1)
                permisAfter()
            }
        if (SplashAdSwitch.isEnabled()) {
            // The money amounts are only asked for when the splash-ad switch is on; onMoneyGet
            // then fills them in through textFill.
            getPresenter(WeChatLoginPresenter::class.java)!!.notifyMoneyGet()
        }
        AccountManager.addListener(this)
        EventBusHelper.register(this)
        // Posting waits for layout, so that bottom and height of iv_open hold measured values when
        // the dialog is placed.
        findViewById<ImageView>(R.id.iv_open)?.post {
            if (!SplashAdSwitch.isEnabled()) {
                WelComeDialog(this).apply {
                    // Margin from the screen bottom to the vertical center of iv_open, e.g. screen
                    // 2000 px, bottom 1200, height 200: 2000 - (1200 - 100) = 900.
                    bottomMargin = DensityUtil.getScreenHeight(this@RedPackageLoginActivity) - (this@RedPackageLoginActivity.findViewById<ImageView>(R.id.iv_open).bottom - this@RedPackageLoginActivity.findViewById<ImageView>(R.id.iv_open).height / 2)
                    setOnDismissListener { }
                }.show()
            }
        }
        findViewById<TextView>(R.id.temp_title_view).text = ConfigManager.appName
        findViewById<TextView>(R.id.title_view).text = ConfigManager.appName
        findViewById<ImageView>(R.id.temp_icon_view).setImageDrawable(ConfigManager.appIcon)
        findViewById<ImageView>(R.id.icon_view).setImageDrawable(ConfigManager.appIcon)
        findViewById<LinearLayout>(R.id.ll_login_btn)?.let { shakeAnimationLogin(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the two registrations made in onCreate so that no callbacks reach a destroyed
        // activity.
        AccountManager.removeListener(this)
        EventBusHelper.unregister(this)
        countDownJob?.cancel()
        openAnimator?.cancel()
        iconAnimator?.cancel()
    }

    override fun onLogin(uid: Long, newUser: Boolean, bind: Boolean) {

    }

    override fun onLogout(uid: Long) {

    }

    override fun onMoneyGet(money: String) {
        // Text is filled only after the presenter reports the money, so the config values read in
        // textFill are present.
        textFill()
    }

    /**
     * Runs on the main thread, because the presenter call that follows may update this view.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: LoginEvent) {
        LogUtil.log("kitta", event.toString())
        // Completes the WeChat login with the code carried by the event.
        getPresenter(WeChatLoginPresenter::class.java)!!.loginWithCode(event.code)
    }

    override fun onUnBindWeChat(uid: Long) {

    }

    override fun onUserHasCancelled() {
        TipsDialog.BUILDER()
            .setTitle("")
            .setMessageRes(R.string.coin__user_has_cancelled)
            .setPositiveText("")
            .onPositiveClick { _, _ ->
                moveTaskToBack(true)
                false
            }
            .create(this)
            .show()
    }

    override fun onUserNeedReRegister() {
        TipsDialog.BUILDER()
            .setTitle("")
            .setMessageRes(R.string.coin__user_need_reregister)
            .setPositiveText("")
            .onPositiveClick { _, _ ->
                AnalyticsTracker.getInstance().recordEvent("analytics_user_cancellation", "attr_int_count" to 3)
                // The re-register flag is set before login restarts, so that the new login attempt
                // is made with it.
                getPresenter(WeChatLoginPresenter::class.java)!!.setReRegister(1)
                getPresenter(WeChatLoginPresenter::class.java)!!.startWeChatLogin()
                false
            }
            .create(this)
            .show()
    }

    override fun onWithdrawBannerLoadSuc(list: MutableList<RewardApi.WithdrawItem>) {

    }

    /**
     * Positive retries the login through permisAfter; negative logs step 2 and finishes without
     * login.
     */
    private fun checkExit() {
        TipsDialog.BUILDER()
            .setTitle("")
            .setMessage("登录即可提现，看视频还能持续赚钱，当天可提现！确定放弃吗？")
            .setPositiveText("")
            .setNegativeText("")
            .onPositiveClick { _, _ ->
                permisAfter()
                false
            }
            .onNegativeClick { _, _ ->
                AnalyticsTracker.getInstance()
                        .recordEvent("analytics_login_step", "fromi" to 1, "steps" to 2)
                exit(false)
                false
            }
            .create(this)
            .show()
    }

    private fun exit(login: Boolean) {
        LogUtil.log("kitta", login.toString())
        // After a successful login, finish waits 200 ms; a plain exit finishes at once.
        if (login) {
            UiDispatcher.postDelayed(200) {
                finish()
            }
        } else finish()
    }

    /**
     * Chooses one of three paths to startWeChatLogin: request permissions and log in on grant;
     * request them and still log in on denial if a rationale is needed; or log in directly. Each
     * path shows a dialog when startWeChatLogin returns false.
     */
    private fun permisAfter() {
        // When permissions are granted, or no rationale is needed, the request runs; only
        // otherwise does login start with no request.
        if (PermissionState.isGranted() || !PermissionState.isRationaleNeeded()) {
            AnalyticsTracker.getInstance()
                    .recordEvent("temp_permis")
            val utils = PermissionUtils.permission(
                PermissionConstants.STORAGE,
                PermissionConstants.PHONE
            )
            utils.callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    // State 1 marks a grant; the denial branch below stores -1, which later calls
                    // read through PermissionState.
                    PermissionState.setState(1)
                    val g = getPresenter(WeChatLoginPresenter::class.java)!!.startWeChatLogin()
                    if (!g) {
                        TipsDialog.BUILDER().setTitle("未检测到微信")
                                .setMessage("请安装微信之后，再次登录")
                                .create(this@RedPackageLoginActivity)
                                .show()
                    }
                    AnalyticsTracker.getInstance()
                            .recordEvent("temp_permis_succ", "res" to g)
                }

                override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>
                ) {
                    AnalyticsTracker.getInstance()
                            .recordEvent("temp_permis_fail")
                    PermissionState.setState(-1)
                    // When no rationale is needed, login is blocked and only a toast explains why;
                    // when one is needed, login goes ahead without the permissions.
                    if (!PermissionState.isRationaleNeeded()) {
                        ToastUtil.show("为保证运营安全，获取手机信息和存储权限属于提现功能的必要权限，请授予后再试")
                    } else {
                        val g = getPresenter(WeChatLoginPresenter::class.java)!!.startWeChatLogin()
                        if (!g) {
                            TipsDialog.BUILDER().setTitle("未检测到微信")
                                    .setMessage("请安装微信之后，再次登录")
                                    .create(this@RedPackageLoginActivity)
                                    .show()
                        }
                    }
                }
            })
            // The callback fires only after this request; the return skips the else path.
            utils.request()
            return
        } else {
            val g = getPresenter(WeChatLoginPresenter::class.java)!!.startWeChatLogin()
                if (!g) {
                    TipsDialog.BUILDER().setTitle("未检测到微信")
                        .setMessage("请安装微信之后，再次登录")
                        .create(this@RedPackageLoginActivity)
                        .show()
                }
            return
        }
    }
    private fun removeTempView() {
        // Slides the top half up and the bottom half down by one screen height over 500 ms,
        // uncovering the login layer.
        ObjectAnimator.ofFloat(
                findViewById(R.id.cl_top_half),
                "translationY",
                findViewById<ConstraintLayout>(R.id.cl_top_half).translationY,
                -DensityUtil.getScreenHeight(this).toFloat()
        ).apply {
            duration = 500
            start()
        }
        ObjectAnimator.ofFloat(
                findViewById(R.id.cl_bottom_half),
                "translationY",
                findViewById<ConstraintLayout>(R.id.cl_top_half).translationY,
                DensityUtil.getScreenHeight(this).toFloat()
        ).apply {
            duration = 500
            start()
        }
    }

    private fun shakeAnimation(view: View) {
        val scaleXValue = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f)
        val scaleYValue = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f)
        // Scales between 1.0 and 1.2 every 300 ms, reversing each time and repeating until
        // cancelled.
        openAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXValue, scaleYValue).apply {
            duration = 300
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            start()
        }
    }

    private fun shakeAnimationLogin(view: View) {
        // Cancelling first stops a second call from leaving an earlier looping animator running
        // untracked.
        iconAnimator?.cancel()
        val scaleXValue = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f)
        val scaleYValue = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f)
        val oval = ObjectAnimator.ofPropertyValuesHolder(view, scaleXValue, scaleYValue).apply {
            duration = 600
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            start()
        }
        iconAnimator = oval
    }

    /**
     * 设置金额，动态的东西
     */
    private fun textFill() {
        // Falls back to -1 when any part of the config chain is null.
        val group: Int = ConfigManager.config?.extend?.abTestConfig?.newEnvelopNum?:-1
        val money1: String = ConfigManager.config?.extend?.redPackageLoginConfig?.withdrawMoneyType1?:"9.99"
        val money2: String = ConfigManager.config?.extend?.redPackageLoginConfig?.withdrawMoneyType2?:"0.30"
        // The cover always shows money1, whichever branch below runs.
        findViewById<TextView>(R.id.temp_tv_money)?.text = money1
        // AbTestHelper picks between two blocks: the first shows money1 with the max-money badge,
        // the second shows money2 and hides the badge with INVISIBLE, so the layout keeps its
        // space.
        AbTestHelper.dispatch(
                "",
                AppLog.getAbConfig("envelop_num", false),
                group,
                {
                    findViewById<TextView>(R.id.tv_money)?.run {
                        text = money1
                    }
                    findViewById<ImageView>(R.id.iv_max_money)?.run {
                        visibility = View.VISIBLE
                    }
                },
                {
                    findViewById<TextView>(R.id.tv_money)?.run {
                        text = money2
                    }
                    findViewById<ImageView>(R.id.iv_max_money)?.run {
                        visibility = View.INVISIBLE
                    }
                }
        )
        findViewById<TextView>(R.id.tv_ad_login)?.run {
            text = ConfigManager.config?.extend?.redPackageLoginConfig?.loginDesc?:"登录就送，真提现"
        }
        // Displayed count derived from the current time, then raised by one every ten seconds
        var rewardCount = (System.currentTimeMillis() - 1641388000000) / 10000 + 7362612L
        // Each 10,000 ms past the fixed constant adds one to the base 7362612; for example 50,000
        // ms past it gives 5 + 7362612 = 7362617.
        findViewById<TextView>(R.id.tv_reward_count)?.let {
            it.text =
                "$rewardCount${ConfigManager.config?.extend?.redPackageLoginConfig?.redPackageDesc?:"人已抢到了红包"}"
        }
        // Loops until countDownJob is cancelled, raising the same rewardCount each time.
        countDownJob = CoroutineLauncher.launch {
            while (true) {
                delay(10000)
                rewardCount++
                UiDispatcher.post {
                    findViewById<TextView>(R.id.tv_reward_count)?.let {
                        it.text =
                            "$rewardCount${ConfigManager.config?.extend?.redPackageLoginConfig?.redPackageDesc?:"人已抢到了红包"}"
                    }
                }
            }
        }
    }
}
