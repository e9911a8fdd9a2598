// Stands in for the backend's scene rewards: the floating coin, the treasure box (cornucopia) and the
// news-reading reward are granted when their scene dialog opens, and each granted reward (also a
// claimed task's) may be doubled once, after the reward video, for the same coins again.
package stubserver

const val ERR_SCENE_UNKNOWN = 1301
const val ERR_CANNOT_DOUBLE_SCENE = 1302
const val READ_COINS = 20L
const val DOUBLE_TIMES = 2

object SceneRoutes : Routes {

    /** Lets [event]'s last reward of [amount] coins be doubled once; [random] must come back if not empty. */
    fun offerDouble(user: User, event: String, amount: Long, random: String) {
        user.data["scene_pending:$event"] = amount
        user.data["scene_random:$event"] = random
    }

    override fun register(server: StubServer) {
        server.route("/scene/reward") { call ->
            val user = call.user()
            val state = call.state
            val event = call.str("event_id")
            val amount = when (event) {
                "suspend_ball" -> {
                    if (UserRoutes.ballCountDowns(state, user).firstOrNull() != 0L) throw ServerError(ERR_NOT_YET, "还没到时间")
                    UserRoutes.ballClaims(state, user).add(state.now())
                    BALL_COINS
                }
                "cornucopia" -> {
                    if (UserRoutes.cornucopiaCountDown(state, user) != 0L) throw ServerError(ERR_NOT_YET, "还没到时间")
                    user.data["cornucopia_at"] = state.now()
                    CORNUCOPIA_COINS
                }
                "read_info" -> READ_COINS
                else -> throw ServerError(ERR_SCENE_UNKNOWN, "没有这个奖励")
            }
            user.earn(event, amount, state.now())
            offerDouble(user, event, amount, "")
            mapOf("amount" to amount, "times" to DOUBLE_TIMES)
        }
        server.route("/scene/double") { call ->
            val user = call.user()
            val event = call.str("event_id")
            val random = user.data["scene_random:$event"] as String? ?: ""
            if (random.isNotEmpty() && random != call.str("random")) throw ServerError(ERR_CANNOT_DOUBLE_SCENE, "不能翻倍")
            val amount = user.data.remove("scene_pending:$event") as Long? ?: throw ServerError(ERR_CANNOT_DOUBLE_SCENE, "不能翻倍")
            user.data.remove("scene_random:$event")
            user.earn("$event 翻倍", amount, call.state.now())
            mapOf("amount" to amount, "times" to DOUBLE_TIMES)
        }
    }
}
