package com.rallebex.lib.app_proxy.app

import android.app.Application
import android.content.Context

/**
 * The process-wide handle on the host Application, set by [BaseAppProxy] when the process starts.
 */
object AppProxy {
    class Client(val application: Application) {
        /** The Application itself while it is still attaching (its application context is null then). */
        val applicationContext: Context get() = application.applicationContext ?: application
    }

    private lateinit var client: Client

    internal fun attach(application: Application) {
        client = Client(application)
    }

    @JvmStatic
    fun getClient(): Client = client

    @JvmStatic
    fun getContext(): Context = client.applicationContext

    @JvmStatic
    fun getApp(): Application = client.application
}
