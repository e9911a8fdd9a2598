package app.sign.remind.model

import app.base.kit.common.storage.Preferences
import app.base.net.ApiException
import app.coin.core.AccountManager
import android.os.Handler
import android.os.Looper
import dl.ApiCallback
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * One request to the app's backend: a path and its parameters, sent as a form POST to the base URL
 * (the system property [BASE_URL_PROPERTY]) with the session token in the `token` header.
 * Every answer is the envelope `{"code": 0, "msg": "", "data": ...}`: code 0 gives `data` parsed as
 * the asked type, any other code throws [ApiException] with that code and msg.
 */
class ApiRequestBuilder {

    companion object {
        /** The setting that names the backend, e.g. `http://127.0.0.1:8080`; the code names no host. */
        const val BASE_URL_PROPERTY = "app.api.base_url"

        /** The code of an answer to a request whose session the server doesn't know. */
        const val SESSION_ENDED = 401

        private val gson = Gson()
        private val cache by lazy { Preferences.store("api_cache") }

        @JvmStatic
        fun newBuilder() = ApiRequestBuilder()

        @JvmStatic
        fun create() = ApiRequestBuilder()

        /** The request signature: SHA-256 of the parameters sorted by name as `k=v&k=v`, in hex. */
        private fun signOf(form: Map<String, String>): String {
            val text = form.entries.sortedBy { it.key }.joinToString("&") { it.key + "=" + it.value }
            return MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }

    private var path = ""
    private val params = LinkedHashMap<String, String>()

    fun path(path: String) = apply { this.path = path }

    fun url(path: String) = path(path)

    fun param(name: String, value: Any) = apply { params[name] = value.toString() }

    fun <T> request(type: Class<T>) = Call(type)

    fun <T> responseType(type: Class<T>) = Call(type)

    fun <T> target(type: Class<T>) = Call(type)

    /** Sends the request and returns the answer's data as JSON text. */
    fun send(sign: Boolean = false, returnCache: Boolean = false): String = Call(String::class.java).send(sign, returnCache)

    /**
     * Sends the request on a worker thread and hands the answer's data as JSON text (or the
     * [ApiException]) to [callback] on the main thread; the old Java feed calls this.
     */
    fun enqueue(sign: Boolean, callback: ApiCallback<String>) {
        val call = Call(String::class.java)
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val data = call.execute(sign)
                main.post { callback.onSuccess(data) }
            } catch (e: ApiException) {
                main.post { callback.onFailure(e.code, e) }
            } catch (e: RuntimeException) {
                val err = ApiException(-1, "$path: $e")
                main.post { callback.onFailure(err.code, err) }
            }
        }.start()
    }

    inner class Call<T>(private val type: Class<T>) {

        /**
         * Sends the request on the calling thread. [sign] adds `ts` and `sign` (SHA-256 of the
         * sorted parameters) so the server can check them; [returnCache] answers with the last good
         * data of the same request when the backend can't be reached.
         */
        fun execute(sign: Boolean = false, returnCache: Boolean = false): T {
            val form = LinkedHashMap(params)
            if (sign) {
                form["ts"] = System.currentTimeMillis().toString()
                form["sign"] = signOf(form)
            }
            val cacheKey = path + "?" + params.entries.sortedBy { it.key }.joinToString("&")
            val data = try {
                val token = AccountManager.getToken()
                try {
                    post(form, token)
                } catch (e: ApiException) {
                    // The server no longer knows this session: start a new one and ask again.
                    if (e.code != SESSION_ENDED || token == null) throw e
                    AccountManager.renewSession(token)
                    post(form, AccountManager.getToken())
                }.also { if (returnCache) cache.putString(cacheKey, it.toString()) }
            } catch (e: IOException) {
                val cached = if (returnCache) cache.getString(cacheKey, null) else null
                cached?.let { JsonParser.parseString(it) } ?: throw ApiException(-1, "$path: $e")
            }
            @Suppress("UNCHECKED_CAST")
            return when {
                type == String::class.java -> (if (data.isJsonNull) "" else if (data.isJsonPrimitive) data.asString else data.toString()) as T
                else -> gson.fromJson(data, type)
            }
        }

        fun send(sign: Boolean = false, returnCache: Boolean = false): T = execute(sign, returnCache)

        private fun post(form: Map<String, String>, token: String?): JsonElement {
            val base = System.getProperty(BASE_URL_PROPERTY) ?: throw IOException("$BASE_URL_PROPERTY is not set")
            val conn = URL(base.trimEnd('/') + path).openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "POST"
                conn.connectTimeout = 10_000
                conn.readTimeout = 15_000
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                token?.let { conn.setRequestProperty("token", it) }
                val body = form.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
                conn.outputStream.use { it.write(body.toByteArray()) }
                if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                    throw ApiException(conn.responseCode, "$path: HTTP ${conn.responseCode}")
                }
                val envelope = conn.inputStream.bufferedReader().use { JsonParser.parseString(it.readText()) }.asJsonObject
                val code = envelope.get("code")?.asInt ?: -1
                if (code != 0) {
                    throw ApiException(code, envelope.get("msg")?.takeUnless { it.isJsonNull }?.asString)
                }
                return envelope.get("data") ?: com.google.gson.JsonNull.INSTANCE
            } finally {
                conn.disconnect()
            }
        }
    }
}
