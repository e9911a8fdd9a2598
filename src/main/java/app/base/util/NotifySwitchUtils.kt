package app.base.util

import androidx.core.app.NotificationManagerCompat
import com.rallebex.lib.app_proxy.app.AppProxy

object NotifySwitchUtils {
    /** Whether the user lets the app post notifications. */
    fun isNotifyEnabled(): Boolean = NotificationManagerCompat.from(AppProxy.getContext()).areNotificationsEnabled()
}
