/*
 * Runs through the AndroidX Startup library and initializes LockerSdk and then AdLibManager with
 * the given context. It declares no dependencies, so it waits for no other initializer.
 */
package com.beldezo.startup

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.locker.LockerSdk
import app.locker.adlib.AdLibManager

class LockerLibInitializer : Initializer<Unit> {
    override fun create(context: Context) {
       initLib(context)
    }

    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    private fun initLib(context: Context) {
        // DEBUG is a constant set to true, so this log line runs on every call.
        if (DEBUG) {
            Log.i(TAG, "LockerLibInitializer#create")
        }
        // LockerSdk is set up before the ad library, in this fixed order.
        LockerSdk.init(context)
        AdLibManager.instance.init(context)
    }

    companion object {
        const val DEBUG = true
        const val TAG = "LockerLibInitializer"
    }
}
