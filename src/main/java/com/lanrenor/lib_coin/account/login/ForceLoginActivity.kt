/*
 * Shows a full-screen WeChat login page that the user cannot leave without confirming a give-up
 * dialog. Both login buttons and the dialog's positive button go through permisAfter, which may
 * first request storage and phone permissions and then asks WeChatLoginPresenter to start WeChat
 * login. The code that comes back as a LoginEvent on the event bus is handed to loginWithCode. The
 * account and presenter callbacks then settle the outcome: a WeChat bind stores a login flag, sets
 * RESULT_OK and finishes, while the re-register and cancelled states show dialogs. onDestroy
 * undoes the registrations made in onCreate and stops the pulsing login animation.
 */
package com.lanrenor.lib_coin.account.login

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsTracker
import app.base.kit.common.storage.Preferences
import app.coin.core.AccountManager
import app.coin.core.RouterManager
import app.coin.core.common.event.LoginEvent
import app.config.ConfigManager
import app.config.UiDispatcher
import app.reward.RewardApi
import app.login.wechat.WeChatLoginPresenter
import app.coin.core.feature.login.WeChatLoginView
import app.coin.core.permission.PermissionState
import app.coin.core.config.SplashAdSwitch
import app.bus.EventBusHelper
import app.ui.widget.toast.ToastUtil
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.dialog.WelComeDialog
import com.lanrenor.lib_coin.widget.LoginBoomView
import com.lanrenor.lib_coin.widget.LoginMarqueeRecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForceLoginActivity : AbsMvpActivity(R.layout.coin__account_activity_login_force), WeChatLoginView,
    AccountManager.AccountListener {
    /**
     * Back never closes the page directly; it opens the confirmation dialog, and only that
     * dialog's negative button finishes the page without login.
     */
    override fun onBackPressed() {
        checkExit()
    }

    /**
     * Holds the running pulse animation on the login row, so shakeAnimation can replace it and
     * onDestroy can cancel it; null while none runs.
     */
    @JvmField
    var iconAnimator: Animator? = null

    /**
     * The positive button retries the same login path as the login buttons. The negative button
     * logs analytics step 2 and finishes with no result set, so the caller gets the activity's
     * default result.
     */
    private fun checkExit() {
       // 未开通提现
        val builder = TipsDialog.BUILDER()
        builder.setTitle("未开通提现")
        builder.setMessage("登录即可提现，看视频还能持续赚钱，当天可提现！确定放弃吗？")
        builder.setPositiveText("微信提现")
        builder.setNegativeText("放弃开通")
        builder.onPositiveClick { _: TipsDialog, _: View? ->
            permisAfter()
            false
        }
        builder.onNegativeClick { _: TipsDialog, _: View? ->
            AnalyticsTracker.getInstance().recordEvent("analytics_login_step",
                "fromi" to 1, "steps" to 2)
            exit(false)
            false
        }
        builder.create(this).show()
    }

    /**
     * A successful login (true) finishes after a 200 ms delay posted through UiDispatcher, and a
     * give-up (false) finishes at once. Both paths end in finish, so the caller sees whatever
     * result was set before.
     */
    private fun exit(login: Boolean) {
        LogUtil.log("maple", "" + login)
        if (login) {
            UiDispatcher.postDelayed(200) {
                finish()
            }

        } else {
            finish()
        }
    }
    private fun permisAfter(){
        // Permissions are requested only when they are already granted or when PermissionState
        // reports that no rationale is needed. Otherwise the else branch skips the request and
        // starts WeChat login straight away.
        if (PermissionState.isGranted() || !PermissionState.isRationaleNeeded() ){
            AnalyticsTracker.getInstance().recordEvent("temp_permis")
            // Requests the storage and phone permission groups together; the FullCallback below
            // gets onGranted or onDenied once request() is called.
            val permissionUtils: PermissionUtils = PermissionUtils.permission(PermissionConstants.STORAGE,PermissionConstants.PHONE)
            permissionUtils.callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    // Stores 1 in PermissionState to mark the grant, then starts login.
                    PermissionState.setState(1)
                    val g1: Boolean =
                        getPresenter(WeChatLoginPresenter::class.java).startWeChatLogin()
                    // When startWeChatLogin returns false, the install-WeChat dialog is shown; the
                    // result is logged as res in either case.
                    if (!g1) {
                        val builder = TipsDialog.BUILDER()
                        builder.setTitle("未检测到微信")
                        builder.setMessage("请安装微信之后，再次登录")
                        builder.create(this@ForceLoginActivity).show()
                    }
                    AnalyticsTracker.getInstance().recordEvent("temp_permis_succ", "res" to g1)
                }

                override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                    AnalyticsTracker.getInstance().recordEvent("temp_permis_fail")
                    // Stores -1 before checking the rationale. If a rationale is needed, login
                    // still goes ahead without the permissions; if not, only a toast says they are
                    // required and nothing else happens.
                    PermissionState.setState(-1)
                    if (PermissionState.isRationaleNeeded()){
                        val g1: Boolean =
                            getPresenter(WeChatLoginPresenter::class.java).startWeChatLogin()
                        if (!g1) {
                            val builder = TipsDialog.BUILDER()
                            builder.setTitle("未检测到微信")
                            builder.setMessage("请安装微信之后，再次登录")
                            builder.create(this@ForceLoginActivity).show()
                        }
                    }else{
                        ToastUtil.show("为保证运营安全，获取手机信息和存储权限属于提现功能的必要权限，请授予后再试")
                    }
                }
            })
            permissionUtils.request()
        }else{
            // Taken when permissions are not granted and a rationale is needed: login starts with
            // no permission request.
            val g1: Boolean =
                getPresenter(WeChatLoginPresenter::class.java).startWeChatLogin()
            if (!g1) {
                val builder = TipsDialog.BUILDER()
                builder.setTitle("未检测到微信")
                builder.setMessage("请安装微信之后，再次登录")
                builder.create(this).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must be registered before any getPresenter call below or in the click
        // handlers.
        registerPresenters(WeChatLoginPresenter())
        expandActivity(1)
        LogUtil.log("willow", "ForceLoginActivity red_package_random >>> ${Preferences.getInstance().getInt("red_package_random", 0)}")

        // Only a stored red_package_random of exactly 1 shows the burst view and the bottom image
        // and text. A value of 0, which is the default when unset, or any other value hides all
        // three.
        if (Preferences.getInstance().getInt("red_package_random", 0) == 1) {
            findViewById<LoginBoomView>(R.id.login_boom_view).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.bottom_iv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.bottom_tv).visibility = View.VISIBLE
        } else {
            findViewById<LoginBoomView>(R.id.login_boom_view).visibility = View.GONE
            findViewById<ImageView>(R.id.bottom_iv).visibility = View.GONE
            findViewById<TextView>(R.id.bottom_tv).visibility = View.GONE
        }

        findViewById<View>(R.id.login).setOnClickListener{
            permisAfter()
            AnalyticsTracker.getInstance().recordEvent("LoginClick", "from" to 0)
        }

        findViewById<View>(R.id.click_view).setOnClickListener{
            AnalyticsTracker.getInstance().recordEvent("LoginClick", "from" to 1)
            permisAfter()
        }
        findViewById<View>(R.id.service).setOnClickListener { RouterManager.BrowserRouter.getInstance().openServiceAgreement() }
        findViewById<View>(R.id.privacy).setOnClickListener { RouterManager.BrowserRouter.getInstance().openPrivacyPolicy() }
        // SplashAdSwitch picks one of two starts. When it is enabled, the presenter fetches the
        // money amount and the withdraw banner, which come back through onMoneyGet and
        // onWithdrawBannerLoadSuc. When it is disabled, the welcome dialog is shown instead.
        if (SplashAdSwitch.isEnabled()){
            getPresenter(WeChatLoginPresenter::class.java).notifyMoneyGet()
            getPresenter(WeChatLoginPresenter::class.java).pollWithdrawBanner()
        }
        findViewById<TextView>(R.id.service).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.privacy).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Registered here and removed in onDestroy, so account callbacks and LoginEvent deliveries
        // reach the page only while it is alive.
        AccountManager.addListener(this)
        EventBusHelper.register(this)
        if (!SplashAdSwitch.isEnabled()) {
            val welComeDialog = WelComeDialog(this)
            welComeDialog.setOnDismissListener {
            }
            welComeDialog.show()
        }
        (findViewById<TextView>(R.id.title_view)).text = ConfigManager.appName
        (findViewById<ImageView>(R.id.icon_view)).setImageDrawable(ConfigManager.appIcon)
        // The ?. call skips the pulse when the layout has no login_ll.
        findViewById<LinearLayout>(R.id.login_ll)?.let { shakeAnimation(it) }
    }

    /**
     * Cancels any earlier animator first, so repeated calls never stack. Each pass scales the view
     * from 100% to 90% in 600 ms and then back, repeating forever, so one full pulse takes 1200 ms
     * until cancel is called.
     */
    private fun shakeAnimation(view: View) {
        iconAnimator?.run {
            cancel()
        }
        val shakeAnimation = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.90f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.90f))

        shakeAnimation.duration = 600
        shakeAnimation.repeatCount = ObjectAnimator.INFINITE
        shakeAnimation.repeatMode = ObjectAnimator.REVERSE
        shakeAnimation.start()
        iconAnimator = shakeAnimation
    }

    override fun onDestroy() {
        // The infinite animator keeps running and keeps hold of the view until cancelled, so it is
        // stopped before the activity is torn down.
        iconAnimator?.cancel()
        iconAnimator = null
        super.onDestroy()
        AccountManager.removeListener(this)
        EventBusHelper.unregister(this)
    }

    override fun onLogin(uid: Long, newUser: Boolean, bind: Boolean) {

    }

    override fun onLogout(uid: Long) {

    }

    /**
     * The positive button sets the presenter's re-register flag to 1 and restarts WeChat login
     * directly, bypassing the permission step in permisAfter.
     */
    override fun onUserNeedReRegister() {
        val builder = TipsDialog.BUILDER()
        builder.setTitle("登录失败")
        builder.setMessageRes(R.string.coin__user_need_reregister)
        builder.setPositiveText("继续使用")
        builder.onPositiveClick { _: TipsDialog, _: View? ->
            AnalyticsTracker.getInstance().recordEvent("analytics_user_cancellation",
                "attr_int_count" to 3)
            getPresenter(WeChatLoginPresenter::class.java).setReRegister(1)
            getPresenter(WeChatLoginPresenter::class.java).startWeChatLogin()
            false
        }
        builder.create(this).show()
    }

    /**
     * Stores login_ed in Preferences before anything else, so the flag is saved even though finish
     * comes 200 ms later through exit(true).
     */
    override fun onBindWeChat(uid: Long) {
        Preferences.getInstance().putBoolean("login_ed", true)
        // RESULT_OK tells the launch that the login is done, so it goes on to main.
        setResult(RESULT_OK)
        exit(true)
    }

    override fun onUnBindWeChat(uid: Long) {

    }

    /**
     * The only button moves the whole task to the background instead of finishing, so this page
     * stays on the stack.
     */
    override fun onUserHasCancelled() {
        val builder = TipsDialog.BUILDER()
        builder.setTitle("登录失败")
        builder.setMessageRes(R.string.coin__user_has_cancelled)
        builder.setPositiveText("我已知晓")
        builder.onPositiveClick { _: TipsDialog, _: View? ->
            moveTaskToBack(true)
            false
        }
        builder.create(this).show()
    }

    /**
     * Runs on the main thread for each LoginEvent received while registered; the event's code is
     * passed to the presenter to complete login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: LoginEvent) {
        LogUtil.log("maple", "" + event.toString())
        getPresenter(WeChatLoginPresenter::class.java).loginWithCode(event.code)
    }

    /**
     * Fills in the amount, reveals its layout and grows the text from scale 0 to 1 over the
     * default ViewPropertyAnimator duration.
     */
    override fun onMoneyGet(m: String) {
        findViewById<TextView>(R.id.money).text = m
        findViewById<ConstraintLayout>(R.id.money_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.money).scaleX = 0f
        findViewById<TextView>(R.id.money).scaleY = 0f
        findViewById<TextView>(R.id.money).animate().scaleY(1f).scaleX(1f).start()
    }

    override fun onWithdrawBannerLoadSuc(list: MutableList<RewardApi.WithdrawItem>) {
        // Nothing happens when the layout has no login_marquee.
        if (findViewById<LoginMarqueeRecyclerView?>(R.id.login_marquee) != null)  findViewById<LoginMarqueeRecyclerView?>(R.id.login_marquee)?.setData(
            list)
    }
}
