/*
 * Runs the launch screen, choosing a path from first-launch state, the stored "agree" flag and
 * login state. Each path ends in the splash ad, the forced login or finishSplash. On a first
 * launch, the welcome dialog's dismissal or an agreement already stored leads into the storage and
 * phone permission request. A grant or refusal from that request feeds afterAgree or the retry
 * dialogs. SplashAdPresenter and LaunchPresenter are registered in onCreate and fetched later by
 * class, while the SplashView overrides continue the flow. toMain and the final refusal dialog
 * both end by finishing this activity.
 */
package com.rallebex.app.crazyvideo

import com.blankj.utilcode.constant.PermissionConstants
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.rallebex.app.crazyvideo.launch.AbsSplashActivity
import com.rallebex.lib.app_proxy.app.AppProxy
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.account.login.ForceLoginActivity
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.dialog.WelComeDialog
import com.lanrenor.lib_coin.widget.LoginBgView
import app.analytics.AnalyticsTracker
import app.config.ConfigManager
import lib.apk.info.ApkInfo
import modules.base.mvp.splash.LaunchPresenter
import modules.base.mvp.splash.SplashView
import app.base.kit.common.storage.Preferences
import app.coin.core.AccountManager
import app.coin.core.AdConfig
import app.coin.core.FirstLaunchChecker
import app.coin.core.RouterManager
import app.coin.core.config.SplashAdSwitch
import app.coin.core.permission.PermissionState
import app.coin.core.state.CoinState
import app.error.AdError
import app.ad.AdLoader
import modules.coin.core.splash.SplashAdPresenter

/**
 * 启动页
 */
