package ad.tnc.util

/** Whether the TNC managers log; the last new init sets it. */
object TncLogConfig {
    @JvmField
    var debug: Boolean = false
}
