package ad.tnc.util

import android.app.Application
import android.content.Context

object ProcessUtils {
    /** True in the process named after the app's package (the main process). */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean = Application.getProcessName() == context.packageName
}
