/*
 * Runs the app's bottom-tab main screen: init builds a TabController from getTabFragments, binds
 * the ConfigNavBottomGroup to the current ConfigManager config, and handles each tab switch by
 * recoloring system bars, logging analytics, toggling video stats and loading a tab interstitial.
 * Both interstitials share interAdContainer, and its visibility acts as a busy flag: an ad is
 * shown only while the activity is resumed and the container is not VISIBLE, otherwise a page ad
 * waits for onResume through showPageAdForResume. Intents from onCreate and onNewIntent go through
 * parseIntent, which can install an APK, pick a tab or show a dialog. Back presses the
 * TabController does not handle go to checkBack, which shows a retention or exit dialog before
 * sending the task to the background. onStart starts APK scanning and may queue the login dialog,
 * onStop stops scanning, and onDestroy unregisters events, clears the config listener and destroys
 * both ads.
 */
package com.rallebex.app.crazyvideo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import com.doads.sdk.IDoInterstitialAd
import com.rallebex.app.crazyvideo.manager.Reminder
import com.rallebex.app.crazyvideo.r.Apvm
import com.rallebex.app.crazyvideo.tab.ConfigNavBottomGroup
import com.rallebex.app.crazyvideo.weather.TabWeatherFragment
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.account.TabAccountNewFragment
import com.lanrenor.lib_coin.account.login.LoginActivity
import com.lanrenor.lib_coin.account.withdraw.NewWithdrawActivity
import com.lanrenor.lib_coin.browser.UpLayerTabHomeFragment
import com.lanrenor.lib_coin.core.components.ExitAppDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.dialog.CloseFakeNotificationDialog
import com.lanrenor.lib_coin.dialog.CoinAutoWithDrawDialog
import com.lanrenor.lib_coin.dialog.NewUserDialog
import com.lanrenor.lib_coin.luck.TabLuckFragment
import com.lanrenor.lib_coin.video.TabVideoFragment
import lib.apk.info.ApkInfo
import app.coin.core.AccountManager
import app.coin.core.AdConfig
import app.coin.core.FirstLaunchChecker
import lib.app.core.MainTabHost
import app.coin.core.RouterManager
import lib.app.core.account.RewardState
import app.reward.coin.logic.account.history.WithdrawItem
import app.ad.AdLoader
import lib.app.core.apk.ApkScanHelper
import lib.app.core.common.config.AdScheduler
import app.config.ConfigManager
import lib.app.core.common.event.AdCacheEvent
import app.base.event.AdStatusEvent
import lib.app.core.common.event.TaskTipEvent
import lib.app.core.common.util.ApkIconUtils
import dl.ApkInstaller
import lib.app.core.common.util.NewUserDataFactory
import lib.app.core.tab.TabController
import lib.app.core.user.MainPresenterGate
import lib.app.core.video.stats.VideoStats
import app.base.kit.common.storage.Preferences
import app.analytics.AnalyticsTracker
import lib.kit.main.ui.MainPresenter
import lib.kit.main.ui.StatusBarLightProvider
import dl.AppInitializer
import app.bus.EventBusHelper
import lib.tools.android.screen.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

