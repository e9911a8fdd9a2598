/*
 * Runs through the AndroidX Startup library to initialize LockerUi with the given context. It
 * declares no dependencies, so it waits for no other initializer.
 */
package com.beldezo.startup

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.locker.LockerUi

class LockerUILibInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initLib(context)
    }

    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    private fun initLib(context: Context) {
        // DEBUG is a constant set to true, so this line always logs.
        if (DEBUG) {
            Log.i(TAG, "LockerLibInitializer#create")
        }
        LockerUi.init(context)
    }

    companion object {
        const val DEBUG = true
        const val TAG = "LockerLibInitializer"
    }
}
