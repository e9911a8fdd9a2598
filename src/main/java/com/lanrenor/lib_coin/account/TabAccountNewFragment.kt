/*
 * Drives the coin account tab: it shows the user header, coin banner, daily sign-in, task groups,
 * native banner ad, Shanhu ad card, treasure box and floating coins, and it reacts to the results
 * that SignPresenter and AccountManager send back through the listener callbacks. onViewCreated
 * wires the views and registers the presenters, then starts loading, and data arrives later in the
 * onLoadSucc overloads and the other callbacks. Lifecycle hooks and the toOther flag decide when
 * the presenter refreshes. A scroll listener swaps an expanded header and a fixed header, using
 * coin-banner geometry cached after layout.
 */
package com.lanrenor.lib_coin.account

import lib.app.core.account.RewardState
import lib.app.core.user.MainPresenterGate
import com.blankj.utilcode.constant.PermissionConstants
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.AppLog
import com.doads.sdk.DoAdCreateListenerAdapter
import com.doads.sdk.DoAdsSdk
import com.doads.sdk.IDoNativeAd
import com.doads.sdk.IDoRewardAd
import com.doads.utils.DimenUtils
import com.rallebex.lib.app_proxy.app.AppProxy
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.timertask.CoinStatisticLayout
import com.lanrenor.lib_coin.account.withdraw.NewWithdrawActivity
import com.lanrenor.lib_coin.account.withdraw.history.WithdrawHistoryActivity
import com.lanrenor.lib_coin.core.components.GuideShowActivity
import com.lanrenor.lib_coin.dialog.CoinTipsDialog
import com.lanrenor.lib_coin.dialog.DaySignDialog
import com.lanrenor.lib_coin.dialogscene.DialogSceneAdActivity
import com.lanrenor.lib_coin.sub_adhelper.CoinAdDialog
import com.lanrenor.lib_coin.sub_adhelper.TipNoAdDialog
import com.lanrenor.lib_coin.tab.TabChildFragment
import com.lanrenor.lib_coin.widget.AbsMyCoinNewBannerView
import com.lanrenor.lib_coin.widget.CarouselTipsView
import com.lanrenor.lib_coin.widget.DaySignView
import com.lanrenor.lib_coin.widget.FloatingCoinViewGroup
import com.lanrenor.lib_coin.widget.MarqueeRecyclerView
import com.lanrenor.lib_coin.widget.MyCoinNewBannerView
import com.lanrenor.lib_coin.widget.ShanhuCardGroupView
import com.lanrenor.lib_coin.widget.TaskGroup
import com.lanrenor.lib_coin.widget.TreasureBox
import com.tz.sdk.coral.ad.CoralAD
import app.analytics.AnalyticsTracker
import app.base.kit.common.storage.Preferences
import app.ui.widget.toast.ToastUtil
import app.coin.core.AccountManager
import app.coin.core.AdConfig
import app.coin.core.RouterManager
import app.coin.core.common.EventTracker
import app.coin.core.permission.PermissionState
import app.base.event.AdStatusEvent
import app.coin.core.common.event.TabReadyEvent
import app.coin.core.common.util.ScreenUtil
import app.config.ConfigManager
import app.config.UiDispatcher
import app.exec.CoroutineLauncher
import app.reward.RewardApi
import app.reward.SignPresenter
import app.coin.core.reward.SignRemindDialog
import app.base.util.CalendarReminderUtils
import app.coin.core.common.util.DensityUtil
import app.coin.core.common.helper.TaskTopScheduler
import app.coin.core.account.AccountView
import app.ad.AdLoader
import app.coin.core.account.ReportResult
import app.coin.core.account.WithdrawPresenter
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * Acts as the view for SignPresenter and WithdrawPresenter and as an AccountManager listener, so
 * user, sign, task, ad and withdraw results all land here on this one fragment.
 */
