/*
 * Receives feed and video callbacks from the ByteDance content SDK for the draw widget that
 * UpLayerTabLiveFragment builds, and logs each one under that fragment's TAG. Nothing is stored or
 * acted on. The SDK drives these calls as requests run, pages change and videos play, pause or
 * end. Ad-side events go to AdEventListener instead.
 */
package com.lanrenor.lib_coin.browser.live

import com.bytedance.sdk.dp.IDPDrawListener
import com.rallebex.lib.app_proxy.utils.LogUtil

/**
 * Passed to the draw params through listener(), beside the ad listener passed through
 * adListener().
 */
class DrawEventListener(private val fragment: UpLayerTabLiveFragment) : IDPDrawListener() {

    /**
     * This overload gets no map and logs only the event name, without the position. The overload
     * that also takes a map logs both.
     */
    override fun onDPPageChange(position: Int) {
        LogUtil.log(fragment.TAG, "onDPPageChange")
    }

    /**
     * The map is nullable here, so the map part is added to the message only when a map is
     * present.
     */
    override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
        if (map == null) {
            LogUtil.log(fragment.TAG, "onDPRequestFail code = $code, msg = $msg")
        } else {
            LogUtil.log(fragment.TAG, "onDPRequestFail  code = $code, msg = $msg, map = $map")
        }
    }

    override fun onDPRequestStart(map: Map<String, Any>?) {
        LogUtil.log(fragment.TAG, "onDPRequestStart")
    }

    /**
     * Logs one line per returned item with its index. For example, three items give lines for i =
     * 0, 1 and 2, and an empty list logs nothing.
     */
    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
        list.indices.forEach {
            LogUtil.log(fragment.TAG, "onDPRequestSuccess i = $it, map = ${list[it]}")
        }
    }

    override fun onDPRefreshFinish() {
        LogUtil.log(fragment.TAG, "onDPRefreshFinish")
    }

    override fun onDPVideoCompletion(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPVideoCompletion map = $map")
    }

    override fun onDPVideoPause(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPVideoPause map = $map")
    }

    override fun onDPVideoContinue(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPVideoContinue map = $map")
    }

    override fun onDPVideoPlay(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPVideoPlay map = $map")
    }

    override fun onDPVideoOver(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPVideoOver map = $map")
    }

    override fun onDPClose() {
        LogUtil.log(fragment.TAG, "onDPClose")
    }

    /**
     * Both onDPReportResult overloads log the same flag, and the variant with a map adds the map.
     */
    override fun onDPReportResult(isSuccess: Boolean) {
        LogUtil.log(fragment.TAG, "onDPReportResult isSucceed = $isSuccess")
    }

    override fun onDPClickAvatar(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPClickAvatar map = $map")
    }

    override fun onDPClickComment(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPClickComment map = $map")
    }

    override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPClickLike isLike = $isLike, map = $map")
    }

    override fun onDPClickAuthorName(map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPClickAuthorName map = $map")
    }

    override fun onDPPageChange(position: Int, map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPPageChange: $position, map = $map")
    }

    override fun onDPReportResult(isSuccess: Boolean, map: Map<String, Any>) {
        LogUtil.log(fragment.TAG, "onDPReportResult isSucceed = $isSuccess, map = $map")
    }


}
