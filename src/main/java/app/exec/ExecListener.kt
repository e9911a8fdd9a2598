/*
 * Default error handling: logs, shows a toast unless the error is silent, and sends the cause of
 * codes 1 and 3 to analytics.
 */
package app.exec

import app.analytics.AnalyticsTracker
import app.error.AdError
import app.ui.widget.toast.ToastUtil
import com.rallebex.lib.app_proxy.utils.LogUtil

interface ExecListener {
    fun onError(error: AdError) {
        LogUtil.logError("exec", "[catch<" + error.code + " " + error.isSilent + ">]", error)
        if (!error.isSilent) {
            ToastUtil.show(error.message)
        }
        if (error.code == 3 || error.code == 1) {
            val cause = error.cause
            AnalyticsTracker.getInstance().onThrowable(cause)
        }
    }
}
