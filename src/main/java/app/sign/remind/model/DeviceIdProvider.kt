package app.sign.remind.model

import app.base.kit.common.storage.Preferences
import java.util.UUID

/** The id of this install, sent to the backend as `smid`: made once and kept in the prefs. */
object DeviceIdProvider {
    @JvmStatic
    val instance: DeviceIdProvider
        get() = this

    @Synchronized
    fun deviceId(): String {
        val store = Preferences.getInstance()
        return store.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            store.putString("device_id", it)
        }
    }
}
