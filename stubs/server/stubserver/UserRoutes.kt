// Stands in for the backend's user paths: the earn page (/user/info), the floating ball and the
// cornucopia countdowns and their rewards, and the auto-click report.
package stubserver

import java.time.temporal.ChronoUnit

const val ERR_NOT_YET = 1201
const val BALLS_PER_DAY = 4
const val BALL_GAP_MS = 10 * 60_000L
const val BALL_COINS = 30L
const val CORNUCOPIA_GAP_MS = 30 * 60_000L
const val CORNUCOPIA_COINS = 60L

object UserRoutes : Routes {

    /** The Coral download tasks the earn and withdraw pages offer: on or off, the coins of a task, how many are shown. */
    class Coral(var enabled: Boolean = true, var coins: Int = 300, var shown: Int = 2)

    fun coral(state: ServerState) = state.data.getOrPut("coral") { Coral() } as Coral

    fun ballClaims(state: ServerState, user: User): MutableList<Long> {
        @Suppress("UNCHECKED_CAST")
        val claims = user.data.getOrPut("ball_claims") { ArrayList<Long>() } as MutableList<Long>
        claims.removeAll { state.dayOf(it) != state.today() }
        return claims
    }

    /** Seconds until each ball left today may be claimed; the first waits out the last claim. */
    fun ballCountDowns(state: ServerState, user: User): List<Long> {
        val claims = ballClaims(state, user)
        val first = maxOf(0L, (claims.lastOrNull()?.plus(BALL_GAP_MS) ?: 0L) - state.now()) / 1000
        return (0 until BALLS_PER_DAY - claims.size).map { first + it * BALL_GAP_MS / 1000 }
    }

    fun cornucopiaCountDown(state: ServerState, user: User): Long =
        maxOf(0L, (user.data["cornucopia_at"] as Long? ?: 0L) + CORNUCOPIA_GAP_MS - state.now()) / 1000

    override fun register(server: StubServer) {
        server.route("/user/info") { call ->
            val user = call.user()
            val state = call.state
            user.data["notify_switch"] = call.int("notify_switch")
            user.data["calendar_switch"] = call.int("calendar_switch")
            mapOf(
                "user" to mapOf("member_id" to user.memberId, "nickname" to user.nickname, "avatar" to user.avatar,
                    // The 88-yuan guide shows while the user's red packet is still frozen.
                    "barrel" to if (RedPackageRoutes.frozen(user) > 0) user.barrel else 0),
                "extra" to mapOf("notice" to if (user.data["remind"] == true) "" else "打开签到提醒，每天不错过金币"),
                "banner" to listOf(
                    mapOf("corner" to "", "desc" to "我的金币", "name" to "coin", "value" to user.coins.toString()),
                    mapOf("corner" to "", "desc" to "约合现金(元)", "name" to "cash", "value" to "%.2f".format(user.coins / 10000.0))
                ),
                "sign" to SignRoutes.sign(state, user),
                "task" to TaskRoutes.groups(state, user),
                "today_reward" to state.todayReward(user),
                "total_reward" to state.totalReward(user),
                "roll_banner" to emptyList<Any>(),
                "shan_hu" to coral(state).let { mapOf("enable" to if (it.enabled) 1 else 0, "coin" to it.coins, "max_show" to it.shown) },
                "bx_cat" to mapOf("enable" to 0, "register_day" to ChronoUnit.DAYS.between(user.registeredOn, state.today()).toInt())
            )
        }
        server.route("/user/suspendBall") { call ->
            val countDowns = ballCountDowns(call.state, call.user())
            mapOf("enable" to if (countDowns.isEmpty()) 0 else 1, "count_downs" to countDowns)
        }
        server.route("/user/suspendBall/reward") { call ->
            val user = call.user()
            if (ballCountDowns(call.state, user).firstOrNull() != 0L) throw ServerError(ERR_NOT_YET, "还没到时间")
            ballClaims(call.state, user).add(call.state.now())
            user.earn("悬浮球", BALL_COINS, call.state.now())
            mapOf("coin" to BALL_COINS, "amount" to user.coins)
        }
        server.route("/user/cornucopia") { call ->
            mapOf("enable" to 1, "count_down" to cornucopiaCountDown(call.state, call.user()))
        }
        server.route("/user/cornucopia/reward") { call ->
            val user = call.user()
            if (cornucopiaCountDown(call.state, user) != 0L) throw ServerError(ERR_NOT_YET, "还没到时间")
            user.data["cornucopia_at"] = call.state.now()
            user.earn("聚宝盆", CORNUCOPIA_COINS, call.state.now())
            mapOf("coin" to CORNUCOPIA_COINS, "amount" to user.coins)
        }
        server.route("/user/adCheat") { call ->
            val user = call.user()
            user.data["ad_cheats"] = (user.data["ad_cheats"] as Int? ?: 0) + 1
            ""
        }
    }
}