class LaunchActivity : AbsSplashActivity(R.layout.activity_splash), SplashView {
    /**
     * Counts retry dialogs shown by refuseAntContnue in this activity instance; at MAX_PERMISTION
     * (3) the retry branch stops being taken.
     */
    private var permisitonCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bitwise and is non-zero only when FLAG_ACTIVITY_BROUGHT_TO_FRONT is set, so this
        // logs true or false for that bit.
        LogUtil.log("kitt", "create" + ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0))

        // Must run before every getPresenter call below, since those look presenters up by class.
        registerPresenters(SplashAdPresenter(), LaunchPresenter())

        if (FirstLaunchChecker.isFirstLaunch()) {
            AnalyticsTracker.getInstance().recordEvent("analytics_launch_step", "steps" to 0)
            // Any dismissal of the welcome dialog leads into the permission step; with agreement
            // already stored, that step starts at once.
            if (!Preferences.getInstance().getBoolean("agree", false)) {
                AnalyticsTracker.getInstance().recordEvent("analytics_launch_step", "steps" to 1)
                WelComeDialog(this).apply {
                    setOnDismissListener {
                        checkLaunch()
                    }
                }.show()
                // Preloads the ad while the welcome dialog is up, only when the splash ad switch
                // is on.
                if (SplashAdSwitch.isEnabled()) {
                    getPresenter(LaunchPresenter::class.java).preloadAd()
                }
            } else {
                gotoPermistion()
            }
        } else {
            // On later launches, a logged-in user goes straight to the splash ad and skips the
            // permission step.
            if (AccountManager.isLoggedIn()) {
                getPresenter(SplashAdPresenter::class.java).showAd(
                    this,
                    findViewById(R.id.splash_container),
                    findViewById(R.id.skip_view)
                )
            } else {
                checkLoginForForce()
            }
        }

        // Written on every create, whichever branch ran above.
        Preferences.getInstance().putLong("last_launch_time", System.currentTimeMillis())
    }

    /**
     * Shared re-entry point for the welcome dismissal and the retry button.
     */
    private fun checkLaunch() {
        gotoPermistion()
    }

    private fun gotoPermistion() {
        // Steps 0 to 6 of analytics_launch_step mark how far the flow got: 2 means the request
        // started and 3 means it was granted.
        AnalyticsTracker.getInstance().recordEvent("analytics_launch_step", "steps" to 2)
        permisAfter({
            PermissionState.setState(1)
            AnalyticsTracker.getInstance().recordEvent("analytics_launch_step", "steps" to 3)
            afterAgree()
        }, {
            // Sets state -1 on refusal, yet continues as granted if PermissionState.isGranted()
            // still reports true; exceptions from either branch are caught and dropped.
            PermissionState.setState(-1)
            try {
                if (PermissionState.isGranted()) {
                    afterAgree()
                } else {
                    refuseAntContnue()
                }
            } catch (e: Exception) {
            }
        })
    }

    private fun afterAgree() {
        if (AccountManager.isLoggedIn()) {
            // Logged-in users skip the ad only when config type is 19 and load type is 1; for
            // example, type 19 with load type 0 still shows the ad.
            if (AdConfig.instance.getConfigType() == 19 && AdLoader.getLoadType() == 1) {
                getPresenter(LaunchPresenter::class.java).finishSplash()
            } else {
                getPresenter(SplashAdPresenter::class.java).showAd(
                    this,
                    findViewById(R.id.splash_container),
                    findViewById(R.id.skip_view)
                )
            }
        } else {
            getPresenter(LaunchPresenter::class.java).finishSplash()
        }
    }

    /**
     * When logged out, this starts the forced login and leaves this activity open; a login there
     * goes on to main.
     */
    private fun checkLoginForForce() {
        if (AccountManager.isLoggedIn()) {
            //已登录
            toMain()
        } else {
            //未登录
            startActivityForResult(Intent(this, ForceLoginActivity::class.java), object : AbsMvpActivity.ResultCallback {
                // Calls toMain for any result, null data included.
                override fun onResult(data: Intent?) {
                    toMain()
                }
            })
        }
    }

    /**
     * 许可
     */
    private fun permisAfter(after: () -> Unit, refuse: () -> Unit) {
        // When not yet asked but already granted, this calls afterAgree directly instead of after,
        // so state 1 and step 3 are not recorded on this path.
        if (!PermissionState.isAsked() && PermissionState.isGranted()) {
            afterAgree()
            return
        }
        //存储 | 电话
        PermissionUtils
            .permission(PermissionConstants.STORAGE, PermissionConstants.PHONE)
            .apply { callback(PermissionResultCallback(after, refuse)) }.request()
    }

    private fun refuseAntContnue() {
        // Counts 0, 1 and 2 each show a retry dialog and raise the count; the fourth refusal
        // reaches the branches below.
        if (permisitonCount < MAX_PERMISTION) {
            permisitonCount++
            TipsDialog.BUILDER().apply {
                setTitle("请赋予权限")
                setMessage(getString(R.string.permission_tip))
                setCancelable(false)
                setPositiveText("重试")
                // Retry re-runs the whole permission step through checkLaunch.
                onPositiveClick { _, _ ->
                    checkLaunch()
                    false
                }
            }.create(this).show()
            AnalyticsTracker.getInstance().recordEvent("analytics_launch_step", "steps" to 4)
        } else if (ConfigManager.getConfig().permissionRequired != false) {
            AnalyticsTracker.getInstance().recordEvent("analytics_launch_step", "steps" to 5)
            TipsDialog.BUILDER().apply {
                setTitle("无法申请权限")
                setMessage("请进入系统设置->权限管理，赋予电话和存储卡权限")
                setCancelable(false)
                setPositiveText("朕知道了")
                onPositiveClick { _, _ ->
                    finish()
                    false
                }
            }.create(this).show()
        } else {
            // Step 6 continues without permissions: the ad if logged in, otherwise finishSplash.
            AnalyticsTracker.getInstance().recordEvent("analytics_launch_step", "steps" to 6)
            if (AccountManager.isLoggedIn()) {
                getPresenter(SplashAdPresenter::class.java).showAd(
                    this,
                    findViewById(R.id.splash_container),
                    findViewById(R.id.skip_view)
                )
            } else {
                getPresenter(LaunchPresenter::class.java).finishSplash()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so a later toMain reads the newest extras.
        setIntent(intent)
        LogUtil.log("kitt", "")
        LogUtil.log("cherry", "messageId >>> " + intent?.getStringExtra("vivo_push_messageId"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.log("kitt", "")
    }

    private fun toMain() {
        // A missing action becomes an empty string, which never matches the install action below.
        val type = intent.getStringExtra("coin_action") ?: ""
        // For package com.x, the action compared against is "com.x_apk_install".
        if (type == AppProxy.getContext().packageName + "_apk_install") {
            var apk = intent.getSerializableExtra("data")
            // The "is" check already rules out null; a non-ApkInfo payload falls through to the
            // url handling.
            if (apk != null && apk is ApkInfo) {
                val intent = Intent(AppProxy.getApp().applicationContext, MainActivity::class.java)
                intent.putExtra("apkInfo", apk)
                startActivity(intent)
                finish()
                return
            }
        }
        val readUrl = intent.getStringExtra("url")

        // MainActivity is started when the url is null or canOpen is not true; when the router can
        // open the url, no activity is started here. This activity finishes either way.
        if (readUrl?.run { RouterManager.getInstance().canOpen(this) } != true){
            startActivity(Intent(AppProxy.getApp().applicationContext, MainActivity::class.java))
        }

        finish()
    }

    override fun onMoneyGet(m: String) {
        // Leaves the money views hidden for an empty string or when CoinState is enabled.
        if (m.isEmpty() || CoinState.isEnabled()) {
            return
        }
        findViewById<FrameLayout>(R.id.money_layout).visibility = View.VISIBLE
        findViewById<LoginBgView>(R.id.login_bg).visibility = View.VISIBLE
        findViewById<TextView>(R.id.money_tip).text = m
        // Scale starts at 0 so the animation grows the tip to full size.
        findViewById<TextView>(R.id.money_tip).apply {
            scaleX = 0F
            scaleY = 0F
        }
        findViewById<TextView>(R.id.money_tip).run {
            animate().scaleY(1F).scaleX(1F).start()
        }
    }

    override fun onDone() {
        // On a first launch this goes to finishSplash; otherwise it goes to the login check, which
        // leads to main when logged in.
        if (FirstLaunchChecker.isFirstLaunch()) {
            getPresenter(LaunchPresenter::class.java).finishSplash()
        } else {
            checkLoginForForce()
        }
    }

    override fun onLaunchFinish() {
        toMain()
    }

    override fun onLaunchFail(e: AdError) {
        // Retry calls finishSplash again rather than reloading the ad, and the dialog cannot be
        // cancelled.
        TipsDialog.BUILDER().apply {
            setMessage("网络异常，检查网络之后点击重试")
            setPositiveText("重试")
            setCancelable(false)
            onPositiveClick { _, _ ->
                getPresenter(LaunchPresenter::class.java).finishSplash()
                false
            }
        }.create(this).show()

    }

    companion object {
        const val MAX_PERMISTION = 3
    }


    /**
     * Adapts PermissionUtils.FullCallback to two lambdas; permanent and one-time denials both go
     * to refuse, and the permission lists are ignored.
     */
    private class PermissionResultCallback(
        private val after: () -> Unit,
        private val refuse: () -> Unit,
    ) : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: MutableList<String>) {
            after()
        }

        override fun onDenied(
            permissionsDeniedForever: MutableList<String>,
            permissionsDenied: MutableList<String>,
        ) {
            refuse()
        }
    }
}
