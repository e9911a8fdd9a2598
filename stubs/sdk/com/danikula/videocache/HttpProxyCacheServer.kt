// Stands in for the AndroidVideoCache local caching proxy (a fork with preload) the old feed plays
// through. This stand-in caches nothing: the proxy url is the source url, and preload does nothing.
package com.danikula.videocache

import android.content.Context

class HttpProxyCacheServer(context: Context) {
    fun getProxyUrl(url: String): String = url

    fun preload(url: String, count: Int) {}
}
