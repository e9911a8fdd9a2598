package ad.tnc.util

import dl.Logger

object TncLogger {
    /** Logs one TNC step of the ad id [id] when [TncLogConfig.debug] is on. */
    @JvmStatic
    fun log(tag: String, method: String, id: String?, msg: String) {
        if (TncLogConfig.debug) Logger.debug(tag, "$method [$id] $msg")
    }
}