abstract class AbsMainActivity : AbsMvpActivity(), MainTabHost, StatusBarLightProvider,
        ApkScanHelper.WithdrawAndRemindListener {

    /**
     * Time the exit dialog was last shown; a second back press within 2000 ms of it sends the task
     * to the background.
     */
    var backTime: Long = 0

    /**
     * Set when a loaded page ad could not be shown at once; onResume shows it and clears the flag.
     */
    var showPageAdForResume = false

    /**
     * mHomeAd holds the tab interstitial from updateInterAd and mPageAd the page interstitial from
     * onCache; onDestroy destroys both.
     */
    var mHomeAd: IDoInterstitialAd? = null
    var mPageAd: IDoInterstitialAd? = null

    /**
     * Assigned in init; several members dereference it with !!, so they must run only after init.
     */
    var controller: TabController? = null
    /**
     * Hosts interstitial ads; while it is VISIBLE an ad is treated as occupying it, and new show
     * calls are skipped.
     */
    var interAdContainer: android.view.ViewGroup? = null
    /**
     * Kept so onDestroy clears ConfigManager.listener only if it still points at this activity's
     * listener.
     */
    private var configListener: ConfigManager.ConfigListener? = null

    /**
     * Lazy, so the helper is built on the first onStart; it receives this activity, which also
     * serves as its WithdrawAndRemindListener.
     */
    private val apkScanHelper: ApkScanHelper by lazy {
        ApkScanHelper(this)
    }

    /**
     * && binds tighter than ||, so "video_ks" and "video" always count, while "feeds" counts only
     * when AccountManager.isFeedsEnabled(); onTabChanged applies the same rule to VideoStats.
     */
    override fun isTabVideo() = controller?.currentTab() == "video_ks" || controller?.currentTab() == "video"
            || controller?.currentTab() == "feeds" && AccountManager.isFeedsEnabled()

    /**
     * An event with isShow true loads the page interstitial for the event's scene into mPageAd; an
     * event with isShow false tries to show the ad already stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCache(event: AdCacheEvent) {
        LogUtil.log("kitt", "$event  ${lifecycle.currentState}")
        if (event.isShow) {
            AdLoader.load(
                this, AdConfig.get().placements().pageInterstitialId(), event.scene(), { ad: IDoInterstitialAd ->
                    mPageAd = ad
                }, {
                    // These two callbacks passed to AdLoader.load set the shared container's
                    // visibility, which the show checks below read.
                    interAdContainer?.visibility = View.VISIBLE
                }) {
                interAdContainer?.visibility = View.GONE
            }
        } else {
            if (mPageAd != null) {
                LogUtil.log("kitt", "${lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)} ${interAdContainer?.visibility}")
                // Shows the ad only if the activity is resumed and the container is free. Example:
                // the event arrives while another activity covers this one (state STARTED), so the
                // flag is set and onResume shows the ad later.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && interAdContainer?.visibility != View.VISIBLE) {
                    mPageAd?.show(this, interAdContainer)
                } else {
                    showPageAdForResume = true
                }
            }
        }
    }

    /**
     * Keys must match the ones the nav group and the tab logic compare; "video" and "video_ks"
     * share one fragment class, and subclasses may override the list.
     */
    open fun getTabFragments(): ArrayList<TabController.TabItem> {
        return arrayListOf<TabController.TabItem>().apply {
            add(TabController.TabItem("video", TabVideoFragment::class.java))
            add(TabController.TabItem("video_ks", TabVideoFragment::class.java))
            add(TabController.TabItem("luck", TabLuckFragment::class.java))
            add(TabController.TabItem("weather", TabWeatherFragment::class.java))
            add(TabController.TabItem("home", UpLayerTabHomeFragment::class.java))
            add(TabController.TabItem("coin", TabAccountNewFragment::class.java))
        }
    }

    fun init() {
        // The click callback reads controller when a tab is tapped, so it relies on the assignment
        // just below having run.
        findViewById<ConfigNavBottomGroup>(R.id.icons_bg)
                .bind(ConfigManager.getConfig()) {
                    controller!!.select(it!!)
                }

        controller = TabController(
                supportFragmentManager,
                findViewById(R.id.icons_bg),
                findViewById(R.id.content),
                *getTabFragments().toTypedArray()
        )
        // The default tab is read now but selected only after the listener and ad container are
        // set up, so that first selection's callbacks see both.
        val first: String? = findViewById<ConfigNavBottomGroup>(R.id.icons_bg).defaultTab
        controller!!.setTabListener(object : TabController.Listener {
            override fun onThemeChanged(light: Boolean?) {
                // null means a transparent bar, true a white one and false a dark one;
                // iconThemeLight caches the last value, so a repeated value does nothing, and
                // because it starts as true, a first call with true is skipped.
                if (light != iconThemeLight) {
                    iconThemeLight = light
                    this@AbsMainActivity.window.apply {
                        val arr: Int = decorView.systemUiVisibility
                        // The light-navigation flag needs API 26 and navigationBarColor needs API
                        // 21, so each change is gated separately.
                        val lightNav = android.os.Build.VERSION.SDK_INT >= 26
                        val light21 = android.os.Build.VERSION.SDK_INT >= 21
                        if (light == null) {
                            findViewById<ConfigNavBottomGroup>(R.id.icons_bg).setBackgroundColor(Color.TRANSPARENT)
                            if (light21) {
                                navigationBarColor = 0xFF000102.toInt()
                            }
                            if (lightNav) {
                                // Clears only the light-navigation bit and keeps every other flag
                                // read into arr.
                                decorView.systemUiVisibility = arr and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                            }
                        } else if (light) {
                            findViewById<ConfigNavBottomGroup>(R.id.icons_bg).setBackgroundColor(Color.WHITE)
                            if (light21) {
                                navigationBarColor = Color.WHITE
                            }
                            if (lightNav) {
                                decorView.systemUiVisibility = arr or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                            }
                        } else {
                            findViewById<ConfigNavBottomGroup>(R.id.icons_bg).setBackgroundColor(0xFF000102.toInt())
                            if (light21) {
                                navigationBarColor = 0xFF000102.toInt()
                            }
                            if (lightNav) {
                                decorView.systemUiVisibility = arr and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                            }
                        }
                    }
                }
            }

            override fun onLightChanged(light: Boolean) {
                // Same caching as the theme: since the field starts false, a first call with false
                // does not touch the status bar.
                if (iconStatusbarThemeLight != light) {
                    iconStatusbarThemeLight = light
                    setStatusBarMode(light)
                }
            }

            // Runs on every tab selection and drives highlighting, analytics, interstitials, video
            // stats and the task tip.
            override fun onTabChanged(preTab: String?, currentTab: String, lastDuration: Long) {
                findViewById<ConfigNavBottomGroup>(R.id.icons_bg).switchTab(preTab, currentTab)
                AnalyticsTracker.getInstance().recordEvent(
                    "MainPageTabChange",
                    "from" to preTab,
                    "to" to currentTab,
                    "duration_s" to lastDuration / 1000
                )

                // Only a switch from an earlier tab loads a tab interstitial; the first arrival on
                // "coin" is skipped through firstCoin, and later ones load.
                preTab?.let {
                    if ("coin" == currentTab) {
                        if (firstCoin) {
                            firstCoin = false
                        } else {
                            updateInterAd()
                        }
                    } else {
                        updateInterAd()
                    }
                }

                // Video tabs put the nav group in mode 1 and every other tab in mode 2.
                if ("video_ks" == currentTab || "video" == currentTab) {
                    findViewById<ConfigNavBottomGroup>(R.id.icons_bg).setGroupMode(1)
                } else {
                    findViewById<ConfigNavBottomGroup>(R.id.icons_bg).setGroupMode(2)
                }

                if ("video_ks" == currentTab || "video" == currentTab
                        || "feeds" == currentTab && AccountManager.isFeedsEnabled()
                ) {
                    VideoStats.onVideoTabShown()
                } else {
                    VideoStats.onVideoTabHidden()
                }

                // A missing tip counts as false. Because the event is posted only when the stored
                // flag is unset, its third argument is always true.
                val tip = RewardState.taskFinishTip() ?: false
                val cache = Preferences.getInstance().getBoolean("task_finish_tip_showed", false)
                if ("coin" != currentTab && tip && !cache) {
                    EventBus.getDefault().post(TaskTipEvent(1, tip, !cache))
                }
            }

        })
        // Starts INVISIBLE rather than VISIBLE, so the show checks treat the container as free.
        interAdContainer = findViewById<ViewGroup>(R.id.ad_inter_fl_container)
        interAdContainer?.visibility = View.INVISIBLE
        if (first != null) {
            controller!!.select(first)
        }

        // Assigning replaces whatever listener ConfigManager held before; onDestroy removes it
        // only while it is still this one.
        ConfigManager.listener = object : ConfigManager.ConfigListener {
            override fun onChanged() {
                LogUtil.log("kitt", "")
                // Stops early when the nav group view cannot be found, so the !! lookups below do
                // not throw.
                if (findViewById<ConfigNavBottomGroup>(R.id.icons_bg) == null) {
                    return
                }

                findViewById<ConfigNavBottomGroup>(R.id.icons_bg)!!
                        .bind(ConfigManager.getConfig()) {
                            controller!!.select(it!!)
                        }
                // Keep the current tab if the new configuration still contains it
                controller!!.currentTab()?.apply {
                    // When the current tab survives the new config, only the group highlight is
                    // refreshed, without selecting the tab again.
                    if (findViewById<ConfigNavBottomGroup>(R.id.icons_bg)!!.containsTab(this)) {
                        findViewById<ConfigNavBottomGroup>(R.id.icons_bg)!!.switchTab(null, this)
                        return
                    }
                }

                // Otherwise the config's default tab, if any, is selected and highlighted.
                findViewById<ConfigNavBottomGroup>(R.id.icons_bg)!!.defaultTab?.apply {
                    controller!!.select(this)
                    findViewById<ConfigNavBottomGroup>(R.id.icons_bg)!!.switchTab(null, this)
                }
            }
        }.also { configListener = it }
    }

    /**
     * setContentView must come before init, and init before parseIntent, because both look up
     * views and parseIntent uses controller!!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        expandActivity(1)
        registerPresenters(MainPresenter())
        setContentView(R.layout.activity_main)

        init()

        // The controller gets the first chance at back; checkBack runs when canHandleBack returns
        // false or controller is null.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (controller?.canHandleBack() != true) {
                    checkBack()
                }
            }
        })

        parseIntent(intent)

        AppInitializer.init(false, false)
        // Registration lets onCache receive AdCacheEvent on the main thread; onDestroy
        // unregisters.
        EventBusHelper.register(this)

        // Only on a launch that is not the first and only when login is required is this check
        // scheduled, 5000 ms later.
        if (!FirstLaunchChecker.isFirstLaunch() && AccountManager.isLoginRequired()) {
            // 新人红包
            AdScheduler.postDelayed(5000) {
                // 若存在新人红包登录，跳转红包页面
                if (Preferences.getInstance().getInt("red_package_random", 0) == 1 && findViewById<ConfigNavBottomGroup>(R.id.icons_bg)?.containsTab("coin") == true) {
                    controller?.select("coin")
                    return@postDelayed
                }

                // Unpaid users get the auto-withdraw dialog; the coin amount falls back to 3888
                // when the config or its extend block is missing, and confirming calls the
                // presenter's withdrawCash.
                if (!MainPresenterGate.isPaid()) {
                    val show = {
                        CoinAutoWithDrawDialog(ConfigManager.getConfig()?.extend?.newUserWithdrawCoin ?: 3888) {
                            getPresenter(MainPresenter::class.java).withdrawCash()
                        }.show(supportFragmentManager)
                    }
                    show()
                }
            }
        }
    }

    /**
     * Used for both the launch intent and later intents from onNewIntent; a null intent does
     * nothing.
     */
    private fun parseIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        // 启动apk，直接启动安装
        intent.getSerializableExtra("apkInfo")?.apply {
            // An ApkInfo extra starts installation of the file at its filepath.
            if (this is ApkInfo) {
                ApkInstaller.install(this@AbsMainActivity, File(this.filepath))
            }
        }

        // 用tab key打开相应tab
        val key = intent.getStringExtra("page")
        val closeNotification = intent.getStringExtra("closeNotification")
        intent.getStringExtra("openFake")

        if (key.isNullOrEmpty()) {
        } else {
            // 判断当前可用组或者能用位置
            val group = findViewById<ConfigNavBottomGroup>(R.id.icons_bg)!!
            // A tab in the current group is selected directly; otherwise "video" and "video_ks"
            // stand in for each other, and any other missing key is ignored.
            if (group.containsTab(key)) {
                controller!!.select(key)
            } else if ("video" == key) {
                controller!!.select("video_ks")
            } else if ("video_ks" == key) {
                controller!!.select("video")
            }
        }
        // Only the exact value "true" shows the dialog, posted 200 ms later rather than during
        // intent handling.
        if (!closeNotification.isNullOrEmpty() && closeNotification == "true") {
            val closeFakeNotificationDialog = CloseFakeNotificationDialog()
            AdScheduler.postDelayed(200) {
                closeFakeNotificationDialog.show(supportFragmentManager)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        apkScanHelper.startScan()
        // Reset on every start, so the first back press after returning can show the retention
        // dialog again.
        blockBack = true

        val now = System.currentTimeMillis()
        if (!AccountManager.isNewUser()) {
            val last = Preferences.getInstance().getLong("last_show_login_dialog", 0)
            val duration: Int = ConfigManager.getConfig().newUserDialogDuration ?: 60
            // abs makes a clock set backwards still count as elapsed time. Example: duration 60
            // and a dialog last shown 90 s ago gives 90000 > 60000, so the dialog is queued.
            if (kotlin.math.abs(now - last) > duration * 1000
                    && Preferences.getInstance().getBoolean("login_ed", false).not()
            ) {
                // The handler runs once, when the main queue next goes idle; the timestamp below
                // is saved at queueing time, not when the dialog shows.
                Looper.myQueue().addIdleHandler(
                    RunnableIdleHandler(
                        Runnable {
                            showUserUserDialog()
                        }
                    )
                )
                Preferences.getInstance().putLong("last_show_login_dialog", now)
            }
        }

        Apvm.refresh()
        Reminder.check()
        updateCoreService()
    }

    override fun onStop() {
        super.onStop()
        apkScanHelper.stopScan()
    }

    override fun light(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Identity comparison keeps this from removing a listener another instance registered
        // later.
        if (ConfigManager.listener === configListener) {
            ConfigManager.listener = null
        }
        mHomeAd?.onDestroy()
        mPageAd?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // If the container is still busy, the flag stays set and the ad is tried again on the next
        // resume.
        if (showPageAdForResume && mPageAd != null) {
            LogUtil.log("kitt", "${lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)} ${interAdContainer?.visibility}")
            if (interAdContainer?.visibility != View.VISIBLE) {
                mPageAd?.show(this, interAdContainer)
                showPageAdForResume = false
            }
        }
    }

    /**
     * Returning false from queueIdle removes the handler after it runs once.
     */
    class RunnableIdleHandler(val runnable: Runnable) : MessageQueue.IdleHandler {
        override fun queueIdle(): Boolean {
            runnable.run()
            return false
        }
    }

    /**
     * Called by ApkScanHelper with an APK to offer for installation.
     */
    override fun remind(apkInfo: ApkInfo) {
        showInstallRemind(apkInfo)
    }

    /**
     * Fills the reminder with the APK's icon and label, wires the close and install clicks, then
     * slides the view in from the right edge.
     */
    private fun showInstallRemind(apkInfo: ApkInfo) {
        val icon: Drawable = ApkIconUtils.getLogoIconFromApk(packageManager, apkInfo.filepath)
        findViewById<ImageView>(R.id.iv_app_download_remind)?.setImageDrawable(icon)
        findViewById<TextView>(R.id.txt_apk_name)?.text = ApkIconUtils.label(packageManager, apkInfo.filepath)
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            hideInstallRemind()
            AnalyticsTracker.getInstance().recordEvent("apk_install_remind", "name" to "main_remindView_click_close")
        }
        findViewById<View>(R.id.view_install_remind)?.setOnClickListener {
            ApkInstaller.install(this@AbsMainActivity, File(apkInfo.filepath))
            hideInstallRemind()
            AnalyticsTracker.getInstance().recordEvent("apk_install_remind", "name" to "main_remindView_click_install")
        }

        // translationX goes from the screen width to 0 over 500 ms; the view is made VISIBLE when
        // the animation starts, so it is never seen before sliding.
        ObjectAnimator.ofFloat(
            findViewById(R.id.view_install_remind),
            View.TRANSLATION_X,
            ScreenUtils.screenWidth(),
            0f
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    findViewById<View>(R.id.view_install_remind)?.visibility = View.VISIBLE
                }
            })
            AnalyticsTracker.getInstance().recordEvent("apk_install_remind", "name" to "main_remindView_show")
            duration = 500
            start()
        }
    }

    /**
     * Reverses the slide, from 0 back to the screen width, and sets the view GONE only once the
     * animation has ended.
     */
    private fun hideInstallRemind() {
        ObjectAnimator.ofFloat(
            findViewById(R.id.view_install_remind),
            View.TRANSLATION_X,
            0f,
            ScreenUtils.screenWidth()
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    findViewById<View>(R.id.view_install_remind)?.visibility = View.GONE
                }
            })
            duration = 500
            start()
        }
    }

    var iconStatusbarThemeLight = false
    var iconThemeLight: Boolean? = true
    var firstCoin: Boolean = true
    /**
     * True until checkExitDialog shows a retention dialog; onStart sets it back to true.
     */
    var blockBack = true

    /**
     * Example: backTime starts at 0, so the first press passes the 2000 ms test; if a retention
     * dialog shows, blockBack becomes false and backTime is unchanged. The next press shows the
     * exit dialog and stamps backTime, and a press within 2000 ms after that sends the task to the
     * background.
     */
    fun checkBack() {
        if (System.currentTimeMillis() - backTime > 2000) {
            if (blockBack && checkExitDialog()) {
                blockBack = false
            } else {
                ExitAppDialog("客官", "您是否要退出当前应用", "确定退出", "点错了～", {
                    moveTaskToBack(true)
                }, {}).show(supportFragmentManager)
                backTime = System.currentTimeMillis()
            }
        } else {
            moveTaskToBack(true)
        }
    }

    /**
     * The first match wins, in the order newCur, then newCon, then a positive coin count; null
     * values count as false or 0, and false means no dialog was shown.
     */
    open fun checkExitDialog(): Boolean {
        if (RewardState.newCur() == true) {
            showExitDialogForNewCur()
            return true
        } else if (RewardState.newCon() == true) {
            showExitDialogForNewCon()
            return true
        } else if ((RewardState.coinNum() ?: 0L) > 0) {
            showExitDialog(false)
            return true
        }
        return false
    }

    /**
     * The confirm button opens the "luck" tab route when luck is true and the "coin" route
     * otherwise; the other button moves the task to the background.
     */
    private fun showExitDialog(luck: Boolean) {
        ExitAppDialog("是否退出应用", "您还有未领取的金币哦~", "领金币", "退出", {
            RouterManager.get()
                    .open(FirstLaunchChecker.tabRoute().invoke(if (luck) "luck" else "coin"))
        }, {
            moveTaskToBack(true)
        }).show(supportFragmentManager)
    }

    private fun showExitDialogForNewCur() {
        ExitAppDialog("您还有现金未领取", "赶快去领取，别浪费机会哦~", "去提现", "退出", {
            val context: Context = this
            val intent = Intent(context, NewWithdrawActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }, {
            moveTaskToBack(true)
        }).show(supportFragmentManager)
    }

    private fun showExitDialogForNewCon() {
        ExitAppDialog("您还有大额金币未领", "偷偷告诉你，完成之后，次日直接提现哦~", "领金币", "退出", {
            RouterManager.get()
                    .open(FirstLaunchChecker.tabRoute().invoke("coin"))
        }, {
            moveTaskToBack(true)
        }).show(supportFragmentManager)
    }

    /**
     * Kept so showUserUserDialog can cancel the previous dialog before showing a new one.
     */
    var lastNewUserDialog: Dialog? = null
    /**
     * Starts at construction time, so the first AdStatusEvent is posted only when a start comes
     * more than 60 s after it.
     */
    var lastUpdataCoreService = System.currentTimeMillis()
    private fun updateCoreService() {
        val now = System.currentTimeMillis()
        // abs keeps the throttle working if the clock moves backwards; at most one post per 60000
        // ms of starts.
        if (kotlin.math.abs(lastUpdataCoreService - now) > 60 * 1000) {
            lastUpdataCoreService = now
            EventBus.getDefault().post(AdStatusEvent(2))
        }
    }

    /**
     * The loaded ad is stored in mHomeAd and shown at once only if resumed with a free container;
     * unlike page ads, it is not deferred to onResume.
     */
    private fun updateInterAd() {
        AdLoader.load(
            this, AdConfig.get().placements().tabInterstitialId(), "tab", { ad: IDoInterstitialAd ->
                mHomeAd = ad
                LogUtil.log("kitt", "${lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)} ${interAdContainer?.visibility}")
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && interAdContainer?.visibility != View.VISIBLE) {
                    ad.show(this, interAdContainer)
                    LogUtil.log("kitt", "高价广告")
                }
            }, {
                interAdContainer?.visibility = View.VISIBLE
            }) {
            // This callback sets INVISIBLE rather than GONE; both count as not VISIBLE in the show
            // checks.
            interAdContainer?.visibility = View.INVISIBLE
        }
    }

    /**
     * Uses the larger of the two configured reward values; login leads to goToLogin, and the other
     * choice only dismisses.
     */
    open fun showUserUserDialog() {
        lastNewUserDialog?.cancel()
        lastNewUserDialog = NewUserDialog(this).apply {
            // Example: newerReward 3000 and newerTipLogin 5000 make the dialog show 5000.
            val reward: Long = Math.max(ConfigManager.getConfig().newerReward, ConfigManager.getConfig().newerTipLogin)
            setData(
                NewUserDataFactory.create(reward),
                {
                    this.dismiss()
                    goToLogin()
                },
                {
                    this.dismiss()
                }
            )
            show()
        }
    }

    /**
     * Whatever the login screen returns, null data included, the callback opens the withdraw page.
     */
    private fun goToLogin() {
        startActivityForResult(Intent(this, LoginActivity::class.java), object : AbsMvpActivity.ResultCallback {
            override fun onResult(data: Intent?) {
                val context: Context = this@AbsMainActivity
                val intent = Intent(context, NewWithdrawActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        })
    }

    override fun onWithDrawSucc(item: WithdrawItem) {
    }
}
