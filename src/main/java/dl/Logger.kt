package dl

import android.util.Log

/** Prints one log line; the app installs its own through [Logger.setPrinter]. */
open class LogPrinter {
    open fun printLog(logLevel: Int, tag: String, text: String) {
        if (isConsoleEnabled()) Log.println(logLevel, tag, text)
    }

    open fun isFileLogEnabled(): Boolean = false

    open fun isConsoleEnabled(): Boolean = true
}

/**
 * The app's log. Lines logged before a printer is installed wait until [LogFlusher] hands them on.
 */
object Logger {
    private var printer: LogPrinter? = null
    private val pending = ArrayList<Triple<Int, String, String>>()

    @JvmStatic
    fun setPrinter(printer: LogPrinter) {
        this.printer = printer
    }

    @JvmStatic
    fun debug(tag: String, text: String) = print(Log.DEBUG, tag, text)

    @JvmStatic
    fun info(tag: String, text: String) = print(Log.INFO, tag, text)

    @JvmStatic
    fun w(tag: String, text: String) = print(Log.WARN, tag, text)

    @JvmStatic
    fun e(tag: String, text: String) = print(Log.ERROR, tag, text)

    @JvmStatic
    fun error(tag: String, text: String, error: Throwable?) =
        print(Log.ERROR, tag, if (error == null) text else text + "\n" + Log.getStackTraceString(error))

    private fun print(level: Int, tag: String, text: String) {
        val current = synchronized(pending) {
            printer ?: null.also { pending.add(Triple(level, tag, text)) }
        }
        current?.printLog(level, tag, text)
    }

    /** Hands the lines kept from before the printer was installed to it. */
    internal fun flushPending() {
        val current = printer ?: return
        val lines = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        lines.forEach { current.printLog(it.first, it.second, it.third) }
    }
}

/** Flushes what [Logger] kept while no printer was installed. */
class LogFlusher private constructor() {
    fun flush() = Logger.flushPending()

    companion object {
        @JvmStatic
        val instance = LogFlusher()
    }
}
