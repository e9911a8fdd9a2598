/*
 * Declares what a live card view must support: binding a room, either as a Room object or as a
 * JSON string with a string map, then starting and stopping preview and reacting when shown. The
 * companion keys are plain string constants.
 */
package com.bytedance.android.livesdkapi.feed.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.feed.model.LiveCoverConfig

/**
 * Live card view
 * 直播卡片接口用来统一直播卡片业务，有直播卡片业务需要继承
 */
interface ILiveCardView {

    fun bindRoom(room: Room, enterFromMerge: String?, liveCoverConfig: LiveCoverConfig?)

    fun bindRoom(roomJson: String, params: Map<String, String>, liveCoverConfig: LiveCoverConfig?)

    fun startPreview()

    /**
     * The destroyPlayer flag is passed to each implementation as it is, and what it releases is up
     * to that implementation.
     */
    fun stopPreview(destroyPlayer: Boolean)

    fun enablePreview(): Boolean

    fun onShow()

    companion object {
        const val KEY_ENTER_FROM_MERGE = "key_enter_from_merge"
        const val KEY_REQUEST_ID = "key_request_id"
        const val KEY_LOG_PB = "key_log_pb"
    }
}
