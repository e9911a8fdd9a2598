/*
 * Hosts the live draw feed as a tab child. When its view is created, it starts a background
 * coroutine that waits for the TT ad SDK to be ready. It then builds draw params wired to
 * DrawEventListener and AdEventListener, creates the widget, and swaps the widget's fragment into
 * fragment_container on the main thread. Both listeners read TAG from this fragment.
 */
package com.lanrenor.lib_coin.browser.live

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.doads.sdk.DoAdsSdk
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.tab.TabChildFragment
import app.exec.CoroutineLauncher
import lib.base.app.widget.draw.DrawWidgetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class UpLayerTabLiveFragment : TabChildFragment(R.layout.coin_browser_tab_fragment_live) {
    /**
     * Shared log tag, read by both listener classes.
     */
    val TAG = "Live"

    /**
     * Tab reselection does nothing; loading starts only from onViewCreated.
     */
    override fun onResume(tabFrom: String?) {

    }

    /**
     * Suspends for the SDK wait, so it must run in a coroutine. The caller runs it on
     * Dispatchers.Default.
     */
    suspend fun live() {
        @SuppressLint("InternalInsetResource")
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the name is not found, so the value falls back to 50
        // pixels. The height is only logged.
        var statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            50  // 默认值
        }
        LogUtil.log(TAG, "try init live, statusBarHeight:${statusBarHeight}")
        // Wait up to three times for the TT SDK to finish initialising
        run retry@{
            // Checks up to three times and sleeps 3 s after each miss, about 9 s at most. If the
            // SDK is ready at the second check, there is one 3 s delay and then a return. After
            // three misses it goes on anyway.
            repeat(3) {
                if (DoAdsSdk.isTtInited()) {
                    LogUtil.log(TAG, "try init  return")
                    return@retry
                }
                delay(3000)
                LogUtil.log(TAG, "try init ${it + 1}")
            }
        }
        val params = DPWidgetDrawParams.obtain()
            .adOffset(0)
            .hideClose(false, null)
            .listener(DrawEventListener(this))
            .adListener(AdEventListener(this))
            .hideClose(true) {
                // 返回 状态关闭
                LogUtil.log(TAG, "close")
            }
        LogUtil.log(TAG, "live params ${params}")
        // The widget is created on the background dispatcher; only the fragment transaction moves
        // to Main.
        val drawWidget = DrawWidgetManager.create().createDraw(params)
        withContext(Dispatchers.Main) {
            // The fragment may be detached or its view destroyed during the wait, so no
            // transaction is started then.
            if (!isAdded || view == null) return@withContext
            // commitAllowingStateLoss lets the commit go through even after the host has saved its
            // state, where commit would throw.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, drawWidget.fragment)
                .commitAllowingStateLoss()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default keeps the wait and the widget creation off the main thread.
        CoroutineLauncher.launch {
            withContext(Dispatchers.Default) {
                live()
            }
        }
    }
}
