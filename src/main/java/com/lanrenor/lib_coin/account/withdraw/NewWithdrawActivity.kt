/*
 * Shows a grid of withdrawal options loaded by WithdrawPresenter, and sends each tap either to a
 * confirm-then-withdraw path or to a chain of remarks, real-name and give-up dialogs. onCreate
 * wires the views, registers the presenter and starts the first load. The presenter then reports
 * back through the WithdrawView callbacks: onLoadStart, onLoadSucc, onLoadEnd, the Shanhu
 * callbacks and onWithDrawSucc. retItems holds the latest item list and is what the click listener
 * indexes into. Every withdrawal first asks for storage and phone permissions, and refusals are
 * counted in permisitonCount so the warning dialog escalates.
 */
package com.lanrenor.lib_coin.account.withdraw

import com.blankj.utilcode.constant.PermissionConstants
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doads.sdk.DoAdCreateListenerAdapter
import com.doads.sdk.DoAdsSdk
import com.doads.sdk.IDoInterstitialAd
import com.doads.sdk.IDoNativeAd
import com.doads.utils.DimenUtils
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.login.LoginFragment
import com.lanrenor.lib_coin.account.report.ReportDialog
import com.lanrenor.lib_coin.account.shanhu.ShanhuTaskDialog
import com.lanrenor.lib_coin.account.withdraw.history.WithdrawHistoryActivity
import com.lanrenor.lib_coin.account.withdraw.realname.RealNameActivity
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.dialog.NewWithDrawDescDialog
import com.lanrenor.lib_coin.widget.WillDrawMyCoinNewView
import com.tz.sdk.coral.ad.CoralAD
import app.analytics.AnalyticsTracker
import app.config.ConfigManager
import app.config.UiDispatcher
import app.coin.core.feature.withdraw.ShanhuInfo
import app.reward.coin.logic.account.history.WithdrawItem
import app.coin.core.account.WithdrawPresenter
import app.coin.core.feature.withdraw.WithdrawResponse
import app.coin.core.feature.withdraw.WithdrawView
import app.coin.core.feature.withdraw.dialog.WithdrawDialogs
import app.coin.core.AccountManager
import app.coin.core.AdConfig
import app.coin.core.common.EventTracker
import app.coin.core.common.PopTipView
import app.base.event.AdStatusEvent
import app.coin.core.common.util.DensityUtil
import app.coin.core.base.util.WithdrawFormatter
import org.greenrobot.eventbus.EventBus

class NewWithdrawActivity : AbsMvpActivity(R.layout.coin__account_activity_withdraw_new), WithdrawView {

    /**
     * Assigned in onCreate before the first load call, so onLoadSucc can always use it.
     */
    private lateinit var adapter: MultiWithDrawAdapter
    /**
     * Holds the most recent ShanhuTaskDialog opened from the coin view; each open replaces it, and
     * onShanhuClicked dismisses it.
     */
    private var dialog: ShanhuTaskDialog? = null
    /**
     * Only incremented here: the first three refusals show the retry dialog, and every later
     * refusal goes to the settings branch instead.
     */
    private var permisitonCount = 0
    /**
     * Rolled once in onCreate; when true, onShanhuClicked returns early, and the value is passed
     * to setShanhuData.
     */
    var showAdContainer = false
    /**
     * True until the first onLoadSucc finishes, so a new user gets the automatic item click only
     * on the first load; later refreshes show the tip instead.
     */
    private var firstGet = true
    /**
     * Cleared and refilled on every successful load; the item click listener looks up the tapped
     * position here.
     */
    private val retItems by lazy {
        ArrayList<WithdrawItem>()
    }

    private val tipView by lazy {
        PopTipView()
    }

