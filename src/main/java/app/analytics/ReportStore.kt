package app.analytics

import com.rallebex.lib.app_proxy.app.AppProxy
import java.io.File
import java.io.IOException

/**
 * Holds the analytics events recorded before the pipeline is ready, one JSON item a line, in the
 * app's files folder. [load] hands them over once and clears the store.
 */
object ReportStore {
    private fun file() = File(AppProxy.getContext().filesDir, "report_store.txt")

    @Synchronized
    fun save(item: String) {
        file().appendText(item.replace("\n", " ") + "\n")
    }

    /** The stored items, oldest first (empty when none); null when the store cannot be read. */
    @Synchronized
    fun load(): Iterable<String>? {
        val file = file()
        if (!file.exists()) return emptyList()
        return try {
            file.readLines().filter { it.isNotBlank() }.also { file.delete() }
        } catch (e: IOException) {
            null
        }
    }
}
