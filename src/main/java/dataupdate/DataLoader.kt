package dataupdate

import android.app.Application
import app.sign.remind.model.ApiRequestBuilder
import com.google.gson.Gson
import com.tools.lib.dataupdate.bean.ConfigItemBean
import dl.AppInfo
import dl.ChannelInfo
import dl.Logger
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.reflect.Type
import java.security.MessageDigest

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

    /**
     * Asks the backend (`/app/dataUpdate`) for the list of data files and fetches each one of this
     * app's channel (an entry with no channels is for all) whose md5 differs from the kept copy; a
     * copy is replaced only when the fetched text has the listed md5. A network call: not on the
     * main thread.
     */
    fun update() {
        val channel = ChannelInfo.getChannel()
        val list = ApiRequestBuilder.create().path("/app/dataUpdate").param("clientver", AppInfo.getVersionName())
            .param("ch", channel).request(ConfigItemBean::class.java).execute(false, false)
        for (item in list.data.orEmpty()) {
            if (!item.ch.isNullOrEmpty() && channel !in item.ch) continue
            val file = file(item.filename)
            if (file.isFile && md5(file.readBytes()) == item.md5) continue
            val text = ApiRequestBuilder.create().url(item.url).send()
            if (md5(text.toByteArray()) != item.md5) continue
            file.parentFile?.mkdirs()
            val temp = File(file.path + ".tmp")
            temp.writeText(text)
            temp.renameTo(file)
            Logger.info("dataupdate", "${item.filename} updated")
            EventBus.getDefault().post(UpdateNotifyEvent(item.filename))
        }
    }

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    companion object {
        @Volatile
        private var instance: DataLoader? = null

        @JvmStatic
        fun getInstance(app: Application): DataLoader =
            instance ?: synchronized(this) { instance ?: DataLoader(app).also { instance = it } }
    }
}
