package app.base.kit.common.storage

import android.content.Context
import android.content.SharedPreferences
import com.rallebex.lib.app_proxy.app.AppProxy

/** A named key-value store kept in the app's SharedPreferences. */
open class KeyValueStore(private val name: String) {
    protected val prefs: SharedPreferences
        get() = AppProxy.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)
    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)
    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** Stores a Boolean, Int, Long or String under its own type. */
    fun put(key: String, value: Any) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            else -> putString(key, value.toString())
        }
    }

    fun remove(key: String) = prefs.edit().remove(key).apply()
}

/** The app's key-value settings: one shared store, plus named ones through [store]. */
class Preferences private constructor() : KeyValueStore("app_prefs") {
    companion object {
        private val shared = Preferences()
        private val stores = HashMap<String, KeyValueStore>()

        @JvmStatic
        fun getInstance(): Preferences = shared

        @JvmStatic
        fun store(name: String): KeyValueStore = synchronized(stores) { stores.getOrPut(name) { KeyValueStore(name) } }
    }
}
