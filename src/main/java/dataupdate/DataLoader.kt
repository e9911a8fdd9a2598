package dataupdate

import android.app.Application
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type

/**
 * Reads the app's updatable data files (JSON, kept in the app's files folder under `dataupdate/`).
 * When a file is replaced, [UpdateNotifyEvent] is posted with its name.
 */
class DataLoader private constructor(private val app: Application) {
    class UpdateNotifyEvent(val fileName: String)

    fun file(fileName: String) = File(File(app.filesDir, "dataupdate"), fileName)

    /** The file parsed as [type], or null when it is absent. */
    fun load(fileName: String, type: Type): Any? {
        val file = file(fileName)
        if (!file.isFile) return null
        return Gson().fromJson<Any>(file.readText(), type)
    }

    companion object {
        @Volatile
        private var instance: DataLoader? = null

        @JvmStatic
        fun getInstance(app: Application): DataLoader =
            instance ?: synchronized(this) { instance ?: DataLoader(app).also { instance = it } }
    }
}
