package app.thread

import android.os.Looper

object ThreadChecks {
    /** Throws IllegalStateException when called off the main thread. */
    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "must run on the main thread, not " + Thread.currentThread().name }
    }
}
