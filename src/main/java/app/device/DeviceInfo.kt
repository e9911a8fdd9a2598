package app.device

import android.annotation.SuppressLint
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import com.rallebex.lib.app_proxy.app.AppProxy

/** Facts about this device and this build of the app. */
object DeviceInfo {
    private fun packageInfo() = AppProxy.getContext().let { it.packageManager.getPackageInfo(it.packageName, 0) }

    @JvmStatic
    fun getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo())

    @JvmStatic
    fun getVersionMinor(): String = packageInfo().versionName ?: ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String =
        Settings.Secure.getString(AppProxy.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
