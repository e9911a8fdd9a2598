// Stands in for the backend's web pages that the settings and login screens open in the in-app
// browser (RouterManager.BrowserRouter): /page/service, /page/privacy, /page/version, as plain HTML.
package stubserver

import com.sun.net.httpserver.HttpExchange

object PageRoutes {
    private val pages = mapOf(
        "service" to ("用户协议" to "使用本应用即表示您同意遵守本协议。金币与提现以活动规则为准，违规获取的奖励将被收回。"),
        "privacy" to ("隐私政策" to "我们仅为提供服务收集必要的信息（设备标识、账号信息），不会向第三方出售您的个人信息。"),
        "version" to ("版本说明" to "当前版本 1.0：短视频、刮刮乐、天气、签到和提现。")
    )

    /** Answers `/page/<name>` with its page, or 404 for an unknown name. */
    fun handle(exchange: HttpExchange) {
        val page = pages[exchange.requestURI.path.removePrefix("/page/")]
        val html = page?.let { (title, text) ->
            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>"
        } ?: "<!DOCTYPE html><html><body><h1>404</h1></body></html>"
        val bytes = html.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(if (page == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
