package dl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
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

    /** Installs the APK at [uri] (a file path or a file URI). */
    @JvmStatic
    fun install(uri: Uri, context: Context) {
        val path = uri.path ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
