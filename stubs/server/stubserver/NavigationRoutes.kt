// Stands in for the backend's navigation page: the grid of links of the browser tab.
package stubserver

object NavigationRoutes : Routes {
    val links = listOf("搜索" to "https://search.example", "新闻" to "https://news.example", "天气" to "https://weather.example", "小说" to "https://book.example")

    override fun register(server: StubServer) {
        // The same links for every visitor; keys as NavigationResult/NavigationItem read them.
        server.route("/navigation/list") {
            mapOf("list" to links.map { (title, url) -> mapOf("title" to title, "icon_url" to "", "url" to url) })
        }
    }
}
