/*
 * Drives the coin account tab, filling the user header, day-sign card, task groups, tips cards,
 * shanhu cards, banners, blessing bag, floating coins and a native ad. onViewCreated registers
 * SignPresenter and WithdrawPresenter, hooks up click handlers and calls loadData; the presenters
 * then answer through the AccountView and RewardApi.RewardListener overrides, which fill the
 * views. User actions go back to the presenter (sign, doubleSign, onTaskItemClick, reportShanhu),
 * and sign and report results call refresh, which brings new data through the same callbacks.
 * Shared state is small: the toOther flag between router jumps and onResume, the withdraw banner
 * adapter and list kept across loads, and the "NEW_USER_SHOW_WITHDRAW_DIALOG" preference, which is
 * set, read and cleared in several places.
 */
package com.lanrenor.lib_coin.account

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.doads.sdk.DoAdCreateListenerAdapter
import com.doads.sdk.DoAdsSdk
import com.doads.sdk.IDoNativeAd
import com.doads.sdk.IDoRewardAd
import com.doads.utils.DimenUtils
import com.rallebex.lib.app_proxy.app.AppProxy
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.adapter.AdBannerAdapter
import com.lanrenor.lib_coin.account.adapter.WithdrawBannerAdapter
import com.lanrenor.lib_coin.account.withdraw.NewWithdrawActivity
import com.lanrenor.lib_coin.core.components.GuideShowActivity
import com.lanrenor.lib_coin.dialog.DaySignDialog
import com.lanrenor.lib_coin.dialogscene.DialogSceneAdActivity
import com.lanrenor.lib_coin.sub_adhelper.CoinAdDialog
import com.lanrenor.lib_coin.sub_adhelper.TipNoAdDialog
import com.lanrenor.lib_coin.tab.TabChildFragment
import com.lanrenor.lib_coin.widget.BlessingBagGroupView
import com.lanrenor.lib_coin.widget.DaySignView
import com.lanrenor.lib_coin.widget.FloatingCoinViewGroup
import com.lanrenor.lib_coin.widget.MyCoinBannerView
import com.lanrenor.lib_coin.widget.ShanhuCardGroupView
import com.lanrenor.lib_coin.widget.TaskGroup
import com.lanrenor.lib_coin.widget.TipsCardView
import com.tz.sdk.coral.ad.CoralAD
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import app.analytics.AnalyticsTracker
import app.base.kit.common.storage.Preferences
import app.ui.widget.toast.ToastUtil
import app.coin.core.AdConfig
import app.coin.core.RouterManager
import app.coin.core.FirstLaunchChecker
import app.coin.core.AccountManager
import app.coin.core.common.EventTracker
import app.coin.core.helper.NewUserGuideHelper
import app.coin.core.helper.WithdrawDialogCallback
import app.reward.RewardApi
import app.reward.SignPresenter
import app.base.event.AdStatusEvent
import app.coin.core.common.util.ScreenUtil
import app.config.ConfigManager
import app.base.util.CalendarReminderUtils
import app.coin.core.account.AccountView
import app.ad.AdLoader
import app.coin.core.account.ReportResult
import app.coin.core.account.WithdrawPresenter

import org.greenrobot.eventbus.EventBus

