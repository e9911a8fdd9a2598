/*
 * Shows a list of luck items with a countdown, a user marquee and a native banner ad. The
 * presenter is registered in onViewCreated, and it must be, because every onResume calls
 * getPresenter to load the data. Results come back through the LoadListener methods: onLoadSucc
 * sets the countdown and marquee, and onUpdateList fills the adapter. When the countdown ends, it
 * reloads with true. The banner reloads on every start and on every tab resume that names a source
 * tab, and it replaces any banner already shown.
 */
package com.lanrenor.lib_coin.luck

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.doads.sdk.DoAdCreateListenerAdapter
import com.doads.sdk.DoAdsSdk
import com.doads.sdk.IDoNativeAd
import com.doads.utils.DimenUtils
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.tab.TabChildFragment
import com.lanrenor.lib_coin.widget.CountLayout
import com.lanrenor.lib_coin.widget.LuckMarqueeRecyclerView

import app.coin.core.AdConfig
import app.config.UiDispatcher
import app.exec.CoroutineLauncher
import app.rewardad.LuckContract
import app.rewardad.LuckListPresenter

import kotlinx.coroutines.delay

class TabLuckFragment :
    TabChildFragment(R.layout.coin__luck_fragment_layout),
    LuckContract.LoadListener {
    /**
     * One adapter instance lives with the fragment and is attached to the RecyclerView each time
     * the view is created.
     */
    val adapter = LuckAdapter()

    /**
     * Without an activity no ad is requested. The ad is 64 high, with its width from DimenUtils.
     * Each callback looks the container up again through a null-safe view, so a callback that
     * arrives after the view is gone does nothing.
     */
    private fun bannerAd() {
        activity?.run {
            DoAdsSdk.loadNative(this,
                AdConfig.instance.adIds().nativeAdId(),
                "luck",
                DimenUtils.getAdWidthDp(0),
                64,
                0,
                0,object :DoAdCreateListenerAdapter<IDoNativeAd>(){
                    override fun onAdCreateSucc(t: IDoNativeAd) {
                        super.onAdCreateSucc(t)
                        this@TabLuckFragment.view?.findViewById<FrameLayout>(R.id.banner_container_luck)?.also { cont->
                            // The slot holds one banner: the one of an earlier start goes.
                            cont.removeAllViews()
                            // If show returns false, the empty slot is hidden.
                            if (!t.show(this@run, cont)){
                                cont.visibility = View.GONE
                            }
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Hide the banner slot shortly after the ad is closed
                        CoroutineLauncher.launch() {
                            delay(100)
                            UiDispatcher.post {
                                this@TabLuckFragment.view?.findViewById<FrameLayout>(R.id.banner_container_luck)?.visibility=View.GONE
                            }
                        }
                    }

                    override fun onAdImpressed() {
                        super.onAdImpressed()
                        // An impression makes the slot visible again, undoing a GONE set by an
                        // earlier close or failed show.
                        this@TabLuckFragment.view?.findViewById<FrameLayout>(R.id.banner_container_luck)?.visibility=View.VISIBLE
                    }
                })
        }

    }

    override fun onStart() {
        super.onStart()
        bannerAd()
    }

    override fun onResume(tabFrom: String?) {
        super.onResume(tabFrom)
        // Only a tab switch with a non-null tabFrom reloads the banner here.
        tabFrom?.run {
            bannerAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the list with false. The countdown callback below reloads with true.
        getPresenter(LuckListPresenter::class.java).loadData(false)
    }

    override fun onLoadStart() {
        LogUtil.log("kitt", "")
    }

    override fun onLoadSucc(ret: LuckContract.Ret) {
        // A nonzero enable hides the countdown. Zero scrolls back to the top and starts the
        // countdown from countTime, and it reloads when the countdown finishes. The marquee is
        // updated in both cases.
        if (ret.enable != 0) {
            requireView().findViewById<CountLayout>(R.id.count_layout).visibility = View.GONE
        } else {
            requireView().findViewById<NestedScrollView>(R.id.luck_scroll_view)
                .smoothScrollTo(0, 0)
            requireView().findViewById<CountLayout>(R.id.count_layout).visibility =
                View.VISIBLE
            requireView().findViewById<CountLayout>(R.id.count_layout).setData(
                ret.countTime
            ) {
                getPresenter(LuckListPresenter::class.java).loadData(true)
            }
        }
        requireView().findViewById<LuckMarqueeRecyclerView>(R.id.users_view).setData(ret.marquee)
        LogUtil.log("kitt", "")
    }

    override fun onLoadEnd() {
        LogUtil.log("kitt", "")
    }

    override fun onUpdateList(list: List<LuckContract.Item>) {
        // Replaces the adapter's contents with the presenter's list.
        adapter.setList(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerPresenters(arrayOf(LuckListPresenter()))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter.setOnItemClickListener(object : LuckAdapter.OnItemClickListener {
            override fun onItemClick(data: LuckContract.Item) {
                // A click is ignored without a context, with a null luckitem, or when the item's
                // enable is 0. Only the remaining clicks reach the presenter.
                context?: return
                data.luckitem?:return
                if (data.luckitem.enable == 0) {
                    return
                }
                getPresenter(LuckListPresenter::class.java).onItemClick(activity, data.luckitem)
            }
        })
    }
}
