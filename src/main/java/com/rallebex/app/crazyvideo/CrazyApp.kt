package com.rallebex.app.crazyvideo

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

/** The old feed's app-wide holder of the one video cache proxy. */
object CrazyApp {
    private var proxy: HttpProxyCacheServer? = null

    @JvmStatic
    fun getProxy(context: Context): HttpProxyCacheServer =
        proxy ?: HttpProxyCacheServer(context.applicationContext).also { proxy = it }
}
