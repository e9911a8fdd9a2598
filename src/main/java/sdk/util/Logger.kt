package sdk.util

/** The live glue's log calls, written to the app's log. */
object Logger {
    private const val TAG = "LiveSdk"

    @JvmStatic fun debug(tag: String, msg: String) = dl.Logger.debug(tag, msg)
    @JvmStatic fun d(tag: String, msg: String) = dl.Logger.debug(tag, msg)
    @JvmStatic fun d(msg: String) = dl.Logger.debug(TAG, msg)
    @JvmStatic fun i(tag: String, msg: String) = dl.Logger.info(tag, msg)
    @JvmStatic fun w(tag: String, msg: String) = dl.Logger.w(tag, msg)
    @JvmStatic fun error(tag: String, msg: String) = dl.Logger.e(tag, msg)
    @JvmStatic fun e(tag: String, msg: String, error: Throwable?) = dl.Logger.error(tag, msg, error)
}