    /**
     * A logged-out user gets the login sheet and nothing else. An item with status 1 gets a
     * confirm dialog that leads to toWithDraw, and type 6 adds a red HTML warning line. Any other
     * status opens the remarks dialog, whose confirm goes to real-name auth and whose cancel goes
     * to giveUpAuth.
     */
    private fun clickItem(it: WithdrawItem) {
        if (!AccountManager.isLoggedIn()) {
            LoginFragment().show(supportFragmentManager)
            LogUtil.log("kitt", "abort wechat")
            return
        }

        if (it.status == 1) {
            val text = if (it.type == 6) {
                Html.fromHtml("点击\"立即提现\"微信零钱秒到账<br/><font color=\"#ff0000\">提现成功后会重置您的签到天数</font>")
            } else {
                "点击\"立即提现\"微信零钱秒到账"
            }
            WithdrawDialogs.showConfirm(this, text) { toWithDraw(it) }
        } else {
            // Joins the remarks with newlines when there are two or more, for example ["a","b"]
            // becomes "a\nb"; a single remark is used as is, and an empty list gives "".
            val remarks = if (it.remarks.isNotEmpty() && it.remarks.size > 1) {
                val name = findViewById<TextView>(R.id.name)
                val sb = StringBuilder()
                for (i in 0..it.remarks.size - 1) {
                    sb.append(it.remarks[i])
                    if (i != it.remarks.size - 1) {
                        sb.append("\n")
                    }
                }
                sb.toString()
            } else {
                it.remarks.getOrNull(0) ?: ""
            }

            WithdrawDialogs.showRemarkDialog(
                this,
                remarks,
                it.buttonText ?: "我知道了",
                { // onConfirm
                    onRealNameAuth(it)
                },
                { // onCancel
                    giveUpAuth(it)
                }
            )
        }
    }

    /**
     * Shows the formatted item code. Confirm loops back into onRealNameAuth, and cancel withdraws
     * with force set to true, so the user moves between these two dialogs until they either start
     * real-name auth or force the withdrawal.
     */
    private fun giveUpAuth(item: WithdrawItem) {
        WithdrawDialogs.showGiveUp(this, WithdrawFormatter.format(item.code), {
            onRealNameAuth(item)
        }, {
            toWithDraw(item, true)
        })
    }

    private fun showPopView(view: View, value: String) {
        // The single lazy tip view stays up for 5000 ms.
        tipView.show(this, view, value, 5000L)
    }

    /**
     * Because the count goes 0→1, 1→2 and 2→3, calls one to three show the retry dialog and log
     * step 4. From the fourth call on, the settings hint and step 5 appear only when
     * permissionRequired is not false.
     */
    private fun refuseAntContinue() {
        if (permisitonCount < 3) {
            ++permisitonCount
            TipsDialog.BUILDER().apply {
                setTitle("请赋予提现功能的必要权限")
                setMessage(getString(R.string.withdraw_refuse_tips))
                setCancelable(false)
                setPositiveText("重试")
                onPositiveClick { _, _ -> false }
            }.create(this).show()
            //顺序统计
            AnalyticsTracker.getInstance().recordEvent("analytics_launch_step", "steps" to 4)
        } else {
            // A null permissionRequired passes this check, so a missing setting is treated as
            // required.
            if (ConfigManager.getConfig().permissionRequired != false) {
                //顺序统计
                AnalyticsTracker.getInstance().recordEvent("analytics_launch_step", "steps" to 5)
                TipsDialog.BUILDER().apply {
                    setTitle("无法申请权限")
                    setMessage("请进入系统设置->权限管理，赋予电话和存储卡权限")
                    setCancelable(false)
                    setPositiveText("朕知道了")
                    onPositiveClick { _, _ -> false }
                }.create(this).show()
            }
        }
    }

