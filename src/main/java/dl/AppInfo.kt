package dl

import android.app.Application
import android.content.pm.PackageManager
import com.rallebex.lib.app_proxy.app.AppProxy

/** Facts about the running app. */
object AppInfo {
    /** The process suffix after ':' (as in `:push`); empty in the main process. */
    @JvmStatic
    fun getProcessName(): String? = Application.getProcessName()?.substringAfter(':', "")

    /** The installed version does not change while the process runs: read once. */
    private val installedVersion by lazy {
        val context = AppProxy.getContext()
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    @JvmStatic
    fun getVersionName(): String = installedVersion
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
