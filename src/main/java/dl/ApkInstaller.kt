package dl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File

/** Hands a downloaded APK to the system package installer. */
object ApkInstaller {
    fun install(activity: Activity, file: File) {
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
