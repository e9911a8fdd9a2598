package app.rewardad

import com.rallebex.lib.app_proxy.utils.LogUtil

object CachedIdHolder {
    var cachedId: Long? = null
        get() {
            // Uses the cached id when positive, otherwise fetches it; null if fetching fails
            val v = field ?: 0L
            // A stored zero or negative id counts as unset, and a fetched id is never written
            // back.
            return if (v > 0) {
                v
            } else try {
                LuckContract.ListFetcher.fetch().max_amount.apply {
                    LogUtil.log("kitt", toString())
                }
            } catch (e: java.lang.Exception) {
                null
            }
        }
}
