package common.cache

import app.base.kit.common.storage.Preferences

/** Small values cached for other parts of the app, kept in the `kv_cache` store. */
object KvCache {
    private val store by lazy { Preferences.store("kv_cache") }

    @JvmStatic
    fun put(key: String, value: String) = store.putString(key, value)
}
