/*
 * Loads the scratch-card list on a worker via exec, interleaves ad rows, and hands the results to
 * the view through UiDispatcher posts. The rows live in items, which the code here changes only on
 * the main thread: in posted blocks and in a MAIN-mode event handler. attachView registers the
 * presenter for EventBus and destroy unregisters it, so RemoveIdEvent removals arrive only in
 * between. The last response is kept in data, and onItemClick reads its incentive flag to decide
 * whether a rewarded ad must play before the detail screen opens.
 */
package app.rewardad

import android.app.Activity
import app.coin.core.AdConfig
import app.ad.AdLoader
import app.core.event.CoinEvent
import app.config.UiDispatcher
import app.ui.widget.toast.ToastUtil
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.luck.LuckDetailActivity
import app.bus.EventBusHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LuckListPresenter : LuckContract.BaseListPresenter() {
    /**
     * Assigned on the worker thread and null until the first fetch succeeds; until then incentive
     * cannot equal 1, so clicks open the detail screen directly.
     */
    var data: LuckContract.Ret? = null

    val items = ArrayList<LuckContract.Item>()

    companion object {
        private const val ITEM_GAP = 4
    }

    /**
     * Removes the first card row whose id matches; ad rows are skipped, and the view is refreshed
     * only when a row was actually removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoveIdEvent) {
        val find =
            items.find { it.luckitem != null && it.luckitem.id == event.id }
        if (find != null) {
            items.remove(find)
            view?.onUpdateList(items)
        }
    }

    /**
     * notify is passed on unchanged inside the CoinEvent.
     */
    fun loadData(notify: Boolean) {
        exec(false) {
            UiDispatcher.post {
                view?.onLoadStart()
            }

            try {
                val g = LuckContract.ListFetcher.fetch()
                data = g

                val list = ArrayList<LuckContract.Item>()
                // With six cards, ads are added before i = 1 and i = 5, giving the rows L0 A L1 L2
                // L3 L4 A L5.
                var i = 0
                g.list.forEach { d ->
                    d.enable = g.enable
                    // an ad slot after the first item and then after every ITEM_GAP items
                    if (i >= 1 && (i - 1) % ITEM_GAP == 0) {
                        list.add(LuckContract.Item(null, AdSlot()))
                    }

                    list.add(LuckContract.Item(d, null))
                    i++
                }
                // CoinEvent is posted only when enable is 1.
                if (g.enable == 1) {
                    EventBus.getDefault().post(
                        CoinEvent(notify)
                    )
                }

                LogUtil.log("lucklog", "${g.countTime} ${g.incentive}")

                // The list is built off the UI thread and swapped into items here, so it is never
                // mutated alongside onEvent.
                UiDispatcher.post {
                    items.clear()
                    items.addAll(list)
                    view?.onLoadSucc(g)
                    view?.onUpdateList(list)
                }
            } finally {
                UiDispatcher.post {
                    view?.onLoadEnd()
                }
            }
        }
    }

    override fun attachView(listener: LuckContract.LoadListener) {
        super.attachView(listener)

        EventBusHelper.register(this)
    }

    override fun destroy() {
        super.destroy()

        EventBusHelper.unregister(this)
    }


    /**
     * With incentive 1 and a non-null activity, a rewarded ad is played first; with a null
     * activity nothing happens.
     */
    fun onItemClick(activity: Activity?, luckItem: LuckContract.LuckItem) {
        LogUtil.log("lucklog", data?.incentive.toString())
        if (data?.incentive == 1) {
            activity?.apply {
                exec(true) {
                    try {
                        // The reward callback is empty, so the detail screen opens 500 ms after
                        // the ad closes; the ad is shown only if the loader returns one.
                        AdLoader.instance.loadRewardAd(
                            "RewardGG",
                            this@apply,
                            "luck_day_reward",
                            reward = {},
                            closed = {
                                UiDispatcher.postDelayed(500) {
                                    LuckDetailActivity.start(
                                        activity,
                                        luckItem.id,
                                        luckItem.name
                                    )
                                }
                            }
                        )?.let { ad -> UiDispatcher.post { ad.show(this@apply) } }
                        ToastUtil.show("看完广告，即可进入刮刮卡哦~")
                    } catch (e: Exception) {
                        UiDispatcher.postDelayed(500) {
                            LuckDetailActivity.start(
                                activity,
                                luckItem.id,
                                luckItem.name
                            )
                        }
                    }
                }

            }
        } else {
            LuckDetailActivity.start(
                getContext(),
                luckItem.id,
                luckItem.name
            )
        }
    }
}
