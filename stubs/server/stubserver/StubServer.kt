// Stands in for the app's own backend, which can't be had: a small HTTP server on a free port of
// 127.0.0.1 that keeps its state in memory. Each area's paths are in its own *Routes.kt file.
package stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.Executors

/** A refused request: the answer's envelope carries [code] and [msg]. */
class ServerError(val code: Int, val msg: String) : Exception(msg)

/** One area's paths; add a file with one of these and list it in [StubServer.areas]. */
interface Routes {
    fun register(server: StubServer)
}

/** One request: its form parameters, and the session its `token` header names. */
class Call(val state: ServerState, val params: Map<String, String>, val token: String?) {
    fun str(name: String, default: String = "") = params[name] ?: default
    fun int(name: String, default: Int = 0) = params[name]?.toIntOrNull() ?: default
    fun long(name: String, default: Long = 0) = params[name]?.toLongOrNull() ?: default

    /** The user of this session; a request without a valid token is refused. */
    fun user(): User = token?.let { state.tokens[it] }?.let { state.users[it] }
        ?: throw ServerError(ERR_NOT_LOGGED_IN, "请先登录")
}

const val ERR_NOT_LOGGED_IN = 401
const val ERR_BAD_SIGN = 402
const val ERR_UNKNOWN_PATH = 404

/**
 * Every answer is `{"code": 0, "msg": "", "data": <the route's result>}`; a [ServerError] gives its
 * code and msg with `data` null.
 */
class StubServer {
    val state = ServerState()
    private val routes = HashMap<String, (Call) -> Any?>()
    private val gson = GsonBuilder().serializeNulls().create()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    /** Every path the stand-in answered, in order. */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    init {
        areas.forEach { it.register(this) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        http.createContext("/") { handle(it) }
        http.createContext("/page/") { PageRoutes.handle(it) }
    }

    fun route(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        calls.add(path)
        val body = exchange.requestBody.bufferedReader().readText()
        val query = listOfNotNull(exchange.requestURI.rawQuery, body).joinToString("&")
        val params = query.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val envelope = LinkedHashMap<String, Any?>()
        try {
            val handler = routes[path] ?: throw ServerError(ERR_UNKNOWN_PATH, "no such path: $path")
            checkSign(params)
            val data = synchronized(state) { handler(Call(state, params, exchange.requestHeaders.getFirst("token"))) }
            envelope["code"] = 0
            envelope["msg"] = ""
            envelope["data"] = data
        } catch (e: ServerError) {
            envelope["code"] = e.code
            envelope["msg"] = e.msg
            envelope["data"] = null
        }
        val bytes = gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A signed request (`sign` = SHA-256 of the other parameters sorted as `k=v&k=v`) must match. */
    private fun checkSign(params: Map<String, String>) {
        val sign = params["sign"] ?: return
        val text = params.filterKeys { it != "sign" }.entries.sortedBy { it.key }.joinToString("&") { it.key + "=" + it.value }
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        if (digest != sign) throw ServerError(ERR_BAD_SIGN, "签名错误")
    }

    companion object {
        val areas: List<Routes> = listOf(SceneRoutes, 
            AccountRoutes, AppRoutes, UserRoutes, SignRoutes, TaskRoutes, WithdrawRoutes,
            LuckRoutes, TimerRoutes, VideoRoutes, NavigationRoutes, RedPackageRoutes
        )
    }
}
