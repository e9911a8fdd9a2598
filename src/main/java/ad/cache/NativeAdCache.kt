/*
 * Process-wide first-in-first-out pool of preloaded native ads: cacheAd appends non-null ads at
 * the tail, and takeAd removes and returns the oldest one, or null when empty.
 */
package ad.cache

import com.doads.sdk.IDoNativeAd
import com.rallebex.lib.app_proxy.utils.LogUtil

/**
 * 预请求的广告缓存池
 */
object NativeAdCache {

    @JvmField
    var preloadedAds: MutableList<IDoNativeAd> = ArrayList()

    fun cacheAd(ad: IDoNativeAd?) {
        ad?.let {
            LogUtil.log("cherry", "存储预请求native_ad")
            preloadedAds.add(it)
        }
    }

    fun takeAd(): IDoNativeAd? {
        if (preloadedAds.size <= 0)
            return null;
        // remove(this) drops the first matching element, which is index 0 here, so the queue
        // shrinks from the head.
        return preloadedAds[0].apply {
            preloadedAds.remove(this)
            LogUtil.log("cherry", "获取预请求ad,移除 剩余长度 ${preloadedAds.size}")
        }
    }

}
