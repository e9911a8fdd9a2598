/*
 * Runs the withdraw screen: a three-column grid of withdraw options loaded through
 * WithdrawPresenter, a coin and balance header, and interstitial and native banner ads. The
 * presenter reports back through the WithdrawView callbacks. onLoadSucc fills retItems, wires item
 * clicks, points the user at the best eligible option and may request shanhu tasks.
 * onShanhuPullSucc and onShanhuPullFail then rebuild retItems, keeping the type 0 options and, on
 * success, appending one type 1 task item per ad. retItems is the shared list that click positions
 * index into, so it must stay in step with the adapter. showAdContainer must be settled before the
 * adapter is built, because the adapter fixes its type 1 layout in its init.
 */
package com.lanrenor.lib_coin.account.withdraw

import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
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
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.sub_adhelper.TipAdDialog
import com.lanrenor.lib_coin.widget.WillDrawMyCoinView
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.core.ui.ADContainer
import app.analytics.AnalyticsTracker
import app.coin.core.AccountManager
import app.coin.core.AdConfig
import app.coin.core.common.EventTracker
import app.coin.core.common.PopTipView
import app.reward.coin.logic.account.history.WithdrawItem
import app.coin.core.account.WithdrawPresenter
import app.coin.core.feature.withdraw.WithdrawResponse
import app.coin.core.feature.withdraw.ShanhuInfo
import app.coin.core.feature.withdraw.WithdrawView
import app.base.event.AdStatusEvent
import app.coin.core.data.scene.SceneLauncher
import app.config.ConfigManager
import app.config.UiDispatcher
import app.coin.core.common.util.DensityUtil
import org.greenrobot.eventbus.EventBus