class TabAccountFragment : TabChildFragment(R.layout.coin__account_fragment_account),
        AccountView, AccountManager.AccountListener,
        RewardApi.RewardListener {
    /**
     * Backing list owned by withdrawBannerAdapter; later loads change it in place so the adapter
     * keeps the same list instance. Nulled together with the adapter in onDestroyView.
     */
    private var withdrawBannerData: MutableList<RewardApi.WithdrawItem>? = null
    private var withdrawBannerAdapter: WithdrawBannerAdapter? = null

    /**
     * Set to true when a task or group click opens a router link; onResume refreshes and then
     * clears it, so coming back from that page reloads the data even without a tab switch.
     */
    private var toOther = false
    /**
     * 7dp converted to pixels once from the application context, used as the left, right and
     * bottom margin of every card this fragment adds at runtime.
     */
    private val marTopAndH =
            ScreenUtil.dp2px(AppProxy.getApp(), 7f)
    /**
     * Corner radius is applied only to the tips cards; the elevation is set on task, tips and
     * shanhu cards on API 21 and above.
     */
    private val cardCornerRadius = ScreenUtil.dp2px(AppProxy.getApp(), 10f).toFloat()
    private val cardElevation =
            ScreenUtil.dp2px(AppProxy.getApp(), 4f).toFloat()

    /**
     * Loads the native ad only while attached to an activity. The container's visibility follows
     * the callbacks: hidden when show() returns false or the ad closes, shown on impression.
     * onStart calls this in both branches and onResume calls it again on tab switches, so a single
     * visit can request more than one ad.
     */
    private fun bannerAd() {
        this@TabAccountFragment.activity?.let {

            DoAdsSdk.loadNative(
                it,
                AdConfig.adIds().nativeAdId(),
                "account",
                DimenUtils.getAdWidthDp(0),
                64,
                0,
                0,
                object : DoAdCreateListenerAdapter<IDoNativeAd>() {
                    override fun onAdCreateSucc(t: IDoNativeAd) {
                        super.onAdCreateSucc(t)
                        // The container is looked up when the callback fires, not captured in
                        // advance, because the fragment's view may be gone by then; when it is
                        // null nothing changes.
                        val container = this@TabAccountFragment.view
                            ?.findViewById<FrameLayout>(R.id.banner_container_account)
                        // When show() succeeds the visibility is left as it was until
                        // onAdImpressed sets it to VISIBLE.
                        if (container != null && !t.show(it, container)) {
                            container.visibility = View.GONE
                        }
                        LogUtil.log("kitt", "")
                    }


                    override fun onAdClosed() {
                        super.onAdClosed()
                        this@TabAccountFragment.view?.findViewById<FrameLayout>(R.id.banner_container_account)
                            ?.let {
                                it.visibility = View.GONE
                            }
                        LogUtil.log("kitt", "")
                    }

                    override fun onAdImpressed() {
                        super.onAdImpressed()
                        this@TabAccountFragment.view?.findViewById<FrameLayout>(R.id.banner_container_account)
                            ?.let {
                                it.visibility = View.VISIBLE
                            }
                        LogUtil.log("kitt", "")
                    }

                }
            )
        }

    }

    /**
     * Reuses the TaskGroup children already inside task_group and adds only the missing ones;
     * surplus children are hidden, never removed. Example: 5 tasks and 2 existing children give
     * delta 3, so three cards are added; 3 tasks and 5 children give delta -2, nothing is added
     * and children 3 and 4 are hidden.
     */
    private fun reloadTaskGroup(
            tasks: List<RewardApi.TaskGroup>,
            click: (RewardApi.TaskItem, ViewGroup, View) -> Unit,
            groupClick: (RewardApi.TaskGroup) -> Unit
    ) {
        context?.let { context ->
            val expected = tasks.size
            val current = requireView().findViewById<LinearLayout>(R.id.task_group).childCount
            val delta = expected - current
            if (delta > 0) {
                repeat(delta) {
                    val layout = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val card = TaskGroup(context)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        card.elevation = cardElevation
                    layout.leftMargin = marTopAndH
                    layout.rightMargin = marTopAndH
                    layout.bottomMargin = marTopAndH
                    (requireView().findViewById<LinearLayout>(R.id.task_group)).addView(
                        card,
                        layout
                    )
                }
            }
            val tc = requireView().findViewById<LinearLayout>(R.id.task_group).childCount
            if (tc > 0) {
                // Stays true until the first card whose setData returns false, so each card learns
                // whether any earlier card is shown. Example: if A's setData returns true
                // (hidden), B's false (shown), then A and B receive true and C receives false.
                var firstInvisible = true
                (0 until tc).forEach { idx ->
                    val data = tasks.getOrNull(idx)
                    val v = requireView().findViewById<LinearLayout>(R.id.task_group).getChildAt(idx)
                    if (data != null && v is TaskGroup) {
                        // setData's result is used inverted: false means show the card, true hides
                        // it.
                        if (!v.setData(firstInvisible, data, click, groupClick)) {
                            v.visibility = View.VISIBLE
                            firstInvisible = false
                        } else {
                            v.visibility = View.GONE
                        }
                    } else {
                        // Indexes past tasks.size, or children that are not TaskGroup, are hidden,
                        // which keeps stale cards from an earlier, longer list off screen.
                        v.visibility = View.GONE
                    }
                }
            }
        }
    }



    /**
     * Does nothing when detached; the result comes back through onSignDoubleSucc.
     */
    private fun signDouble() {
        this@TabAccountFragment.activity?.let {
            getPresenter(SignPresenter::class.java).doubleSign(it)
        }
    }

    /**
     * Logged in: shows the nickname (empty when there is no user info) and disables the name and
     * avatar, so the login click listeners set in onViewCreated stop firing. Logged out: shows the
     * login prompt and enables both views again.
     */
    private fun updateUser() {
        if (AccountManager.isLoggedIn()) {
            requireView().findViewById<TextView>(R.id.name).text =
                    AccountManager.getUserInfo()?.nickname ?: ""
            requireView().findViewById<TextView>(R.id.name).setEnabled(false)
            requireView().findViewById<ImageView>(R.id.pic_view).setEnabled(false)
        } else {
            requireView().findViewById<TextView>(R.id.name).text = "点击登录"
            requireView().findViewById<TextView>(R.id.name).setEnabled(true)
            requireView().findViewById<ImageView>(R.id.pic_view).setEnabled(true)

        }
        // The avatar URL is used only when logged in; otherwise an empty string is loaded. The
        // default avatar is configured as placeholder, error and fallback image.
        val pic = AccountManager.getUserInfo()?.let {
            if (AccountManager.isLoggedIn()) {
                it.avatar
            } else {
                ""
            }
        } ?: ""

        Glide.with(this)
                .load(pic)
                .apply(
                        RequestOptions
                                .bitmapTransform(CircleCrop())
                )
                .placeholder(R.mipmap.coin__default_avatar)
                .error(R.mipmap.coin__default_avatar)
                .fallback(R.mipmap.coin__default_avatar)
                .into(requireView().findViewById<ImageView>(R.id.pic_view))
    }


    /**
     * Handles the day-sign reminder switch. Checked: requests calendar permission; on grant it
     * adds a reminder and stores whether that worked, on denial it stores false and records event
     * value 2. Unchecked: stores false, removes the reminder and records event value 3. Each path
     * that can change the result ends by calling updateSwitch so the switch matches the stored
     * state.
     */
    override fun clickCheckBox(isChecked: Boolean) {
        if (isChecked) {
            //申请日历权限
            val permissionUtils =
                    PermissionUtils.permission(PermissionConstants.CALENDAR)
            permissionUtils.callback(object :
                    PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    // The result of addReminder, not the permission grant itself, decides the
                    // stored reminder flag.
                    val hasPermission = CalendarReminderUtils.addReminder()

                    getPresenter(SignPresenter::class.java).setRemindEnabled(
                            hasPermission
                    )

                    if (hasPermission) {
                        requireView().findViewById<DaySignView>(R.id.day_task)
                                ?.updateSwitch()
                        return
                    } else {
                        ToastUtil.show("添加提醒失败，请检查系统设置")
                    }

                    requireView().findViewById<DaySignView>(R.id.day_task)?.updateSwitch()
                }

                override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                    getPresenter(SignPresenter::class.java).setRemindEnabled(
                            false
                    )
                    ToastUtil.show("添加提醒失败，请开启日历权限")
                    requireView().findViewById<DaySignView>(R.id.day_task)?.updateSwitch()

                    val eventTracker = AnalyticsTracker.getInstance()
                    eventTracker.recordEvent(
                            "analytics_calendar_reminder",
                            Pair("on", 2)
                    )
                }

            })
            permissionUtils.request()
        } else {
            getPresenter(SignPresenter::class.java).setRemindEnabled(false)
            // The flag is already false before removal is tried, so a failure here only shows a
            // toast and re-syncs the switch.
            try {
                CalendarReminderUtils.removeReminder()
            } catch (e: Exception) {
                ToastUtil.show("关闭提醒失败，请开启日历权限")
                requireView().findViewById<DaySignView>(R.id.day_task)?.updateSwitch()
            }

            val eventTracker = AnalyticsTracker.getInstance()
            eventTracker.recordEvent(
                    "analytics_calendar_reminder",
                    Pair("on", 3)
            )
        }
    }

    /**
     * Binding changes the user info, so the header is redrawn and the reward data reloaded;
     * onUnBindWeChat does the same.
     */
    override fun onBindWeChat(uid: Long) {
        updateUser()
        getPresenter(SignPresenter::class.java).refresh()
    }

    /**
     * Uses the same grow-and-hide reuse as reloadTaskGroup on tips_group, but every card that gets
     * data is shown. Example: 2 groups and 4 existing cards fill cards 0 and 1 and hide cards 2
     * and 3.
     */
    override fun onConfigGet(group: List<ConfigManager.TipGroup>) {
        context?.let { context ->
            val expected = group.size
            val current = requireView().findViewById<LinearLayout>(R.id.tips_group).childCount
            val delta = expected - current
            if (delta > 0) {
                repeat(delta) {
                    val layout = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val card = TipsCardView(context, null)
                    card.setRadius(cardCornerRadius)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        card.elevation = cardElevation
                    layout.leftMargin = marTopAndH
                    layout.rightMargin = marTopAndH
                    layout.bottomMargin = marTopAndH
                    (requireView().findViewById<LinearLayout>(R.id.tips_group)).addView(
                        card,
                        layout
                    )
                }
            }
            val tc = requireView().findViewById<LinearLayout>(R.id.tips_group).childCount
            if (tc > 0) {
                (0 until tc).forEach { idx ->
                    val data = group.getOrNull(idx)
                    val v = requireView().findViewById<LinearLayout>(R.id.tips_group).getChildAt(idx)
                    if (data != null && v is TipsCardView) {
                        v.setData(data)
                        v.visibility = View.VISIBLE
                    } else {
                        v.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Removes the AccountManager listener added in onViewCreated and drops the withdraw adapter,
     * so the next onWithdrawBannerLoadSuc builds a fresh one for the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AccountManager.removeListener(this)
        withdrawBannerAdapter = null
        withdrawBannerData = null
    }

    override fun onLoadEnd() {
    }

    fun onLoadStart() {


    }

    override fun onLogin(uid: Long, newUser: Boolean, bind: Boolean) {
    }

    override fun onLogout(uid: Long) {
    }

    override fun onReward() {
    }

    /**
     * Main reward-data callback; it fills most of the page. The two sign callbacks passed to
     * DaySignView go to signByStatus and the checkbox callback goes to clickCheckBox.
     */
    override fun onLoadSucc(ret: RewardApi.RewardInfo) {
        LogUtil.log("kitt", "")
        if (ret.user.barrel == 1) {
            LogUtil.log("cherry", "barrel == 1 >>> 展示88红包")
            //新用户第一次启动弹提现弹窗标志
            if (!FirstLaunchChecker.isFirstLaunch() && AccountManager.isNewUser()) {
                Preferences.getInstance().putBoolean("NEW_USER_SHOW_WITHDRAW_DIALOG", true)
            }
            // context!! requires the fragment to be attached when the data arrives.
            NewUserGuideHelper.show(context!!, WithdrawDialogListener(this@TabAccountFragment))
        }
        // ret.shanHu must be non-null here because of the !!; shanhu data is reported only when
        // enable is at least 1 and the ads SDK is enabled.
        if (ret.shanHu?.enable!! >= 1 && DoAdsSdk.enable()) {
            getPresenter(SignPresenter::class.java).reportShanhu(ret.shanHu)
        }
        requireView().findViewById<ConstraintLayout>(R.id.group)?.visibility = View.VISIBLE
        requireView().findViewById<MyCoinBannerView>(R.id.mycoin_view)
                ?.setData(ret.banners, ret.extra.notice)
        requireView().findViewById<DaySignView>(R.id.day_task)?.setData(ret.sign, {
            signByStatus(it)
        }, {
            signByStatus(it)
        }, {
            clickCheckBox(it)
        })

        // A null or empty list hides the roll banner. Auto-loop runs only with more than one item,
        // every 3000 ms; for example a single banner is shown without looping.
        if (!ret.rollBanners.isNullOrEmpty()) {
            requireView().findViewById<Banner<RewardApi.RollBanner, AdBannerAdapter>>(R.id.ad_banner).visibility = View.VISIBLE
            requireView().findViewById<Banner<RewardApi.RollBanner, AdBannerAdapter>>(R.id.ad_banner).addBannerLifecycleObserver(this)
                    .setAdapter(AdBannerAdapter(ret.rollBanners))
                    .setIndicator(CircleIndicator(AppProxy.getApp()))
                    .isAutoLoop(ret.rollBanners.size > 1)
                    .setLoopTime(3000)
        } else {
            requireView().findViewById<Banner<RewardApi.RollBanner, AdBannerAdapter>>(R.id.ad_banner).visibility = View.GONE
        }

        requireView().findViewById<DaySignView>(R.id.day_task)?.updateSwitch()

        // Task click by status: 1 with a non-empty jump either opens GuideShowActivity (the scene
        // path, with FLAG_ACTIVITY_NEW_TASK) or opens the link through the router and sets
        // toOther; 2 goes to the presenter. Other statuses do nothing. The group click opens the
        // group's jump the same way.
        reloadTaskGroup(ret.tasks, { task, _, _ ->
            when (task.status) {
                1 -> {
                    if (task.jump.isNotEmpty()) {
                        if (task.jump.contains("/scroll/show_scene")) {
                            val intent = Intent(context, GuideShowActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            context?.let {
                                RouterManager.getInstance().open(task.jump)
                                toOther = true
                            }
                        }

                    }
                }
                2 -> {
                    getPresenter(SignPresenter::class.java).onTaskItemClick(task)
                }
            }
        }, { t ->
            if (t.jump.isNotEmpty()) {
                context?.let {
                    RouterManager.getInstance().open(t.jump)
                    toOther = true
                }
            }
        })
    }

    // Shows the new-user withdraw dialog once the guide has granted the reward.
    class WithdrawDialogListener(
            private val fragment: TabAccountFragment,
    ) :
            WithdrawDialogCallback {
        /**
         * Set by markRewarded; showWithdrawDialog shows nothing until it is true.
         */
        private var rewarded: Boolean = false

        override fun onDialogDismissed() {
        }

        override fun markRewarded() {
            this.rewarded = true
        }

        /**
         * Both the reward mark and the preference flag must be set; the flag is cleared after
         * showing, so each time it is set the dialog shows at most once.
         */
        override fun showWithdrawDialog() {
            if (rewarded && Preferences.getInstance().getBoolean("NEW_USER_SHOW_WITHDRAW_DIALOG", false)) {
                val dialog = TipNoAdDialog(
                        "温馨提示",
                        "新用户提现福利已存入您的余额，可立即提现",
                        "立即提现",
                        OpenWithdrawAction(fragment),
                        CancelLogAction.CANCEL_ACTION
                )
                LogUtil.log("kitt", "show d ")
                // activity!! requires the fragment to be attached when the guide calls back.
                dialog.show(fragment.activity!!.supportFragmentManager)
                //看过一次就不显示了
                Preferences.getInstance().putBoolean("NEW_USER_SHOW_WITHDRAW_DIALOG", false)
            }
        }

        /**
         * Singleton action that only logs; the private constructor leaves CANCEL_ACTION as the one
         * instance, passed as the dialog's last argument.
         */
        class CancelLogAction private constructor() : () -> Unit {
            companion object {
                val CANCEL_ACTION = CancelLogAction()
            }

            override fun invoke() {
                LogUtil.log("cherry", "cancel")
            }
        }

        /**
         * Holds the fragment so the dialog's confirm action can open NewWithdrawActivity from it.
         */
        class OpenWithdrawAction(private val fragment: TabAccountFragment) : () -> Unit {
            override fun invoke() {
                fragment.startActivity(Intent(fragment.context, NewWithdrawActivity::class.java))
            }
        }
    }

    /**
     * Same logging-only singleton as CancelLogAction, used by onNewUserShowWithdraw.
     */
    class DismissLogAction private constructor() : () -> Unit {
        companion object {
            val CANCEL_ACTION = DismissLogAction()
        }

        override fun invoke() {
            LogUtil.log("cherry", "cancel")
        }
    }

    /**
     * Unlike WithdrawDialogListener, this checks only the preference flag, with no reward mark; it
     * also clears the flag after showing.
     */
    override fun onNewUserShowWithdraw() {
        if (Preferences.getInstance().getBoolean("NEW_USER_SHOW_WITHDRAW_DIALOG", false)) {
            val dialog = TipNoAdDialog(
                    "温馨提示",
                    "新用户提现福利已存入您的余额，可立即提现",
                    "立即提现",
                    {
                        startActivity(Intent(context, NewWithdrawActivity::class.java))
                    },
                    DismissLogAction.CANCEL_ACTION
            )
            LogUtil.log("kitt", "show d ")
            dialog.show(activity!!.supportFragmentManager)
            //看过一次就不显示了
            Preferences.getInstance().putBoolean("NEW_USER_SHOW_WITHDRAW_DIALOG", false)
        }
    }

    /**
     * Both report outcomes, failed or successful, reload the reward data.
     */
    override fun onReportFailed() {
        getPresenter(SignPresenter::class.java).refresh()
    }

    override fun onReportSucc(ret: ReportResult) {
        getPresenter(SignPresenter::class.java).refresh()
    }

    /**
     * A non-null tabFrom means the user arrived from another tab: refresh and reload the ad.
     * Returning from a router jump (toOther) refreshes only.
     */
    override fun onResume(tabFrom: String?) {
        super.onResume(tabFrom)
        if (tabFrom != null || toOther) {
            getPresenter(SignPresenter::class.java).refresh()
            toOther = false
        }
        if (tabFrom != null) {
            bannerAd()
        }
    }

    override fun onRewardClose(error: Boolean) {
    }

    override fun onScrollTop() {
        requireView().findViewById<NestedScrollView>(R.id.scroll_view)?.scrollTo(0, 0)
    }

    /**
     * onShanhuPullSuc clears shanhu_group and adds a single ShanhuCardGroupView, so the first
     * child is that card when one exists.
     */
    override fun onShanhuClicked() {
        context?.let {
            val layout = requireView().findViewById<LinearLayout>(R.id.shanhu_group)
            if (layout != null && layout.childCount > 0) {
                val view = layout.getChildAt(0)
                if (view is ShanhuCardGroupView) {
                    view.dismissDialog()
                }
            }
        }
    }

    /**
     * A failed pull removes the shanhu card entirely instead of hiding it.
     */
    override fun onShanhuPullFail() {
        context?.let {
            requireView().findViewById<LinearLayout>(R.id.shanhu_group).removeAllViews()
        }
    }

    /**
     * Keeps at most maxShow ads when maxShow is positive. Example: 5 ads with maxShow 3 keep ads 0
     * to 2; maxShow 0 keeps all 5. An exception while copying is reported to analytics, and the
     * list keeps whatever was copied before it.
     */
    override fun onShanhuPullSuc(coralADs: List<CoralAD>, shanhu: RewardApi.ShanHu) {
        val list =
                ArrayList<CoralAD>()
        try {
            if (shanhu.maxShow > 0 && coralADs.size > shanhu.maxShow) {
                LogUtil.log("cherry", "赚钱珊瑚广告返回超出限制，截取")
                val remain = shanhu.maxShow
                if (remain > 0) {
                    (0 until remain).forEach {
                        list.add(coralADs.get(it))
                    }
                }

            } else {
                list.addAll(coralADs)
            }
        } catch (e: Exception) {
            AnalyticsTracker.getInstance().onThrowable(Throwable("shanhu list sublist exception ${e.message}"))
        }
        // The group is rebuilt on every pull, one new card each time; as with TaskGroup, setData
        // returning true hides the card.
        context?.let { context ->
            requireView().findViewById<LinearLayout>(R.id.shanhu_group).removeAllViews()
            val layout = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val card = ShanhuCardGroupView(context, null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                card.elevation = cardElevation
            layout.leftMargin = marTopAndH
            layout.rightMargin = marTopAndH
            layout.bottomMargin = marTopAndH
            (requireView().findViewById<LinearLayout>(R.id.shanhu_group)).addView(
                card,
                layout
            )
            if (!card.setData(list, shanhu)) {
                card.visibility = View.VISIBLE
            } else card.visibility = View.GONE
        }
    }

    /**
     * Tracks the reward with the shanhu coin amount, posts an AdStatusEvent for other listeners,
     * then reports to the presenter again.
     */
    override fun onShanhuReward(shanhu: RewardApi.ShanHu) {
        EventTracker.track("高额奖励", shanhu.coin, "shanhu_download_task")
        EventBus.getDefault().post(AdStatusEvent(15))
        getPresenter(SignPresenter::class.java).reportShanhu(shanhu)
    }

    override fun onShowTaskSuccDialog(res: RewardApi.TaskFinishRet, title: String) {
        this@TabAccountFragment.activity?.apply {
            DialogSceneAdActivity.launchWithTask(this, "scene_task_finish", res, title)
        }
    }

    /**
     * Both dialog actions do the same thing: show the reward ad. A failure is reported when there
     * is no activity, the ad is null, or show() returns false.
     */
    override fun onSignDoubleSucc(amount: Long, ad: IDoRewardAd?) {
        AdLoader.reportRequest(null, "sign_double")
        CoinAdDialog(
                "签到翻倍", "+" + amount + "金币",
                "收入囊中", "sign_double", {
            val result = this@TabAccountFragment.activity?.let {
                ad?.show(
                        it
                ) ?: false
            } ?: false
            if (!result) {
                AdLoader.reportFailure(null, "sign_double")
            }
        }, {
            val result = this@TabAccountFragment.activity?.let {
                ad?.show(
                        it
                ) ?: false
            } ?: false
            if (!result) {
                AdLoader.reportFailure(null, "sign_double")
            }
        }).show(childFragmentManager)
    }

    override fun onSignRemindDialogEvent(remind: Boolean, ret: RewardApi.RewardInfo) {
    }

    /**
     * Refreshes first, then shows the sign dialog: its first action runs signDouble, its second
     * stores the reminder choice, and its trailing lambda re-syncs the switch.
     */
    override fun onSignSucc(ret: RewardApi.SignRet) {
        getPresenter(SignPresenter::class.java).refresh()
        DaySignDialog(ret, {
            signDouble()
        }, {
            getPresenter(SignPresenter::class.java).setRemindEnabled(
                    it
            )
        }){

            requireView().findViewById<DaySignView>(R.id.day_task)?.updateSwitch()
        }.show(childFragmentManager)
    }

    /**
     * Refreshes on every start. showAccountScene == 1 shows the blessing bag, uses the alternate
     * header image and hides the day-sign card and task groups; any other or missing value hides
     * the bag and uses the default header. Both branches load the banner ad.
     */
    override fun onStart() {
        super.onStart()
        getPresenter(SignPresenter::class.java).refresh()
        if (ConfigManager.getConfig()?.extend?.showAccountScene != null
                && ConfigManager.getConfig()?.extend?.showAccountScene == 1
        ) {
            LogUtil.log("cherry", "showAccountScene ${ConfigManager.getConfig()?.extend?.showAccountScene}")
            requireView().findViewById<FrameLayout>(R.id.blessing_bag).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.account_head_bg).background = ResourcesCompat.getDrawable(resources, R.mipmap.coin__account_account_toolbar_bg, null)
            requireView().findViewById<DaySignView>(R.id.day_task).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.task_group).visibility = View.GONE
            bannerAd()
        } else {
            LogUtil.log("cherry", "showAccountScene 未配置 ｜ 配置为0")
            requireView().findViewById<FrameLayout>(R.id.blessing_bag).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.account_head_bg).background = ResourcesCompat.getDrawable(resources, R.drawable.coin__header_bg, null)
            bannerAd()
        }
    }

    override fun onUnBindWeChat(uid: Long) {
        updateUser()
        getPresenter(SignPresenter::class.java).refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The settings icon opens the settings route through RouterManager.
        requireView().findViewById<ImageView>(R.id.settings)?.apply {
            setOnClickListener {
                RouterManager.getInstance().open("coinapp://m.coinapp.example/account/settings")
            }
        }
        //must first
        registerPresenters(SignPresenter(), WithdrawPresenter())
        // 提现按钮
        requireView().findViewById<MyCoinBannerView>(R.id.mycoin_view)?.setOnClickListener {
            startActivity(Intent(context, NewWithdrawActivity::class.java))
        }
        // updateUser runs before the login listeners are attached; it sets the enabled state that
        // decides whether the avatar and name clicks fire.
        updateUser()
        AccountManager.addListener(this)
        requireView().findViewById<ImageView>(R.id.pic_view)?.apply {
            setOnClickListener {
                AccountManager.login()
            }
        }
        requireView().findViewById<TextView>(R.id.name)?.apply {
            setOnClickListener {
                AccountManager.login()
            }
        }

        // Tips cards are hidden when the ads SDK is disabled; onConfigGet can still add cards to
        // the hidden group.
        if (!DoAdsSdk.enable()) {
            requireView().findViewById<LinearLayout>(R.id.tips_group)?.apply {
                visibility = View.GONE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.tips_group)?.apply {
                visibility = View.VISIBLE
            }
        }

        // Data is loaded last, after the presenters, listeners and visibility are set, so the
        // callbacks find the views ready.
        getPresenter(SignPresenter::class.java).loadData()
    }

    /**
     * Reloads data each time the tab becomes visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getPresenter(SignPresenter::class.java).refresh()
        }
    }

    /**
     * Status 1 signs through the presenter, status 2 doubles today's sign; any other status is
     * ignored.
     */
    override fun signByStatus(status: Int) {
        when (status) {
            1 -> {
                getPresenter(SignPresenter::class.java).sign(this.activity, true)
            }
            2 -> {
                signDouble()
            }
        }
    }

    /**
     * Does nothing when the view or banner is missing. The first call builds the adapter around a
     * fragment-owned copy of the list and starts a vertical auto-loop with no user input every
     * 3000 ms; later calls replace the list contents and notify the adapter.
     */
    override fun onWithdrawBannerLoadSuc(withdrawContentList: List<RewardApi.WithdrawItem>) {
        view?.findViewById<Banner<RewardApi.WithdrawItem, WithdrawBannerAdapter>>(R.id.withdraw_banner)?.apply {
            if (withdrawBannerAdapter == null) {
                withdrawBannerData = ArrayList()
                withdrawBannerData?.addAll(withdrawContentList)
                withdrawBannerAdapter = WithdrawBannerAdapter(withdrawBannerData!!)
                this.addBannerLifecycleObserver(this@TabAccountFragment)
                        .setAdapter(withdrawBannerAdapter)
                        .removeIndicator()
                        .isAutoLoop(true)
                        .setOrientation(Banner.VERTICAL)
                        .setUserInputEnabled(false)
                        .setLoopTime(3000)
                visibility = View.VISIBLE
            } else {
                withdrawBannerData?.clear()
                withdrawBannerData?.addAll(withdrawContentList)
                withdrawBannerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * enable 0 hides the bag. Otherwise the bag is shown with a time gap one more than
     * countDownTime (59 gives 60), and a click opens the cornucopia ad scene; context!! requires
     * attachment at click time.
     */
    override fun onLoadSucc(ret: RewardApi.CornucopiaInfo) {
        LogUtil.log("cherry", "聚宝盆 $ret")
        if (ret.enable == 0) {
            requireView().findViewById<BlessingBagGroupView>(R.id.blessing_bag_group_view).hideBag()
        } else {
            requireView().findViewById<BlessingBagGroupView>(R.id.blessing_bag_group_view).showBag()
            requireView().findViewById<BlessingBagGroupView>(R.id.blessing_bag_group_view)
                    .setTimeGap(ret.countDownTime + 1)
            requireView().findViewById<BlessingBagGroupView>(R.id.blessing_bag_group_view)
                    .setClickListener(object : BlessingBagGroupView.ClickListener {
                        override fun onClick() {
                            LogUtil.log("cherry", "聚宝盆 点击了")
                            DialogSceneAdActivity.launch(context!!, "scene_cornucopia")
                        }

                    })
        }
    }

    /**
     * Same pattern for the floating coins: enable 0 hides them; otherwise the countdown values are
     * passed through, and any coin click opens the suspend-ball scene, whatever the index.
     */
    override fun onLoadSucc(ret: RewardApi.SuspendBall) {
        LogUtil.log("cherry", "捡金币 $ret")
        if (ret.enable == 0) {
            requireView().findViewById<FloatingCoinViewGroup>(R.id.floating_coin_group_view).visibility = View.GONE
        } else {
            requireView().findViewById<FloatingCoinViewGroup>(R.id.floating_coin_group_view).visibility = View.VISIBLE
            requireView().findViewById<FloatingCoinViewGroup>(R.id.floating_coin_group_view)
                    .setCountDown(ret.countDownTimes)
            requireView().findViewById<FloatingCoinViewGroup>(R.id.floating_coin_group_view)
                    .setClickListener(object : FloatingCoinViewGroup.OnCoinClickListener {
                        override fun onCoinClick(index: Int) {
                            LogUtil.log("cherry", "悬浮金币 点击了")
                            DialogSceneAdActivity.launch(context!!, "scene_suspend_ball")
                        }

                    })
        }
    }
}
