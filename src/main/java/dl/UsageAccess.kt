package dl

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.widget.Toast

/** Whether this app may read which app is in the foreground (usage access). */
object UsageStatsUtil {
    @JvmStatic
    fun hasUsagePermission(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** Whether the device has a settings page where the user can grant it. */
    @JvmStatic
    fun isUsageSettingAvailable(context: Context): Boolean =
        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).resolveActivity(context.packageManager) != null
}

/** Leads the user to the usage-access settings with a tip of what to switch on there. */
class PermissionGuide(private val activity: Activity) {
    /** [code] is the request code the settings page answers to. */
    fun show(tip: String, code: String) {
        activity.startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), code.toInt())
        Toast.makeText(activity, tip, Toast.LENGTH_LONG).show()
    }
}
