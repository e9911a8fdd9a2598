/*
 * Shows a closable WeChat login page. The login button starts WeChat login through
 * WeChatLoginPresenter, and the code that returns as a LoginEvent on the event bus is passed to
 * loginWithCode. Back and the close icon both open the give-up dialog instead of leaving. A WeChat
 * bind stores login_ed, sets RESULT_OK and finishes at once, while the re-register and cancelled
 * states are handled with dialogs. Unlike ForceLoginActivity, there is no permission request, and
 * the money and banner callbacks do nothing.
 */
package com.lanrenor.lib_coin.account.login

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.base.kit.common.storage.Preferences
import app.coin.core.AccountManager
import app.coin.core.RouterManager
import app.coin.core.common.event.LoginEvent
import app.config.ConfigManager
import app.reward.RewardApi
import app.login.wechat.WeChatLoginPresenter
import app.coin.core.feature.login.WeChatLoginView
import app.bus.EventBusHelper
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : AbsMvpActivity(R.layout.coin__account_activity_login), WeChatLoginView,
    AccountManager.AccountListener {


    /**
     * The positive button retries login; the negative button logs step 2 and finishes without
     * setting a result. The dialog is built with the close icon's context.
     */
    private fun checkExit() {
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
            finish()
            false
        }
        builder.create(findViewById<ImageView>(R.id.close).context).show()
    }

    /**
     * Starts login with no permission step and logs the outcome as analytics_login_step. Step 0 is
     * logged when startWeChatLogin returns true; step 1 is logged when it returns false, which
     * also shows the install-WeChat dialog.
     */
    private fun permisAfter(){
        val g1: Boolean =
            getPresenter(WeChatLoginPresenter::class.java).startWeChatLogin()
        if (!g1) {
            AnalyticsTracker.getInstance().recordEvent("analytics_login_step",
                "fromi" to 1, "steps" to 1)
            val builder = TipsDialog.BUILDER()
            builder.setTitle("未检测到微信")
            builder.setMessage("请安装微信之后，再次登录")
            builder.create(this).show()
        } else {
            AnalyticsTracker.getInstance().recordEvent("analytics_login_step",
                "fromi" to 1, "steps" to 0)
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun onBackPressed() {
        checkExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the click handlers and event callbacks, which all fetch it through
        // getPresenter.
        registerPresenters(WeChatLoginPresenter())
        expandActivity(1)
        findViewById<View>(R.id.login).setOnClickListener{
            permisAfter()
            AnalyticsTracker.getInstance().recordEvent("LoginClick", "from" to 2)
        }
        findViewById<View>(R.id.service).setOnClickListener { RouterManager.BrowserRouter.getInstance().openServiceAgreement() }
        findViewById<View>(R.id.privacy).setOnClickListener { RouterManager.BrowserRouter.getInstance().openPrivacyPolicy() }
        findViewById<TextView>(R.id.service).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.privacy).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Both registrations are undone in onDestroy.
        AccountManager.addListener(this)
        EventBusHelper.register(this)
        findViewById<ImageView>(R.id.close).setOnClickListener { checkExit() }
        (findViewById<TextView>(R.id.title_view)).text = ConfigManager.appName
        (findViewById<ImageView>(R.id.icon_view)).setImageDrawable(ConfigManager.appIcon)
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountManager.removeListener(this)
        EventBusHelper.unregister(this)
    }

    override fun onLogin(uid: Long, newUser: Boolean, bind: Boolean) {

    }

    override fun onLogout(uid: Long) {

    }

    /**
     * The positive button sets the re-register flag to 1 and calls startWeChatLogin directly, so
     * the step analytics in permisAfter are not logged for this retry.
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
     * Unlike the forced page, finish runs immediately, with RESULT_OK already set.
     */
    override fun onBindWeChat(uid: Long) {
        Preferences.getInstance().putBoolean("login_ed", true)
        setResult(RESULT_OK)
        finish()
    }

    override fun onUnBindWeChat(uid: Long) {

    }

    /**
     * Moves the task to the background rather than finishing this page.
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
     * Delivered on the main thread, only between the register call in onCreate and the unregister
     * call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: LoginEvent) {
        getPresenter(WeChatLoginPresenter::class.java).loginWithCode(event.code)
    }

    /**
     * onCreate starts no money or banner fetch, so this callback and the banner callback below are
     * left empty.
     */
    override fun onMoneyGet(m: String) {
    }

    override fun onWithdrawBannerLoadSuc(list: MutableList<RewardApi.WithdrawItem>) {

    }
}
