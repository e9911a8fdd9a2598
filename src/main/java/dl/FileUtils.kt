package dl

import java.io.File
import java.io.FileWriter

object FileUtils {
    /** Writes text to the file at path, after what it holds when append is true. */
    @JvmStatic
    fun appendText(path: String, text: String, append: Boolean) {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileWriter(file, append).use { it.write(text) }
    }
}
