/*
 * Defines a coin module contract that takes one callback. Through that callback the host handles
 * coin clicks and actions, turns URIs into intents and receives messages.
 */
package com.lanrenor.lib_coin

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep

@Keep
interface ICoin {
    fun setCallBack(callBack: CallBack)

    public interface CallBack{
        fun onCoinClick()

        /**
         * 金币相关的操作
         */
        fun onCoinAction(context: Context)

        fun resolveIntent(uri: Uri): Intent?

        fun onMessage(message:String)
    }
}
