/*
 * KSContentFragment registers a KsPresenter, asks it to load, and receives the resulting
 * KsContentPage through onGet. onGet attaches the listeners and puts the page's fragment into
 * R.id.container. The video callbacks keep a playing flag that CoinTaskManager reads through
 * running(), and they report pauses, finishes and replays of already completed videos to the
 * manager. The fragment is registered with CoinTaskManager in onViewCreated and unregistered in
 * onDestroyView, so the manager only polls it while its view exists.
 */
package com.lanrenor.lib_coin.video.ks

import android.os.Bundle
import android.view.View
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.kwad.sdk.api.KsContentPage
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.video.VideoChildFragment
import app.config.CoinTaskManager
import shared.coin.app.video.task.KsContentCallback
import shared.coin.app.video.ks.KsPresenter
import shared.coin.app.video.ks.PlayingState

internal class KSContentFragment : VideoChildFragment(R.layout.coin__video_ks_video_fragment_layout), PlayingState,
    KsContentCallback {
    /**
     * Read by CoinTaskManager through running() and changed only via updatePlaying, so every real
     * change triggers a refresh.
     */
    var playing = false
    // ids of videos already watched to the end
    val comSet = HashSet<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerPresenters(arrayOf(KsPresenter()))
        // The presenter must be registered first; the !! throws if getPresenter finds no
        // KsPresenter.
        getPresenter(KsPresenter::class.java)!!.load()
        CoinTaskManager.register(this)
    }

    override fun running(): Boolean {
        return playing
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onGet(page: KsContentPage) {
        initListener(page)
        // commitAllowingStateLoss lets the replace run even after state was saved, so a late onGet
        // does not crash.
        childFragmentManager.beginTransaction().replace(R.id.container, page.fragment).commitAllowingStateLoss()
    }

    private fun initListener(page: KsContentPage) {
        page.addPageLoadListener(PageLoadListener())
        page.pageListener = PageEventListener()
        page.videoListener = object : KsContentPage.VideoListener {
            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem) {
                LogUtil.log("kitt", "")
                // An id already in comSet was watched to the end, so replaying it counts as a play
                // report rather than as playing. For example, replaying a finished clip leaves
                // playing false.
                if (comSet.contains(contentItem.id)) {
                    updatePlaying(false)
                    CoinTaskManager.reportPlayed(1)
                } else {
                    updatePlaying(true)
                }
            }

            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem) {
                LogUtil.log("kitt", "")
                if (comSet.contains(contentItem.id)) {
                    updatePlaying(false)
                    CoinTaskManager.reportPlayed(1)
                } else {
                    updatePlaying(true)
                }
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem) {
                updatePlaying(false)
                CoinTaskManager.reportPaused(1)
            }

            override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem) {
                // The id is added before reporting, so any later start or resume of this item
                // takes the replay branch.
                comSet.add(contentItem.id)
                updatePlaying(false)
                CoinTaskManager.reportFinished(1)
            }

            override fun onVideoPlayError(contentItem: KsContentPage.ContentItem, what: Int, extra: Int) {
                // An error is reported like a completion, but the id is not added to comSet, so
                // the same item counts as playing again if it restarts.
                updatePlaying(false)
                CoinTaskManager.reportFinished(1)
            }
        }
    }

    private fun updatePlaying(play: Boolean) {
        // Skips the refresh when nothing changed, e.g. start followed by resume refreshes only
        // once.
        if (play == this.playing) return
        this.playing = play
        CoinTaskManager.refreshState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CoinTaskManager.unregister(this)
    }

}
