package sdk.ad.ui.core.util

import android.content.Context
import android.content.SharedPreferences

/** The ad settings kept on the device (ad code ids by key), in the preferences file "ad_config". */
class ConfigStore private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** The value saved under [key], or "" when none is. */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    companion object {
        const val NAME = "ad_config"

        @JvmStatic
        fun getInstance(context: Context): ConfigStore = ConfigStore(context.applicationContext)
    }
}
