package dl

import android.app.Application
import android.content.pm.PackageManager
import com.rallebex.lib.app_proxy.app.AppProxy

/** Facts about the running app. */
object AppInfo {
    /** The process suffix after ':' (as in `:push`); empty in the main process. */
    @JvmStatic
    fun getProcessName(): String? = Application.getProcessName()?.substringAfter(':', "")

    @JvmStatic
    fun getVersionName(): String {
        val context = AppProxy.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}

/** The distribution channel, from the manifest meta-data `CHANNEL`. */
object ChannelInfo {
    @JvmStatic
    fun getChannel(): String {
        val context = AppProxy.getContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: "official"
    }
}
