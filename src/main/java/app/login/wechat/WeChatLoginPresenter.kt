/*
 * Drives WeChat sign-in for a login screen: sendWeChatAuth sends the WeChat authorization request,
 * and loginWithCode later trades the returned code with the server, saves the account, and then
 * either opens the browser route or reports a cancel or re-register case to the listener. While a
 * listener is attached, the presenter is registered on EventBus, so a GetMoneyEvent shows the
 * reward tip and starts polling withdraw banners every five minutes. Every listener callback is
 * posted through UiDispatcher from inside exec blocks. lastSendTime and reRegister are mutable
 * state read by the send and login paths.
 */
package app.login.wechat

import app.coin.core.AccountManager
import app.BrowserRouter
import app.GuestMode
import app.config.ConfigManager
import app.config.UiDispatcher
import app.error.AdError
import app.base.event.AdStatusEvent
import app.base.event.GetMoneyEvent
import app.exec.SimpleExecListener
import app.base.net.ApiException
import app.sign.remind.model.ApiRequestBuilder
import app.sign.remind.model.DeviceIdProvider
import app.sign.remind.model.UserInfo
import app.base.util.MoneyFormatter
import app.reward.RewardApi
import com.google.gson.annotations.SerializedName
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.delay
import app.analytics.AnalyticsTracker
import app.base.kit.common.storage.Preferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeChatLoginPresenter : LoginPresenterBase() {
    /**
     * Time in milliseconds of the last request actually sent; the starting 0 lets the first tap
     * through.
     */
    private var lastSendTime = 0L
    /**
     * Sent as re_register with every login request, and holds whatever setReRegister last stored.
     */
    private var reRegister = 0

    fun setReRegister(reRegister: Int) {
        this.reRegister = reRegister
    }

    override fun startWeChatLogin(): Boolean {
        LogUtil.log("cherry", "支持游客模式 ${GuestMode.isEnabled()}")
        return sendWeChatAuth()
    }

    fun sendWeChatAuth(): Boolean {
        val wxApi = AccountManager.getWxApi()
        // Returns false without sending when WeChat is not installed, so callers can tell this
        // case apart from a sent or suppressed request.
        if (!wxApi.isWXAppInstalled) return false

        // ignore repeated taps within one second
        val time = System.currentTimeMillis()
        // Example: taps at 10000 and 10400 ms differ by 400, so the second returns true without
        // sending and without moving lastSendTime; abs also lets a request through after a
        // backward clock jump of a second or more.
        if (kotlin.math.abs(time - lastSendTime) < 1000) return true
        lastSendTime = time
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "null"
        wxApi.sendReq(req)
        //统计点
        AnalyticsTracker.getInstance().recordEvent("temp_login_send")
        return true
    }

    override fun attachListener(listener: LoginListener?) {
        super.attachListener(listener)
        // Paired with the unregister in detachListener, so loadGetMoney only receives events
        // between the two calls.
        EventBus.getDefault().register(this)
    }

    override fun detachListener() {
        super.detachListener()
        EventBus.getDefault().unregister(this)
    }

    override fun notifyMoneyGet() {
        // onError is overridden without calling super, so a failure while reading the config is
        // dropped silently.
        exec(enabled = false, listener = object : SimpleExecListener() {
            override fun onError(error: AdError) {
                //do nothing
            }
        }) {
            val config = ConfigManager.getConfig()
            UiDispatcher.post {
                // Falls back to a built-in tip with the formatted newerReward when the config has
                // no newerTip.
                val tip = config.newerTip ?: "登录领取大红包，最多${MoneyFormatter.format(config.newerReward)}元"
                listener?.onMoneyGet(tip)
            }
        }
    }

    /**
     * Server reply to the login call, mapped by the JSON keys in SerializedName; its fields feed
     * AccountManager.saveLogin.
     */
    data class LoginResult(
        @SerializedName("token")
        val token: String = "",

        @SerializedName("nickname")
        val nickname: String = "",

        @SerializedName("avatar")
        val avatar: String = "",

        @SerializedName("is_register")
        val isRegister: Boolean = false,

        @SerializedName("member_id")
        val memberId: Long = 0L,

        @SerializedName("barrel")
        val barrel: Int = 0
    ) {
        /**
         * Prints the fields under the JSON key names with the label Ret, token included.
         */
        override fun toString(): String {
            return "Ret(token=$token, nickname=$nickname, avatar=$avatar, is_register=$isRegister, member_id=$memberId, barrel=$barrel)"
        }
    }

    override fun loginWithCode(code: String) {
        //统计点
        AnalyticsTracker.getInstance().recordEvent("temp_login_send_get")
        exec(enabled = true, listener = object : SimpleExecListener() {
            override fun onError(error: AdError) {
                super.onError(error)
                //统计点
                AnalyticsTracker.getInstance().recordEvent("temp_login_send_get_fail", "code" to error.code)
            }
        }) {
            AccountManager.prepare()
            // Read before saveLogin, which ends guest mode.
            val guest = GuestMode.isEnabled()
            try {
                val call = ApiRequestBuilder.create().apply {
                    // Guests bind WeChat to the visitor account instead of logging in fresh.
                    url(if (guest) "/visitor/bindWeChat" else "/account/loginWechat")
                    param("code", code)
                    param("re_register", reRegister)
                    param("smid", DeviceIdProvider.instance.deviceId())
                    // Sends the stored red_package_random value, or 0 if none was saved.
                    param("barrel", Preferences.getInstance().getInt("red_package_random", 0))
                }

                AccountManager.prepare()
                val loginResult = call.request(LoginResult::class.java).execute(sign = true, returnCache = false)
                //保存账号
                AccountManager.saveLogin(loginResult.token,
                    UserInfo(loginResult.memberId, loginResult.nickname, loginResult.avatar, loginResult.barrel),
                    loginResult.isRegister,
                    true,
                    true)
                EventBus.getDefault().post(AdStatusEvent(5))
                //统计点
                if (loginResult.isRegister) AnalyticsTracker.getInstance().record("user_register")
                LogUtil.log("kitt", AccountManager.getLoginState().toString())

                // Only non-guest logins navigate on, so a guest who bound WeChat stays on the
                // current screen.
                if (!guest) {
                    UiDispatcher.post {
                        BrowserRouter.getRouter().navigate(getContext())
                    }
                }
            } catch (e: ApiException) {
                LogUtil.log("cherry", "${e.code} ${e.message}")
                // -128 and -129 become listener callbacks and end the block normally; both skip
                // saveLogin and the success steps above.
                when (e.code) {
                    -128 -> {
                        UiDispatcher.post {
                            listener?.onUserHasCancelled()
                        }
                    }
                    -129 -> {
                        UiDispatcher.post {
                            listener?.onUserNeedReRegister()
                        }
                    }
                    else -> {
                        // Any other API error code is rethrown out of the block, just like
                        // exceptions that are not ApiException.
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread, and each event shows the tip and calls pollWithdrawBanner again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadGetMoney(event: GetMoneyEvent) {
        notifyMoneyGet()
        pollWithdrawBanner()
    }

    override fun pollWithdrawBanner() {
        //轮训
        execUntilEnd(enabled = false) {
            while (true) {
                try {
                    //请求远程
                    val bannerItems = RewardApi.fetchLargeMountShow()
                    // continue still runs the finally block, so an empty or null reply waits the
                    // full interval before the next request.
                    if (bannerItems?.items.isNullOrEmpty()) continue

                    //弹出提示
                    UiDispatcher.post {
                        // The check above ruled out null or empty items before this post was
                        // queued.
                        listener?.onWithdrawBannerLoadSuc(bannerItems?.items!!)
                    }
                } catch (e: Exception) {
                    // Errors are logged, and the loop keeps going instead of ending the poll.
                    LogUtil.log("cherry", "提现轮播请求异常" + e.message)
                } finally {
                    // 5 * 60 * 1000 = 300000 ms, so there are five minutes between requests
                    // whether the last one succeeded, failed or came back empty.
                    delay(5 * 60 * 1000L)
                }
            }
        }
    }
}
