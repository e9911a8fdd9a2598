package lib.app.core.apk

import android.app.Activity
import android.os.Environment
import android.os.Handler
import android.os.Looper
import app.reward.coin.logic.account.history.WithdrawItem
import lib.apk.info.ApkInfo
import java.io.File

/**
 * Looks, while the main screen is started, for APKs this app downloaded (its external Download
 * folder) that are not installed yet, and tells [listener] of each one once per process so it can
 * remind the user to install it.
 */
class ApkScanHelper(private val listener: WithdrawAndRemindListener) {

    interface WithdrawAndRemindListener {
        fun remind(apkInfo: ApkInfo)

        fun onWithDrawSucc(item: WithdrawItem)
    }

    private val handler = Handler(Looper.getMainLooper())
    @Volatile
    private var scanning = false

    fun startScan() {
        val activity = listener as? Activity ?: return
        if (scanning) return
        scanning = true
        val pm = activity.packageManager
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        Thread {
            val found = dir?.listFiles { file: File -> file.isFile && file.name.endsWith(".apk") }.orEmpty()
                .filter { synchronized(reminded) { it.absolutePath !in reminded } }
                .mapNotNull { file ->
                    val pkg = pm.getPackageArchiveInfo(file.absolutePath, 0)?.packageName ?: return@mapNotNull null
                    val installed = try {
                        pm.getPackageInfo(pkg, 0)
                        true
                    } catch (e: Exception) {
                        false
                    }
                    if (installed) null else ApkInfo(pkg, file.absolutePath)
                }
            handler.post {
                if (!scanning) return@post
                scanning = false
                found.firstOrNull()?.let {
                    synchronized(reminded) { reminded.add(it.filepath) }
                    listener.remind(it)
                }
            }
        }.start()
    }

    fun stopScan() {
        scanning = false
    }

    companion object {
        /** The files already reminded of in this process. */
        private val reminded = HashSet<String>()
    }
}
