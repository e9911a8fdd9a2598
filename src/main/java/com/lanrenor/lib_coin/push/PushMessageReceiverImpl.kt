package com.lanrenor.lib_coin.push

import android.content.Context
import app.config.ConfigManager
import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * Open so that subclasses can override the push receiver callbacks it inherits.
 */
open class PushMessageReceiverImpl: OpenClientPushMessageReceiver() {
    /** The backend keeps this device's push id (`/app/subStart`). */
    override fun onReceiveRegId(context: Context, regId: String) {
        ConfigManager.subscribePushAsync(regId)
    }
}
