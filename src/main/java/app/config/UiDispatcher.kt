package app.config

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
object UiDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: () -> Unit) {
        handler.post(action)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMillis)
    }
}