    /**
     * Permissions go through getPermission from the base activity: granting calls the presenter's
     * withdraw, and refusing calls refuseAntContinue. force is true only on the give-up path.
     */
    private fun toWithDraw(item: WithdrawItem, force: Boolean = false) {
        getPermission(
            arrayOf(
                PermissionConstants.STORAGE,
                PermissionConstants.PHONE
            ), {
                getPresenter(WithdrawPresenter::class.java).withdraw(this, item, force)

            }, {
                refuseAntContinue()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        findViewById<ImageView>(R.id.pic_view).setOnClickListener {
            finish()
        }

        //判断是否现实广告位
        val extendConfig = ConfigManager.getConfig().extend
        // Math.random is in [0,1), so v runs from 0 to 99 and the container shows when v is below
        // the config value; with 30, values 0–29 show it, about 30% of the time, 0 never shows it
        // and 100 always does.
        if (extendConfig?.withDrawRandomShowAC != null) {
            val v = (Math.random() * 100).toInt()
            val cv = ConfigManager.getConfig().extend?.withDrawRandomShowAC ?: 0
            LogUtil.log("cherry", "randomValue $v config $cv")
            showAdContainer =
                v < (ConfigManager.getConfig().extend?.withDrawRandomShowAC ?: 0)
        }


        adapter = MultiWithDrawAdapter()
        findViewById<TextView>(R.id.name).text = title
        // The presenter must be registered before any getPresenter call below, including the load
        // on refresh.
        registerPresenters(arrayOf(WithdrawPresenter()))
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            getPresenter(WithdrawPresenter::class.java).load(false)
        }
        // Starts the first load before the RecyclerView is attached; the results arrive through
        // onLoadSucc.
        getPresenter(WithdrawPresenter::class.java).load(false)
        expandActivity(1)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 3)

        // Sets 7dp on every side of each cell, so neighbouring cells end up 14dp apart and cells
        // along the edges 7dp from the border.
        val v = DensityUtil.dp2px(this, 7f)
        // spacing around each grid item
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(v, v, v, v)
            }
        })
        // The interstitial is only requested for logged-in users, and the isFinishing check skips
        // showing it if the callback arrives after the page is closing.
        if (AccountManager.isLoggedIn()) {
            DoAdsSdk.loadInterstitial(
                this,
                AdConfig.placements().pageInterstitialId(),
                "withdraw",
                object : DoAdCreateListenerAdapter<IDoInterstitialAd>() {
                    override fun onAdCreateSucc(iDoInterstitialAd: IDoInterstitialAd) {
                        super.onAdCreateSucc(iDoInterstitialAd)
                        if (!isFinishing) {
                            iDoInterstitialAd.show(
                                this@NewWithdrawActivity,
                                this@NewWithdrawActivity.findViewById<ViewGroup>(R.id.home_ad_container)
                            )
                        }
                    }
                })
        }

        findViewById<TextView>(R.id.report).setOnClickListener {
            ReportDialog().show(supportFragmentManager)
        }
        findViewById<ImageView>(R.id.desc).setOnClickListener {
            NewWithDrawDescDialog().apply {
                setReport {
                    ReportDialog().show(supportFragmentManager)
                }
            }.show(supportFragmentManager)
        }

    }

    /**
     * The refresh spinner follows the presenter's load lifecycle, so it turns off after both
     * manual and initial loads.
     */
    override fun onLoadEnd() {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }

    override fun onLoadStart() {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
    }

    override fun onLoadSucc(ret: WithdrawResponse) {

        // Uses the response summary, falling back to the config's w_t; if both are null, the label
        // keeps its old text, and otherwise it is wrapped in parentheses, for example "abc"
        // becomes "(abc)".
        val s = ret.summary ?: ConfigManager.getConfig().w_t
        if (s != null) {
            findViewById<TextView>(R.id.summery).text = "(" + s + ")"
        }
        findViewById<ConstraintLayout>(R.id.group).visibility = View.VISIBLE
        findViewById<WillDrawMyCoinNewView>(R.id.mycoin_view).setData(ret.coinData)
        retItems.clear()
        retItems.addAll(ret.items)

        // Re-set on every load; getOrNull drops positions that no longer exist in retItems.
        adapter.setOnItemClickListener { adapter, view, position ->
            val withdrawItem = retItems.getOrNull(position)
            withdrawItem?.apply {
                AnalyticsTracker.getInstance().recordEvent("withdraw_create_item_click",
                    "int_status" to status,
                    "id" to id,
                    "name" to name,
                    "res" to res
                )
            }

            withdrawItem?.let {
                clickItem(it)
            }
        }

        adapter.setList(retItems)

        // Both the history label and the coin view open the withdrawal history, and their
        // listeners are reattached on every load.
        findViewById<TextView>(R.id.withdraw_history).setOnClickListener {
            val intent = Intent(this, WithdrawHistoryActivity::class.java)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        findViewById<WillDrawMyCoinNewView>(R.id.mycoin_view).setOnClickListener {
            val intent = Intent(this, WithdrawHistoryActivity::class.java)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }

        // Finds the status-1 item with the largest money; because the comparison is strict, ties
        // keep the earliest, so with amounts 100, 300 and 300 the first 300 wins.
        var index: Int? = null
        var maxMoney = 0L
        var item: WithdrawItem? = null

        retItems.forEachIndexed { i, withdrawItem ->

            if (withdrawItem.status == 1) {
                if (withdrawItem.money > maxMoney) {
                    maxMoney = withdrawItem.money
                    index = i
                    item = withdrawItem
                }
            }
        }

        // On the first load, a new user goes straight into clickItem for that item, or nothing
        // happens if no item has status 1. Otherwise, after 1500 ms, the tip appears over that
        // cell, but only if its view holder is currently laid out.
        if(firstGet && AccountManager.isNewUser()){
            item?.let {
                clickItem(it)
            }
        } else {
            if(index != null){
                UiDispatcher.postDelayed(1500) {
                    findViewById<RecyclerView>(R.id.recycler_view)
                        ?.findViewHolderForLayoutPosition(index!!)
                        ?.itemView
                        ?.apply {
                            kotlin.run {
                                LogUtil.log("kitt", "show pop $maxMoney")
                                showPopView(this, "点击立即提现")
                            }

                        }
                }
            }
        }

        firstGet = false

        // Shanhu ads are pulled only when adCount is at least 1 and the ad SDK is enabled.
        if (ret.shanhu?.adCount != null && (ret.shanhu?.adCount ?: 0) >= 1 && DoAdsSdk.enable()) {
            getPresenter(WithdrawPresenter::class.java).pullShanhu(ret.shanhu)
        }
    }

    /**
     * Called from clickItem, from giveUpAuth and by the presenter. Confirm opens RealNameActivity,
     * and cancel goes to the give-up dialog.
     */
    override fun onRealNameAuth(item: WithdrawItem) {

        WithdrawDialogs.showRealName(this, {
            val intent = Intent(this, RealNameActivity::class.java)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }, {
            giveUpAuth(item)
        })
    }

    override fun onShanhuClicked() {
        // While the ad container is shown, the open task dialog is left in place.
        if (showAdContainer) return
        LogUtil.log("cherry", "提现页面 >>> onShanhuClicked,如果有弹窗，弹窗消失")
        dialog?.dismiss()
    }

    override fun onShanhuPullFail() {
        LogUtil.log("cherry", "提现页面 >>> onShanhuPullFail,如果有珊瑚任务，删除")
    }

    override fun onShanhuPullSuc(coralADs: List<CoralAD>, shanhu: ShanhuInfo) {

        val shanhuList = arrayListOf<CoralAD>()
        try {
            // Caps the list at maxCount when that is positive, so maxCount 2 with five ads keeps
            // the first two; a maxCount of 0 or less keeps them all. Any exception is reported,
            // and whatever was already added is kept.
            if (shanhu.maxCount > 0 && coralADs.size > shanhu.maxCount) {
                LogUtil.log("cherry", "赚钱珊瑚广告返回超出限制，截取")
                val size = shanhu.maxCount
                if (size > 0) for (index in 0 until size) shanhuList.add(coralADs[index])
            } else {
                shanhuList.addAll(coralADs)
            }
        } catch (e: Exception) {
            AnalyticsTracker.getInstance().onThrowable(Throwable("shanhu list sublist exception ${e.message}"))
        }

        //赚钱广告位
        val first = shanhuList.firstOrNull() ?: return
        findViewById<WillDrawMyCoinNewView>(R.id.mycoin_view).setShanhuData(
            first,
            shanhu.taskId,
            showAdContainer
        ) {
            // Each click creates a new dialog for the ad passed back and stores it in dialog.
            dialog = ShanhuTaskDialog(it, shanhu.taskId)
            dialog?.show(supportFragmentManager)
        }
    }

    /**
     * Records the reward, posts the status event, then pulls Shanhu again so a new task can
     * replace the finished one.
     */
    override fun onShanhuReward(shanhu: ShanhuInfo) {
        LogUtil.log("cherry", "提现页面 >>> onShanhuReward,奖励用户")
        //统计一下，一级统计索引是一样的
        EventTracker.track("高额奖励", shanhu.taskId, "shanhu_download_task")
        EventBus.getDefault().post(AdStatusEvent(15))
        getPresenter(WithdrawPresenter::class.java).pullShanhu(shanhu)
    }

    /**
     * Passes the item's money under "cash"; the success screen reads it.
     */
    override fun onWithDrawSucc(item: WithdrawItem) {
        // The success popup shows the option's amount (in fen) and may offer a reward video.
        startActivity(Intent(this, WithDrawSuccDialogActivity::class.java).putExtra("cash", item.money))
    }

    /**
     * Runs on every start, so the native banner is requested again each time the page returns to
     * the foreground. It is 64 high and as wide as DimenUtils reports.
     */
    override fun onStart() {
        super.onStart()
        DoAdsSdk.loadNative(
            this,
            AdConfig.adIds().withdrawNativeId(),
            "luck",
            DimenUtils.getAdWidthDp(0),
            64,
            0,
            0,
            object : DoAdCreateListenerAdapter<IDoNativeAd>() {
                override fun onAdCreateSucc(t: IDoNativeAd) {
                    super.onAdCreateSucc(t)
                    val viewGroup = findViewById<FrameLayout>(R.id.banner_container)
                    viewGroup?.apply {
                        // Hides the banner when show returns false; an impression makes it visible
                        // and closing the ad hides it again.
                        if (!t.show(this@NewWithdrawActivity, viewGroup)) {
                            viewGroup.visibility = View.GONE
                        }
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    findViewById<FrameLayout>(R.id.banner_container)?.let {
                        it.visibility = View.GONE
                    }
                }

                override fun onAdCreateFailed(code: Int, message: Any?) {
                    super.onAdCreateFailed(code, message)
                }

                override fun onAdImpressed() {
                    super.onAdImpressed()
                    findViewById<FrameLayout>(R.id.banner_container)?.let {
                        it.visibility = View.VISIBLE
                    }
                }
            })
    }

    inner class MultiWithDrawAdapter :
        BaseQuickAdapter<WithdrawItem, BaseViewHolder>(R.layout.coin__account_withdraw_item_layout) {

        /**
         * Read once when the adapter is built in onCreate, so a change in new-user state while the
         * page is open does not change how items are styled.
         */
        private val isNewUser = AccountManager.isNewUser()

        override fun convert(holder: BaseViewHolder, item: WithdrawItem) {
            holder.setText(R.id.title, item.name)
            // Money is divided by 100 as a float, so 150 is shown as "1.5元".
            holder.setText(R.id.money, "${item.money / 100f}元")
            holder.setText(R.id.coin, "${item.coin}金币")

            // For a new user, an item is selected only if its status is 1. For everyone else, it
            // is selected unless limitFlag is 1, and a null limitFlag counts as selected.
            // Selection sets the view state and picks the title background below.
            val selected = if (isNewUser) {
                item.status == 1
            } else {
                val limitFlag = item.limitFlag
                limitFlag == null || limitFlag != 1
            }

            holder.itemView.isSelected = selected
            holder.itemView.tag = item

            if (selected) {
                holder.setBackgroundResource(
                    R.id.title,
                    R.drawable.coin__withdraw_good_item_top_right
                )
            } else {
                holder.setBackgroundResource(
                    R.id.title,
                    R.drawable.coin__withdraw_good_item_us_top_right
                )
            }
        }

    }
}
