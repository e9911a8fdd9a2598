// Stands in for the backend's watch-time timer: rounds of watching paid in coins, a daily cap, and a
// surprise red packet every few rounds that stays open until closed.
package stubserver

const val TIMER_SECONDS = 30
const val TIMER_COINS = 20
const val TIMER_ROUNDS_PER_DAY = 20
const val TIMER_INCENTIVE_EVERY = 3
const val ERR_TIMER_EARLY = 5001
const val ERR_TIMER_DONE = 5002

object TimerRoutes : Routes {

    private fun rounds(state: ServerState, user: User): Int =
        if (user.data["timer_day"] == state.today()) user.data["timer_rounds"] as Int else 0

    /** The TimerData keys: status 1 = rounds left today, second = length of a round, count_down = seconds until the next may end. */
    private fun timer(state: ServerState, user: User): Map<String, Int> {
        val last = user.data["timer_at"] as Long? ?: 0L
        return mapOf(
            "status" to if (rounds(state, user) < TIMER_ROUNDS_PER_DAY) 1 else 0,
            "second" to TIMER_SECONDS,
            "amount" to TIMER_COINS,
            "incentive" to if (user.data["timer_incentive"] == true) 1 else 0,
            "count_down" to maxOf(0L, (last + TIMER_SECONDS * 1000L - state.now()) / 1000).toInt()
        )
    }

    override fun register(server: StubServer) {
        server.route("/timer/info") { call -> timer(call.state, call.user()) }
        server.route("/timer/report") { call ->
            val user = call.user()
            val state = call.state
            val t = timer(state, user)
            if (t["status"] == 0) throw ServerError(ERR_TIMER_DONE, "今天的计时奖励已领完")
            if (t["count_down"] != 0) throw ServerError(ERR_TIMER_EARLY, "计时未完成")
            val rounds = rounds(state, user) + 1
            user.data["timer_day"] = state.today()
            user.data["timer_rounds"] = rounds
            user.data["timer_at"] = state.now()
            if (rounds % TIMER_INCENTIVE_EVERY == 0) user.data["timer_incentive"] = true
            user.earn("看视频计时", TIMER_COINS.toLong(), state.now())
            // A round of watching on the video tab is the daily video task done.
            TaskRoutes.complete(state, user, "video_once")
            timer(state, user)
        }
        // A watched reward video pays the last round once more, once.
        server.route("/timer/double") { call ->
            val user = call.user()
            if (rounds(call.state, user) == 0 || user.data["timer_doubled"] == rounds(call.state, user)) {
                throw ServerError(ERR_TIMER_DONE, "没有可翻倍的奖励")
            }
            user.data["timer_doubled"] = rounds(call.state, user)
            user.earn("计时奖励翻倍", TIMER_COINS.toLong(), call.state.now())
            timer(call.state, user)
        }
        server.route("/timer/incentive/close") { call ->
            call.user().data["timer_incentive"] = false
            ""
        }
    }
}
