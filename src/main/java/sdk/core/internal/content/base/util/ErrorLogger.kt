package sdk.core.internal.content.base.util

/** Setup mistakes found in debug builds stop the app with their message. */
object ErrorLogger {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
