/*
 * Receives ad lifecycle callbacks from the ByteDance content SDK for the live draw feed and writes
 * each one, with its event map, to the log under the owning fragment's TAG. It keeps no state and
 * changes nothing, so every callback here is tracing only.
 */
package com.lanrenor.lib_coin.browser.live

import com.bytedance.sdk.dp.IDPAdListener
import com.rallebex.lib.app_proxy.utils.LogUtil

/**
 * Holds the fragment only to read its TAG, so these ad log lines are grouped with the fragment's
 * own logs.
 */
class AdEventListener(private val fragment: UpLayerTabLiveFragment) : IDPAdListener() {

    override fun onDPAdRequest(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdRequest map =  $map")
    }

    override fun onDPAdRequestSuccess(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdRequestSuccess map = $map")
    }

    /**
     * The failure code and message arrive as arguments, but only the map appears in the log line.
     */
    override fun onDPAdRequestFail(code: Int, msg: String, map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdRequestFail map = $map")
    }

    override fun onDPAdShow(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdShow map = $map")
    }

    override fun onDPAdClicked(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdClicked map = $map")
    }

    override fun onDPAdPlayStart(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdPlayStart map = $map")
    }

    override fun onDPAdPlayPause(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdPlayPause map = $map")
    }

    override fun onDPAdPlayContinue(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdPlayContinue map = $map")
    }

    override fun onDPAdPlayComplete(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdPlayComplete map = $map")
    }

    override fun onDPAdFillFail(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPAdFillFail map = $map")
    }
}
