package dl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/** Hands a downloaded APK to the system package installer. */
object ApkInstaller {
    fun install(activity: Activity, file: File) {
        if (file.exists()) install(Uri.fromFile(file), activity)
    }

    /** Where the download manager puts a download named [name]: the public Downloads folder. */
    @JvmStatic
    fun getPath(name: String?): String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name ?: "").path

    /**
     * Installs the APK at [uri] (a file path or a file URI). From Android 7 the installer reads it
     * through the FileProvider, as a file URI may not leave the app.
     */
    @JvmStatic
    fun install(uri: Uri, context: Context) {
        val path = uri.path ?: return
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        } else Uri.fromFile(File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(data, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
