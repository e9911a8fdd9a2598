package app.error

import com.google.gson.JsonParseException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * An exception caught while running a presenter's exec, classified for the error listener.
 * Codes: 0 cancelled (silent), 1 unexpected error, 2 network failure, 3 unreadable server data.
 * Codes 1 and 3 are reported as crashes by the default listener.
 */
class AdError(e: Exception) : Exception(message(e), e) {
    val code: Int = when (e) {
        is CancellationException -> 0
        is IOException -> 2
        is JsonParseException -> 3
        else -> 1
    }

    val isSilent: Boolean = code == 0

    private companion object {
        fun message(e: Exception): String? = if (e is IOException) "网络异常" else e.message
    }
}
