// Stands in for the backend's videos: the video tab's titles, pages of the video feed (each user
// reads on from where the last page ended), and play reports that complete the daily video task.
package stubserver

const val VIDEO_PAGE = 10
const val VIDEO_COUNT = 50
const val ERR_NO_VIDEO = 6001

object VideoRoutes : Routes {
    private fun video(id: Int) = mapOf(
        "id" to id, "author_id" to 1000 + id % 7, "name" to "视频$id", "video" to "", "cover" to "",
        "caption" to "第${id}个视频", "duration" to 15 + id % 30, "avatar" to "", "focus" to 0, "like" to id * 3 % 100
    )

    override fun register(server: StubServer) {
        server.route("/video/tab") { call ->
            call.user()
            mapOf("list" to listOf(mapOf("name" to "推荐", "type" to "ks"), mapOf("name" to "热门", "type" to "tt", "code" to "hot")))
        }
        server.route("/video/list") { call ->
            val user = call.user()
            val from = user.data["video_cursor"] as Int? ?: 0
            user.data["video_cursor"] = (from + VIDEO_PAGE) % VIDEO_COUNT
            mapOf("list" to (from until from + VIDEO_PAGE).map { video(it + 1) })
        }
        server.route("/video/play") { call ->
            val user = call.user()
            if (call.int("id") !in 1..VIDEO_COUNT) throw ServerError(ERR_NO_VIDEO, "视频不存在")
            TaskRoutes.complete(call.state, user, "video_once")
            ""
        }
    }
}
