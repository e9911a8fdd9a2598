package com.lanrenor.lib_coin.push

import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * Open so that subclasses can override the push receiver callbacks it inherits.
 */
open class PushMessageReceiverImpl: OpenClientPushMessageReceiver() {
}