class TabAccountNewFragment :
    TabChildFragment(R.layout.coin__account_new_fragment_account), RewardApi.RewardListener, AccountView,
    AccountManager.AccountListener {

    /**
     * Set to true whenever a task or group jump opens another page through the router. onResume
     * reads it to refresh once on return and then clears it.
     */
    private var toOther = false

    /**
     * The horizontal and vertical margins and the corner radius get a dp-based value in init, and
     * onViewCreated then overwrites them with dimension resources.
     */
    private var marHorizontal: Int = 0
    private var marVertical: Int = 0
    private var cardCornerRadius: Float = 0f
    /**
     * Assigned only in init and never overwritten; used as the elevation of each dynamically added
     * TaskGroup and Shanhu card.
     */
    private val cardElevation: Float

    /**
     * Height, bottom and top of the coin banner in pixels, read in a posted block once layout has
     * run. They stay 0 until then, and the scroll and touch listeners read them.
     */
    private var myCoinHeight = 0
    private var myCoinBottom = 0
    private var myCoinTop = 0

    /**
     * Runs at construction, before any view exists, so it uses the application context from
     * AppProxy instead of the fragment's resources.
     */
    init {
        marHorizontal = ScreenUtil.dp2px(AppProxy.getApp(), 7f).toInt()
        marVertical = ScreenUtil.dp2px(AppProxy.getApp(), 7f).toInt()
        cardCornerRadius = ScreenUtil.dp2px(AppProxy.getApp(), 10f).toFloat()
        cardElevation = ScreenUtil.dp2px(AppProxy.getApp(), 4f).toFloat()
    }

    /**
     * Loads a native ad for the account slot and places it in banner_container_account. It does
     * nothing when the fragment has no activity, and it is called on every onStart and on each
     * resume that comes from a tab switch.
     */
    private fun bannerAd() {
        activity?.let { activity ->
            DoAdsSdk.loadNative(
                activity,
                AdConfig.adIds().nativeAdId(),
                "account",
                DimenUtils.getAdWidthDp(0),
                64,
                0,
                0,
                object : DoAdCreateListenerAdapter<IDoNativeAd>() {
                    // The view is looked up again at callback time, because the load is
                    // asynchronous and the fragment's view may already be gone. If it is, the ad
                    // is not shown.
                    override fun onAdCreateSucc(ad: IDoNativeAd) {
                        super.onAdCreateSucc(ad)
                        this@TabAccountNewFragment.view?.findViewById<FrameLayout>(R.id.banner_container_account)
                            ?.let {
                                // If show returns false, the container stays hidden. onAdImpressed
                                // is what makes it visible. The slot holds one banner: an earlier one goes.
                                it.removeAllViews()
                                if (!ad.show(activity, it)) {
                                    // 广告展示失败
                                    it.visibility = View.GONE
                                }
                            }
                        LogUtil.log("rowan", "")
                    }

                    // Hides the container 100 ms after the ad closes. The coroutine does the wait
                    // and UiDispatcher.post moves the visibility change back to the UI thread.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        // 延迟 100ms 后在主线程隐藏广告容器
                        CoroutineLauncher.launch {
                            delay(100)
                            UiDispatcher.post {
                                this@TabAccountNewFragment.view?.findViewById<FrameLayout>(R.id.banner_container_account)
                                    ?.let {
                                        it.visibility = View.GONE
                                    }
                            }
                        }
                        LogUtil.log("rowan", "")

                    }

                    // The container is made visible only on impression, so a slot whose ad never
                    // gets shown stays hidden.
                    override fun onAdImpressed() {
                        super.onAdImpressed()
                        this@TabAccountNewFragment.view?.findViewById<FrameLayout>(R.id.banner_container_account)
                            ?.visibility = View.VISIBLE
                        LogUtil.log("rowan", "")
                    }

                }
            )
        }
    }

    /**
     * Skips the sign-in reminder only when all three hold: the user is new, the config's
     * newerAutoWithdraw is exactly 1, and the permission is not granted. A null config fails the
     * middle check, so the dialog is shown.
     */
    private fun dealDialog(data: RewardApi.RewardInfo) {
        if (AccountManager.isNewUser()) {
            if (ConfigManager.config?.newerAutoWithdraw == 1L) {
                if (!PermissionState.isGranted()) {
                    LogUtil.log("maple", "用户是新用户，且自动提现，不要展示签到弹窗")
                    return
                }
            }
        }
        showSignRemindDialog(data)
    }

    /**
     * Status 2 hands the item to the presenter. Status 1 follows the item's jump string, and any
     * other status does nothing. An empty jump on status 1 also does nothing.
     */
    private fun dealOtherTaskItemClick(item: RewardApi.TaskItem) {
        when (item.status) {
            2 -> {
                getPresenter(SignPresenter::class.java).onTaskItemClick(item)
            }

            1 -> {
                // 跳转
                if (!item.jump.isEmpty()) {
                    // 有这个字符串，直接打开引导页面
                    if (item.jump.contains("/scroll/show_scene")) {
                        // FLAG_ACTIVITY_NEW_TASK is added before starting the guide page; toOther
                        // is not set on this path, so returning from the guide does not trigger a
                        // refresh.
                        val intent = Intent(this.context, GuideShowActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } else {
                        // 跳转到任务页面
                        context?.let {
                            // Opens the route only while the fragment is attached to a context. It
                            // then marks toOther so the task list reloads on return.
                            RouterManager.getInstance().open(item.jump)
                            toOther = true
                        }
                    }
                }

            }
            else -> {

            }
        }
    }

    /**
     * Syncs a container's TaskGroup children with the given groups. Views are only ever added,
     * never removed, so surplus children from an earlier, longer list are hidden rather than
     * dropped.
     */
    fun realLoadTask(
        viewContainer: ViewGroup,
        tasks: List<RewardApi.TaskGroup?>,
        click: (item: RewardApi.TaskItem, view: ViewGroup, swView: View) -> Unit,
        groupClick: (taskGroup: RewardApi.TaskGroup) -> Unit
    ) {
        context?.let { context ->
            val disCount = tasks.size - viewContainer.childCount
            // Example: with 3 groups and 1 existing child, disCount is 2, so two new TaskGroups
            // (full width, wrap-content height) are appended. With fewer groups than children
            // nothing is added.
            if (disCount > 0) {
                for (i in 0 until disCount) {
                    val nlp = LinearLayout.LayoutParams(-1, -2)
                    val taskGroup: ViewGroup = TaskGroup(context)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        taskGroup.elevation = cardElevation
                    }
                    viewContainer.addView(taskGroup, nlp)
                }
            }
            val childCount = viewContainer.childCount
            if (childCount > 0) {
                // Passed to setData as true until the first group is shown. A false return from
                // setData shows the child and turns the flag off, so only the first shown group
                // receives true.
                var isCurrentVisible = true
                for (i in 0 until childCount) {
                    // 每个任务集合
                    val group = tasks.getOrNull(i)
                    val child = viewContainer.getChildAt(i)

                    if (group != null && child is TaskGroup) {
                        // 第一个展示出来的分组之后，isCurrentVisible 置为 false
                        if (!child.setData(isCurrentVisible, group, click, groupClick)) {
                            child.visibility = View.VISIBLE
                            isCurrentVisible = false
                        } else {
                            child.visibility = View.GONE
                        }
                    } else {
                        // 不可见
                        child.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Asks TaskTopScheduler to choose between two layouts. The AB flag comes from AppLog, and the
     * value comes from the remote config, which falls back to -1 when any part of the chain is
     * null.
     */
    private fun reloadTaskGroup(
        tasks: List<RewardApi.TaskGroup?>,
        click: (item: RewardApi.TaskItem, view: ViewGroup, sw: View) -> Unit,
        grpClick: (taskGroup: RewardApi.TaskGroup) -> Unit
    ) {
        val abTestValue = ConfigManager.config?.extend?.abTestConfig?.newerTaskTop ?: -1
        TaskTopScheduler.dispatch(
            "赚钱页面上移新手任务",
            AppLog.getAbConfig("newer_task_top", false), abTestValue
        , {
                // First layout: groups whose name equals the new-user literal go to
                // new_user_task_group, and all others go to task_group. A null entry's name is
                // coalesced to the empty string, so null entries end up among the others.
                val newUserTasks = tasks.filter {
                    (it?.name ?: "") == "新手任务"
                }
                val otherTasks = tasks.filter {
                    (it?.name ?: "") != "新手任务"
                }
                if (newUserTasks.isNotEmpty()) {
                    realLoadTask(
                        requireView().findViewById(R.id.new_user_task_group),
                        newUserTasks,
                        click,
                        grpClick
                    )
                }
                if (otherTasks.isNotEmpty()) {
                    realLoadTask(
                        requireView().findViewById(R.id.task_group),
                        otherTasks,
                        click,
                        grpClick
                    )
                }
            }, {
                // Second layout: every group, null entries included, goes into task_group alone.
                realLoadTask(requireView().findViewById(R.id.task_group), tasks, click, grpClick)
            })
    }

    private fun showSignRemindDialog(ret: RewardApi.RewardInfo) {
        activity?.let {
            SignRemindDialog.show(ret.sign, it)
        }

    }

    private fun signDouble() {
        activity?.let {
            getPresenter(SignPresenter::class.java).doubleSign(it)
        }
    }

    /**
     * The name and avatar are disabled while logged in, so their click listeners, which call
     * login, only respond when logged out.
     */
    private fun updateUser() {
        if (AccountManager.isLoggedIn()) {
            requireView().findViewById<TextView>(R.id.name).text =
                AccountManager.getUserInfo()?.nickname ?: ""
            requireView().findViewById<TextView>(R.id.name).isEnabled = false
            requireView().findViewById<ImageView>(R.id.pic_view).isEnabled = false
        } else {
            requireView().findViewById<TextView>(R.id.name).text = "点击登录"
            requireView().findViewById<TextView>(R.id.name).isEnabled = true
            requireView().findViewById<ImageView>(R.id.pic_view).isEnabled = true
        }

        // When logged out, or when the user has no avatar, the URL is empty. The default avatar
        // resource is set as placeholder, error and fallback, so the image view always ends up
        // showing something.
        val imgUrl = if (AccountManager.isLoggedIn()) {
            AccountManager.getUserInfo()?.avatar ?: ""
        } else {
            ""
        }
        Glide.with(this)
            .load(imgUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.coin__default_avatar)
            .error(R.mipmap.coin__default_avatar)
            .fallback(R.mipmap.coin__default_avatar)
            .into(requireView().findViewById<ImageView>(R.id.pic_view))
    }

    /**
     * Handles the sign-in reminder switch. When it is turned on, the calendar permission is
     * requested first, and the presenter's reminder flag follows whether a calendar reminder was
     * actually added. After each outcome updateSwitch is called so the switch matches that flag.
     */
    override fun clickCheckBox(isChecked: Boolean) {
        if (isChecked) {
            val p = PermissionUtils.permission(PermissionConstants.CALENDAR)
            p.callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    val isAddReminder = CalendarReminderUtils.addReminder()
                    getPresenter(SignPresenter::class.java).setRemindEnabled(isAddReminder)
                    if (isAddReminder) {
                        requireView().findViewById<DaySignView>(R.id.day_task).updateSwitch()
                    } else {
                        ToastUtil.show("添加提醒失败，请检查系统设置")
                        requireView().findViewById<DaySignView>(R.id.day_task).updateSwitch()
                    }
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    // Denial forces the reminder off and records the analytics event with on = 2.
                    getPresenter(SignPresenter::class.java).setRemindEnabled(false)
                    ToastUtil.show("添加提醒失败，请开启日历权限")
                    requireView().findViewById<DaySignView>(R.id.day_task).updateSwitch()
                    AnalyticsTracker.getInstance()
                        .recordEvent(
                            "analytics_calendar_reminder",
                            "on" to 2
                        )
                }
            });
            p.request()
        } else {
            // Turning the switch off disables the reminder before removing the calendar entry. A
            // thrown exception only adds a toast and a switch refresh, and the analytics event
            // with on = 3 is recorded either way.
            getPresenter(SignPresenter::class.java).setRemindEnabled(false)
            try {
                CalendarReminderUtils.removeReminder()
            } catch (e: Exception) {
                ToastUtil.show("关闭提醒失败，请开启日历权限")
                requireView().findViewById<DaySignView>(R.id.day_task).updateSwitch()
            }
            AnalyticsTracker.getInstance()
                .recordEvent(
                    "analytics_calendar_reminder",
                    "on" to 3
                )
        }
    }

    /**
     * Binding changes the account, so the header is redrawn and the sign data is fetched again.
     */
    override fun onBindWeChat(uid: Long) {
        updateUser()
        getPresenter(SignPresenter::class.java).refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener at the end of onViewCreated, so account callbacks stop once the
        // view is gone.
        AccountManager.removeListener(this)
    }


    /**
     * Main result of a sign/task refresh. It fills RewardState, reports Shanhu when enabled, shows
     * the content group, fills the coin banner, statistics, sign row and task groups, and may show
     * the reminder dialog.
     */
    override fun onLoadSucc(info: RewardApi.RewardInfo) {
        // What the exit dialogs offer (RewardState): new-user cash not withdrawn yet, a new-user task's
        // coins to claim, the coins of all claimable tasks, and whether a task is finished.
        RewardState.newCur = AccountManager.isNewUser() && !MainPresenterGate.isPaid()
        RewardState.newCon = info.tasks.any { it.name == "新手任务" && it.rewardList.isNotEmpty() }
        // Example: two groups whose rewards are [10, 20] and [5] give coinNum 35.
        RewardState.coinNum = info.tasks.sumOf { g -> g.rewardList.sumOf { it.amount } }
        RewardState.taskFinishTip = RewardApi.hasFinishedTask(info)
        // Shanhu is reported only when its enable value is at least 1, a missing shanHu counts as
        // 0, and the ad SDK must be enabled.
        if ((info.shanHu?.enable ?: 0) >= 1 && DoAdsSdk.enable()) {
            getPresenter(SignPresenter::class.java).reportShanhu(info.shanHu)
        }
        requireView().findViewById<ConstraintLayout>(R.id.group).visibility = View.VISIBLE
        // Re-reads the banner geometry after the next layout pass, because setting content here
        // can change its size.
        view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.let {
            it.post {
                myCoinHeight = view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.measuredHeight ?: 0
                myCoinTop = view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.top ?: 0
                myCoinBottom = view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.bottom ?: 0

            }
        }

        // Only banners named "coin" count, and only the first of them is used. With none, the
        // banner is hidden and the coin text is cleared.
        val banners = info.banners.filter {
            it.name == "coin"
        }
        if (banners.isNotEmpty()) {
            try {
                view?.findViewById<TextView>(R.id.tv_coin)
                    ?.text = "我的金币: " + banners[0].value
            } catch (e: Exception) {
                view?.findViewById<TextView>(R.id.tv_coin)?.text = ""
            }
            view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.visibility = View.VISIBLE
            view?.findViewById<AbsMyCoinNewBannerView>(R.id.mycoin_view)
                ?.setData(banners[0])
        } else {
            view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_coin)?.text = ""
        }
        view?.findViewById<CoinStatisticLayout>(R.id.coin_statistic_layout)
            ?.setData(info.todayReward, info.totalReward)

        dealDialog(info)
        // Both sign callbacks go to signByStatus, which picks the action from the status the sign
        // view passes.
        requireView().findViewById<DaySignView>(R.id.day_task).setData(
            info.sign,
            this::signByStatus,
            this::signByStatus,
            this::clickCheckBox
        )
        requireView().findViewById<DaySignView>(R.id.day_task).updateSwitch()

        // Task item clicks ignore items named "bxcat". Group clicks open the group's jump only
        // when it is non-empty and the fragment has a context, and they mark toOther for a refresh
        // on return.
        reloadTaskGroup(
            info.tasks,
            { item, _, _ ->
                if (item.name != "bxcat") {
                    dealOtherTaskItemClick(item)
                }
            },
            { grp ->
                if (!grp.jump.isEmpty() && context != null) {
                    RouterManager.getInstance().open(grp.jump)
                    toOther = true
                }
            })
    }

    /**
     * Status 1 signs in through the presenter with the current activity, which may be null. Status
     * 2 starts the double-reward flow, and any other status is ignored.
     */
    override fun signByStatus(status: Int) {
        when (status) {
            1 -> {
                getPresenter(SignPresenter::class.java).sign(activity, true)
            }
            2 -> {
                signDouble()
            }
            else -> {

            }
        }
    }


    /**
     * The dialog shows only while the stored flag is true. The flag is written false after
     * showing, so the dialog appears at most once until it is set true again. Its confirm button
     * opens the withdraw page.
     */
    override fun onNewUserShowWithdraw() {
        val notShow = Preferences.getInstance().getBoolean("NEW_USER_SHOW_WITHDRAW_DIALOG", false)
        if (notShow) {
            val d = TipNoAdDialog(
                "温馨提示",
                "新用户提现福利已存入您的余额，可立即提现",
                "立即提现",
                {
                    startActivity(Intent(this.context, NewWithdrawActivity::class.java))
                },
                {
                    LogUtil.log("maple", "cancel")
                }
            )
            LogUtil.log("rowan", "show d ")
            // Force-unwrapping activity throws if the fragment is detached when this callback
            // arrives.
            d.show(activity!!.supportFragmentManager)
            Preferences.getInstance().putBoolean("NEW_USER_SHOW_WITHDRAW_DIALOG", false)
        }
    }

    override fun onLoadEnd() {

    }

    /**
     * Success and failure of a report both lead to the same refresh, so the list reflects the
     * server state either way.
     */
    override fun onReportFailed() {
        getPresenter(SignPresenter::class.java).refresh()
    }

    override fun onReportSucc(result: ReportResult) {
        getPresenter(SignPresenter::class.java).refresh()
    }

    /**
     * Refreshes when the tab was entered from another tab or when a jump set toOther. The banner
     * ad is reloaded only on tab entry.
     */
    override fun onResume(fromTab: String?) {
        super.onResume(fromTab)
        if (fromTab != null || toOther) {
            getPresenter(SignPresenter::class.java).refresh()
            toOther = false
        }

        if (fromTab != null) {
            bannerAd()
        }
    }

    override fun onScrollTop() {
        requireView().findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, 0)
    }

    /**
     * Returns early when detached. Otherwise it closes the dialog of the single Shanhu card, if
     * the first child of the group is one.
     */
    override fun onShanhuClicked() {
        if (context == null) {
            return
        }
        val sg = view?.findViewById<LinearLayout>(R.id.shanhu_group)
        if (sg != null && sg.childCount > 0) {
            //最多只有一个
            val card = sg.getChildAt(0)
            if (card is ShanhuCardGroupView) {
                card.dismissDialog()
            }
        }
    }

    override fun onShanhuPullFail() {
        if (context == null) {
            return
        }
        // 刷新，拉取接口失败，清空布局
        requireView().findViewById<LinearLayout>(R.id.shanhu_group).removeAllViews()
    }


    /**
     * Caps the ad list at maxShow when maxShow is positive and exceeded. Example: maxShow 2 with 5
     * ads keeps ads[0] and ads[1], and maxShow 0 keeps all 5. An exception is reported to
     * analytics and leaves whatever was copied so far.
     */
    override fun onShanhuPullSuc(ads: List<CoralAD>, shanHu: RewardApi.ShanHu) {
        // 刷新，拉取接口成功，清空布局添加一个
        val adList = arrayListOf<CoralAD>()
        try {
            if (shanHu.maxShow > 0 && ads.size > shanHu.maxShow) {
                LogUtil.log("maple", "赚钱珊瑚广告返回超出限制，截取")
                for (i in 0 until shanHu.maxShow) {
                    adList.add(ads[i])
                }
            } else {
                adList.addAll(ads)
            }
        } catch (ex: Exception) {
            AnalyticsTracker.getInstance()
                .onThrowable(Throwable("shanhu list sublist exception " + ex.message))
        }
        // Replaces the group's contents with exactly one new card. As with task groups, a false
        // return from setData shows it and true hides it.
        context?.let { context ->
            requireView().findViewById<LinearLayout>(R.id.shanhu_group).removeAllViews()
            val nlp = LinearLayout.LayoutParams(-1, -2)
            val sCard = ShanhuCardGroupView(context, null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sCard.elevation = cardElevation
            }
            requireView().findViewById<LinearLayout>(R.id.shanhu_group).addView(sCard, nlp)
            if (!sCard.setData(adList, shanHu)) {
                sCard.visibility = View.VISIBLE
            } else {
                sCard.visibility = View.GONE
            }
        }
    }

    /**
     * Tracks the reward, posts AdStatusEvent(15) on the EventBus, then reports Shanhu to the
     * presenter, which leads to onReportSucc or onReportFailed and a refresh.
     */
    override fun onShanhuReward(shanhu: RewardApi.ShanHu) {
        EventTracker.track("高额奖励", shanhu.coin, "shanhu_download_task")
        EventBus.getDefault().post(AdStatusEvent(15))
        getPresenter(SignPresenter::class.java).reportShanhu(shanhu)
    }

    override fun onShowTaskSuccDialog(res: RewardApi.TaskFinishRet, title: String) {
        activity?.let {
            DialogSceneAdActivity.launchWithTask(it, "scene_task_finish", res, title)
        }
    }

    /**
     * Reports the ad request up front, then shows a dialog whose two callbacks are identical. Each
     * tries to show the passed reward ad, and a null ad, a missing activity or a false show result
     * is reported as a failure.
     */
    override fun onSignDoubleSucc(amount: Long, rewardAd: IDoRewardAd?) {
        AdLoader.reportRequest(null, "sign_double")
        val d = CoinAdDialog(
            "签到翻倍",
            "+" + amount + "金币",
            "收入囊中",
            "sign_double",
            {
                var result = false
                activity?.let {
                    result = rewardAd?.show(it) ?: false
                }
                if (!result) {
                    AdLoader.reportFailure(null, "sign_double")
                }
            },
            {
                var result = false
                activity?.let {
                    result = rewardAd?.show(it) ?: false
                }
                if (!result) {
                    AdLoader.reportFailure(null, "sign_double")
                }
            }
        )

        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        d.show(childFragmentManager)

    }

    override fun onSignRemindDialogEvent(shouldShow: Boolean, ret: RewardApi.RewardInfo) {
        if (shouldShow) {
            showSignRemindDialog(ret)
        }
    }

    /**
     * The refresh runs before the dialog, so the list updates underneath it. The dialog's
     * callbacks reuse signDouble, the presenter's reminder flag and the sign row's switch refresh.
     */
    override fun onSignSucc(ret: RewardApi.SignRet) {
        // 重新拉取列表更新签到状态
        getPresenter(SignPresenter::class.java).refresh()
        // 签到弹窗
        val d = DaySignDialog(
            ret,
            { signDouble() },
            { getPresenter(SignPresenter::class.java).setRemindEnabled(it) },
            { requireView().findViewById<DaySignView>(R.id.day_task).updateSwitch() })
        d.show(childFragmentManager)
    }

    /**
     * Every start refreshes sign data and reloads the banner ad. The account and withdraw scene
     * ads run only when showAccountScene is exactly 1, and a null config or any other value just
     * logs.
     */
    override fun onStart() {
        super.onStart()
        getPresenter(SignPresenter::class.java).refresh()
        // 展示赚钱页面本地场景
        if (ConfigManager.config?.extend?.showAccountScene != null) {
            if (ConfigManager.config?.extend?.showAccountScene == 1) {
                LogUtil.log(
                    "maple",
                    "showAccountScene " + ConfigManager.config?.extend?.showAccountScene
                )
                getPresenter(SignPresenter::class.java).showAccountSceneAd(false)
                getPresenter(SignPresenter::class.java).showWithdrawSceneAd(false)
            } else {
                LogUtil.log("maple", "showAccountScene 未配置 ｜ 配置为0")
            }
        } else {
            LogUtil.log("maple", "showAccountScene 未配置 ｜ 配置为0")
        }

        bannerAd()
    }

    override fun onUnBindWeChat(uid: Long) {
        updateUser()
        getPresenter(SignPresenter::class.java).refresh()
    }

    /**
     * Order matters here: presenters must be registered before getPresenter is called. loadData
     * and start run only after the listeners are in place, and TabReadyEvent is posted last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        marHorizontal = resources.getDimensionPixelSize(R.dimen.account_card_horizontal_margin)
        marVertical = resources.getDimensionPixelSize(R.dimen.account_card_vertical_margin)
        cardCornerRadius = resources.getDimension(R.dimen.account_card_corner_radius)

        // Both toolbars are sized to the status bar height so the content below starts under it.
        requireView().findViewById<View>(R.id.toolbar).let { toolbar ->
            val lp = toolbar.layoutParams;
            lp.height = DensityUtil.getStatusBarHeight(context)
            toolbar.layoutParams = lp
        }

        requireView().findViewById<View>(R.id.toolbar_fixed).let { toolbar ->
            val lp = toolbar.layoutParams;
            lp.height = DensityUtil.getStatusBarHeight(context)
            toolbar.layoutParams = lp
        }

        requireView().findViewById<ImageView>(R.id.expand_settings).setOnClickListener {
            RouterManager.getInstance().open("coinapp://m.coinapp.example/account/settings")
        }
        requireView().findViewById<ImageView>(R.id.fixed_settings).setOnClickListener {
            RouterManager.getInstance().open("coinapp://m.coinapp.example/account/settings")
        }
        registerPresenters(SignPresenter(), WithdrawPresenter())
        getPresenter(SignPresenter::class.java).loadData()

        this.view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.let {
            it.post {
                myCoinHeight = this.view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.measuredHeight ?: 0
                myCoinTop = this.view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.top ?: 0
                myCoinBottom = this.view?.findViewById<MyCoinNewBannerView>(R.id.mycoin_view)?.bottom ?: 0

            }
        }

        updateUser()

        // 松手时，根据两个头部的透明度滚动到顶部或金币区域下方
        requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.scroll_view)
            .setOnTouchListener { _, ev ->
                when (ev.action) {
                    MotionEvent.ACTION_UP -> {
                        if (requireView().findViewById<View>(R.id.include_expand_head).alpha != 1.0f) {
                            if (requireView().findViewById<View>(R.id.fixed_head).alpha != 1.0f) {
                                if (requireView().findViewById<View>(R.id.include_expand_head).alpha < requireView().findViewById<View>(
                                        R.id.fixed_head
                                    ).alpha
                                ) {
                                    requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.scroll_view)
                                        .post {
                                            requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.scroll_view)
                                                .smoothScrollTo(0, myCoinBottom, 600)
                                        }
                                } else {
                                    requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.scroll_view)
                                        .post {
                                            requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.scroll_view)
                                                .smoothScrollTo(0, 0, 600)
                                        }
                                }
                            }
                        }
                    }
                }

                // Returning false leaves the touch to NestedScrollView, so normal scrolling still
                // happens.
                false
            }

        // Chooses the header from whether the banner and its header copy are on screen at this
        // scrollY. Banner on screen but header copy off means the two headers fade, and banner off
        // screen means the fixed header alone.
        requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.scroll_view)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->

                val myCoinViewVisible = requireActivity().let {
                    DensityUtil.isVisibleInScreen(
                        it,
                        requireView().findViewById<View>(R.id.mycoin_view),
                        scrollY
                    )
                }

                val myCoinViewFixedVisible = requireActivity().let {
                    DensityUtil.isVisibleInScreen(
                        it,
                        requireView().findViewById<View>(R.id.mycoin_view_head),
                        scrollY
                    )
                }

                if (myCoinViewVisible) {
                    if (myCoinViewFixedVisible) {
                        requireView().findViewById<View>(R.id.fixed_head).visibility = View.GONE
                        requireView().findViewById<View>(R.id.include_expand_head).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.include_expand_head).alpha = 1.0f
                    }
                } else {
                    requireView().findViewById<View>(R.id.fixed_head).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.fixed_head).alpha = 1.0f
                    requireView().findViewById<View>(R.id.include_expand_head).visibility = View.GONE
                }

                if (myCoinViewVisible && !myCoinViewFixedVisible) {

                    // 按金币区域的滚动比例渐变两个头部的透明度
                    val percent = (scrollY - myCoinTop).toFloat() / myCoinHeight
                    requireView().findViewById<View>(R.id.include_expand_head).alpha = 1 - percent
                    if (percent > 0.3) {
                        requireView().findViewById<View>(R.id.fixed_head).alpha = percent
                        requireView().findViewById<View>(R.id.fixed_head).visibility = View.VISIBLE
                    }

                }

            })


        // Tapping the coin text opens the withdraw history page.
        requireView().findViewById<TextView>(R.id.tv_coin).setOnClickListener() {
            startActivity(Intent(this.context, WithdrawHistoryActivity::class.java))
        }

        // Login is triggered from the avatar or the name, and updateUser disables both once logged
        // in.
        requireView().findViewById<ImageView>(R.id.pic_view).setOnClickListener() {
            AccountManager.login()
        }

        requireView().findViewById<TextView>(R.id.name).setOnClickListener() {
            AccountManager.login()
        }


        requireView().findViewById<TextView>(R.id.tv_desc).setOnClickListener {
            val d = CoinTipsDialog()
            d.show(childFragmentManager)
        }

        AccountManager.addListener(this)

        getPresenter(SignPresenter::class.java).start()
        EventBus.getDefault().post(TabReadyEvent(true))
    }

    /**
     * The same list feeds both the marquee (as a mutable copy) and the carousel. Nothing is done
     * when the marquee is not in the current view.
     */
    override fun onWithdrawBannerLoadSuc(withdrawContentList: List<RewardApi.WithdrawItem>) {
        if (view?.findViewById<MarqueeRecyclerView>(R.id.marquee) == null) {
            // do nothing
        } else {
            requireView().findViewById<MarqueeRecyclerView>(R.id.marquee)
                .setData(withdrawContentList.toMutableList())
            requireView().findViewById<CarouselTipsView>(R.id.carousel_view)
                .setData(withdrawContentList)
        }
    }

    /**
     * Launches the suspend-ball scene only while the weak reference still resolves to a context.
     */
    class FloatingCoinClickListener(val context: Context) : FloatingCoinViewGroup.OnCoinClickListener {
        private val weakContext = WeakReference(context)
        override fun onCoinClick(index: Int) {
            LogUtil.log("maple", "悬浮金币 点击了")
            weakContext.get()?.let {
                DialogSceneAdActivity.launch(it, "scene_suspend_ball")
            }
        }
    }

    /**
     * An enable value of 0 stops the box timer and hides it. Any other value shows it with the
     * server countdown, plays the box ad on click and opens the cornucopia scene once the box is
     * opened.
     */
    override fun onLoadSucc(result: RewardApi.CornucopiaInfo) {
        LogUtil.log("maple", "宝箱 " + result)
        if (result.enable == 0) {
            requireView().findViewById<TreasureBox>(R.id.treasure_box).disMissTime()
            requireView().findViewById<TreasureBox>(R.id.treasure_box).visibility = View.GONE
        } else {
            requireView().findViewById<TreasureBox>(R.id.treasure_box).visibility = View.VISIBLE
            requireView().findViewById<TreasureBox>(R.id.treasure_box).setTimeGap(result.countDownTime)
            requireView().findViewById<TreasureBox>(R.id.treasure_box).setTreasureBoxRewardListener(object :
                TreasureBox.TreasureBoxRewardListener {
                override fun onBoxClicked() {
                    activity?.let {
                        getPresenter(SignPresenter::class.java).playBoxAd(it)
                    }
                }

                override fun onBoxOpened() {
                    LogUtil.log("maple", "宝箱 奖励")
                    // context!! throws if the box opens after the fragment is detached.
                    DialogSceneAdActivity.launch(context!!, "scene_cornucopia")
                }
            })
        }
    }

    /**
     * An enable value of 0 hides the floating coins. Otherwise they are shown with the countdown
     * times, and each click opens the suspend-ball scene through FloatingCoinClickListener.
     */
    override fun onLoadSucc(result: RewardApi.SuspendBall) {
        LogUtil.log("maple", "捡金币 " + result)
        if (result.enable == 0) {
            requireView().findViewById<FloatingCoinViewGroup>(R.id.floating_coin_group_view).visibility = View.GONE
        } else {
            requireView().findViewById<FloatingCoinViewGroup>(R.id.floating_coin_group_view).visibility = View.VISIBLE
            requireView().findViewById<FloatingCoinViewGroup>(R.id.floating_coin_group_view)
                .showCoins(result.countDownTimes, null)
            requireView().findViewById<FloatingCoinViewGroup>(R.id.floating_coin_group_view)
                .setClickListener(FloatingCoinClickListener(activity!!))
        }
    }

    fun onLoadStart() {

    }

    override fun onLogin(uid: Long, isReallyNewUser: Boolean, bind: Boolean) {

    }

    override fun onLogout(uid: Long) {

    }

    override fun onReward() {

    }

    override fun onRewardClose(error: Boolean) {
    }

    override fun onConfigGet(tabGroup: List<ConfigManager.TipGroup>) {
    }

}