// 提现
class WithdrawActivity : AbsMvpActivity(R.layout.coin__account_activity_withdraw),
    WithdrawView {

    /**
     * Built in onCreate only after showAdContainer is decided, so the type 1 layout matches that
     * choice.
     */
    private lateinit var adapter: MultiWithDrawAdapter
    /**
     * Holds the last task dialog opened from a type 1 click, so that onShanhuClicked can dismiss
     * it.
     */
    private var dialog: ShanhuTaskDialog? = null

    /**
     * Presenter callback that stops the pull-to-refresh spinner once a load finishes.
     */
    override fun onLoadEnd() {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }

    /**
     * Presenter callback that shows the spinner, so programmatic loads look the same as a manual
     * pull.
     */
    override fun onLoadStart() {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
    }

    /**
     * Users who are not logged in get the login sheet and nothing else. For the rest, status 1
     * opens a confirmation whose button calls the presenter's withdraw; any other status shows the
     * item's remarks as the reason it cannot be withdrawn yet.
     */
    private fun clickItem(item: WithdrawItem) {
        if (!AccountManager.isLoggedIn()) {
            LoginFragment().show(supportFragmentManager)
            LogUtil.log("kitt", "abort wechat")
            return
        }
        if (item.status == 1) {
            TipAdDialog(
                "恭喜您满足提现要求",
                if (item.category == 6) Html.fromHtml("点击\"立即提现\"微信零钱秒到账<br/><font color=\"#ff0000\">该商品提现成功签到会重新记录哦</font>") else "点击\"立即提现\"微信零钱秒到账",
                "立即提现",
                {
                    getPresenter(WithdrawPresenter::class.java).withdraw(
                        this@WithdrawActivity,
                        item, false
                    )
                },
                { LogUtil.log("kitt", "close d  $item") }
            ).also {
                LogUtil.log("kitt", "show d  $item")
            }.show(supportFragmentManager)
        } else {
            // Joins the remarks with newlines: ["a", "b"] becomes "a\nb", a single remark is used
            // as is, and an empty list gives an empty body.
            val remarks = item.remarks.let {
                if (it.isNotEmpty()) {
                    if (it.size > 1) {
                        StringBuilder().apply {
                            for (i in 0..item.remarks.size - 1) {
                                append(item.remarks[i])
                                if (i != item.remarks.size - 1) {
                                    append("\n")
                                }
                            }
                        }.toString()
                    } else {
                        it[0]
                    }
                } else {
                    ""
                }
            }
            TipAdDialog(
                "仔细阅读条件哦~",
                remarks,
                if (item.buttonText.isNullOrEmpty()) "朕知道了" else item.buttonText,
                { LogUtil.log("kitt", "confirm d2  $item") },
                { LogUtil.log("kitt", "close d2  $item") }
            ).also {
                LogUtil.log("kitt", "show d2  $item")
            }.show(supportFragmentManager)
        }
    }

    /**
     * Anchors the shared tip bubble to the given view and keeps it up for 5000 ms.
     */
    private fun showPopView(view: View, text: String) {
        tipView.show(this, view, text, 5000L)
    }

    /**
     * Lazy, so a single PopTipView is created on first use and reused by every later tip.
     */
    private val tipView: PopTipView by lazy {
        PopTipView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        findViewById<ImageView>(R.id.pic_view).setOnClickListener {
            finish()
        }
        // This must run before the adapter is built: the adapter reads showAdContainer once, in
        // its init, to choose the layout for type 1 items. The draw is 0..99, so a configured 30
        // turns ad-container mode on about 30% of the time; without withDrawRandomShowAC it stays off.
        ConfigManager.config.extend?.withDrawRandomShowAC?.let {
            val randomValue = (Math.random() * 100).toInt()
            LogUtil.log(
                "cherry",
                "randomValue $randomValue config ${ConfigManager.config.extend?.withDrawRandomShowAC ?: 0}"
            )
            showAdContainer = randomValue < (ConfigManager.config.extend?.withDrawRandomShowAC ?: 0)
        }

        // Must follow the showAdContainer draw above; the adapter reads that flag once in its
        // init.
        adapter = MultiWithDrawAdapter()
        findViewById<TextView>(R.id.name).text = title
        // Registration has to come before any getPresenter lookup below.
        registerPresenters(arrayOf(WithdrawPresenter()))
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // A manual refresh repeats the same load(false) call as the initial load.
            getPresenter(WithdrawPresenter::class.java).load(false)
        }
        getPresenter(WithdrawPresenter::class.java).load(false)
        expandActivity(1)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            GridLayoutManager(this, 3)

        // 7 dp is converted to pixels and applied on all four sides of every cell, so two
        // neighbouring cells end up 14 dp apart and the outer edge gets 7 dp.
        val spaceDp = DensityUtil.dp2px(this, 7f)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.set(spaceDp, spaceDp, spaceDp, spaceDp)
                }
            }
        )

        // The page interstitial is requested only for logged-in users.
        if (AccountManager.isLoggedIn()) {
            DoAdsSdk.loadInterstitial(
                this,
                AdConfig.instance.placements().pageInterstitialId(),
                "withdraw",
                object :
                    DoAdCreateListenerAdapter<IDoInterstitialAd>() {
                    override fun onAdCreateSucc(t: IDoInterstitialAd) {
                        super.onAdCreateSucc(t)
                        // The ad arrives asynchronously; it is not shown if the activity is
                        // already finishing by then.
                        if (!isFinishing) {
                            t.show(
                                this@WithdrawActivity,
                                findViewById(R.id.home_ad_container)
                            )
                        }
                    }
                })
        }
        findViewById<TextView>(R.id.report).setOnClickListener {
            ReportDialog().show(supportFragmentManager)
        }
    }

    // 是否显示广告
    var showAdContainer = false

    /**
     * In ad-container mode a task click never opens a dialog, so there is nothing to dismiss.
     */
    override fun onShanhuClicked() {
        if (showAdContainer) {
            return
        }
        LogUtil.log("cherry", "提现页面 >>> onShanhuClicked,如果有弹窗，弹窗消失")
        dialog?.dismiss()
    }

    /**
     * On a failed task pull, every type 1 item is removed and only the type 0 withdraw options are
     * kept; the adapter is then given the trimmed list.
     */
    override fun onShanhuPullFail() {
        LogUtil.log("cherry", "提现页面 >>> onShanhuPullFail,如果有珊瑚任务，删除")
        val newList = ArrayList<WithdrawItem>()
        retItems.forEach {
            if (it.type == 0) {
                newList.add(it)
            }
        }
        retItems.clear()
        retItems.addAll(newList)
        adapter.setList(retItems)
    }

    /**
     * Caps the ads at shanhu.limit when the limit is positive: with a limit of 2 and 5 ads, the
     * first 2 are kept; with a limit of 0 or less, all are kept.
     */
    override fun onShanhuPullSuc(coralADs: List<CoralAD>, shanhu: ShanhuInfo) {
        val tmpList = ArrayList<CoralAD>()
        try {
            if (shanhu.limit > 0 && coralADs.size > shanhu.limit) {
                LogUtil.log("cherry", "赚钱珊瑚广告返回超出限制，截取")
                for (i in 0 until shanhu.limit) {
                    tmpList.add(coralADs[i])
                }
            } else {
                tmpList.addAll(coralADs)
            }
        } catch (e: Exception) {
            // Failures while copying are only reported; tmpList keeps whatever was added before
            // the failure.
            AnalyticsTracker.getInstance()
                .onThrowable(Throwable("shanhu list sublist exception ${e.message}"))
        }

        // Old task items are dropped first, so repeated pulls, for example after a reward, replace
        // the tasks instead of stacking them.
        val newList = ArrayList<WithdrawItem>()
        retItems.forEach {
            if (it.type == 0) {
                newList.add(it)
            }
        }
        retItems.clear()
        retItems.addAll(newList)
        //追加
        tmpList.forEachIndexed { index, it ->
            retItems.add(
                WithdrawItem(
                    name = if (tmpList.size > 1) (index + 1).toString() else "",
                    coin = shanhu.tag.toLong(),
                    type = 1
                ).apply { adModel = it }
            )
        }
        adapter.setList(retItems)

        // Replaces the listener set in onLoadSucc with one that also handles type 1 task items.
        adapter.setOnItemClickListener { _, _, position ->
            //判断
            if (retItems[position].type == 0) {
                retItems.getOrNull(position)?.let {
                    AnalyticsTracker.getInstance()
                        .recordEvent(
                            "withdraw_create_item_click",
                            "int_status" to it.status,
                            "id" to it.id,
                            "name" to it.name,
                            "res" to it.res
                        )
                    clickItem(it)
                }
            } else {
                LogUtil.log("cherry", "提现页面 >>> 点击了珊瑚任务")
                // In ad-container mode the row itself hosts the ad, so the click is ignored here.
                showAdContainer.let {
                    if (it) {
                        return@setOnItemClickListener
                    }
                }
                // Kept in the dialog field so onShanhuClicked can close it later.
                dialog = ShanhuTaskDialog(retItems[position].adModel, shanhu.tag).apply {
                    show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * After a reward, the event is tracked, AdStatusEvent(15) is posted on the default EventBus,
     * and tasks are pulled again to refresh the task rows.
     */
    override fun onShanhuReward(shanhu: ShanhuInfo) {
        LogUtil.log("cherry", "提现页面 >>> onShanhuReward,奖励用户")
        EventTracker.track("高额奖励", shanhu.tag, "shanhu_download_task")
        EventBus.getDefault().post(AdStatusEvent(15))
        getPresenter(WithdrawPresenter::class.java).pullShanhu(shanhu)
    }

    /**
     * Backing list for the grid; click handlers read items from it by adapter position.
     */
    private val retItems: ArrayList<WithdrawItem> by lazy {
        arrayListOf()
    }
    /**
     * True only until the first onLoadSucc finishes; it decides between auto-opening an item and
     * showing a tip.
     */
    private var firstGet = true

    override fun onLoadSucc(ret: WithdrawResponse) {
        (ret.summary ?: ConfigManager.appName)?.let {
            findViewById<TextView>(R.id.summery).text = "($it)"
        }
        findViewById<ConstraintLayout>(R.id.group).visibility = View.VISIBLE
        findViewById<WillDrawMyCoinView>(R.id.mycoin_view).setData(
            ret.coin, ret.balance
        )
        retItems.clear()
        retItems.addAll(ret.items)
        // This listener reacts only to type 0 items; type 1 clicks do nothing until
        // onShanhuPullSucc installs its own listener.
        adapter.setOnItemClickListener { _, _, position ->
            //判断
            if (retItems[position].type == 0) {
                retItems.getOrNull(position)?.let {
                    AnalyticsTracker.getInstance()
                        .recordEvent(
                            "withdraw_create_item_click",
                            "int_status" to it.status,
                            "id" to it.id,
                            "name" to it.name,
                            "res" to it.res
                        )
                    clickItem(it)
                }
            }
        }
        adapter.setList(retItems)
        findViewById<TextView>(R.id.withdraw_history).setOnClickListener {
            SceneLauncher.launch(this, WithdrawHistoryActivity::class.java)
        }
        findViewById<WillDrawMyCoinView>(R.id.mycoin_view).setOnClickListener {
            SceneLauncher.launch(this, WithdrawHistoryActivity::class.java)
        }
        //取最高提可以提现
        var max: Long = 0
        var position: Int? = null
        var item: WithdrawItem? = null
        retItems.forEachIndexed { index, it ->
            if (it.status == 1 && it.type == 0) {
                if (it.amount > max) {
                    max = it.amount
                    position = index
                    item = it
                }
            }
        }

        // On the first load for a new user, the withdraw dialog for that item opens directly.
        if (firstGet && AccountManager.isNewUser()) {
            item?.let {
                clickItem(it)
            }
        } else {
            position?.let {
                // Otherwise, after 1500 ms, a tip bubble is shown over that item's cell, but only
                // if its view holder is laid out at that moment.
                UiDispatcher.postDelayed(1500) {
                    findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForLayoutPosition(
                        it
                    )
                        ?.itemView?.let {
                            LogUtil.log("kitt", "show pop $max")
                            showPopView(it, "点击立即提现")
                        }
                }
            }
        }
        // From here on, refreshes take the tip path instead of auto-opening the dialog.
        firstGet = false

        ret.shanhu?.let {
            // Tasks are pulled only when at least one is offered and the ad SDK reports it is
            // enabled.
            if ((ret.shanhu?.count ?: 0) >= 1 && DoAdsSdk.enable()) {
                getPresenter(WithdrawPresenter::class.java).pullShanhu(ret.shanhu)
            }
        }
    }

    override fun onWithDrawSucc(item: WithdrawItem) {
    }

    override fun onRealNameAuth(item: WithdrawItem) {

    }

    /**
     * Renders type 0 withdraw options and type 1 task items, picking the type 1 layout once at
     * construction from showAdContainer.
     */
    inner class MultiWithDrawAdapter :
        BaseMultiItemQuickAdapter<WithdrawItem, BaseViewHolder>() {

        /**
         * Read once when the adapter is created, so the selection rule does not change while the
         * screen is open.
         */
        val isNewUser = AccountManager.isNewUser()

        init {
            val layoutId =
                if (showAdContainer) R.layout.coin__account_withdraw_shanhu_adcontainer_layout else R.layout.coin__account_withdraw_shanhu_layout
            addItemType(0, R.layout.coin__account_withdraw_item_layout)
            addItemType(1, layoutId)
        }

        override fun convert(holder: BaseViewHolder, item: WithdrawItem) {
            when (holder.itemViewType) {
                0 -> {
                    holder.setText(R.id.title, item.name)
                    // The amount is divided by 100 for display: 1050 shows as "10.5".
                    holder.setText(R.id.money, (item.amount / 100f).toString())
                    // For new users, only status 1 items are highlighted. For everyone else, an
                    // item is highlighted unless its flag is exactly 1, so a null flag still
                    // counts as selected.
                    val select = if (isNewUser) {
                        item.status == 1
                    } else {
                        !(item.flag != null && item.flag == 1)
                    }
                    holder.itemView.isSelected = select
                    holder.itemView.tag = item
                    if (!select) {
                        holder.setBackgroundResource(
                            R.id.title,
                            R.drawable.coin__account_withdraw_item_title_disable_bg
                        )
                    } else {
                        holder.setBackgroundResource(
                            R.id.title,
                            R.drawable.coin__account_withdraw_item_title_bg
                        )
                    }

                }
                1 -> {
                    holder.setText(R.id.title, "限时任务${item.name}")
                    holder.setText(R.id.money, "+${item.coin}金币")
                    holder.itemView.isSelected = true
                    holder.itemView.tag = item
                    holder.setBackgroundResource(
                        R.id.title,
                        R.drawable.coin__account_withdraw_item_title_bg
                    )
                    // Only the ad-container layout has the ADContainer root, so the ad model is
                    // bound only in that mode.
                    if (showAdContainer) {
                        holder.getView<ADContainer>(R.id.root_view).setAdModel(item.adModel)
                    }
                }
            }
        }
    }

    /**
     * The native banner is requested on every onStart, with the width taken from DimenUtils and a
     * height of 64.
     */
    override fun onStart() {
        super.onStart()

        DoAdsSdk.loadNative(this, AdConfig.instance.adIds().withdrawNativeId(), "luck",
            DimenUtils.getAdWidthDp(0), 64, 0, 0,
            object :
                DoAdCreateListenerAdapter<IDoNativeAd>() {
                override fun onAdCreateSucc(t: IDoNativeAd) {
                    super.onAdCreateSucc(t)
                    findViewById<FrameLayout>(R.id.banner_container)?.let {
                        val show = t.show(
                            this@WithdrawActivity,
                            it
                        )
                        // If the ad cannot be shown, the banner slot is hidden; an impression
                        // shows it again, and closing the ad hides it.
                        if (!show) {
                            it.visibility = View.GONE
                        }
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    findViewById<FrameLayout>(R.id.banner_container)?.visibility =
                        View.GONE
                }

                override fun onAdCreateFailed(p0: Int, p1: Any?) {
                    super.onAdCreateFailed(p0, p1)
                }

                override fun onAdImpressed() {
                    super.onAdImpressed()
                    findViewById<FrameLayout>(R.id.banner_container)?.visibility =
                        View.VISIBLE
                }
            })

    }
}
