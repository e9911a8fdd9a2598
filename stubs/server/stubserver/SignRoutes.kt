// Stands in for the backend's daily sign-in: a 30-day cycle of coins (the sign calendar's), with milestone
// extras on days 7, 14, 21 and 30, doubled once a day after an ad.
package stubserver

import java.time.LocalDate
import java.util.TreeSet

const val ERR_ALREADY_SIGNED = 1001
const val ERR_CANNOT_DOUBLE = 1002

object SignRoutes : Routes {
    val coins = longArrayOf(10, 20, 30, 50, 80, 100, 200) + LongArray(23) { 100 }
    val extraCoins = LongArray(30) { if (it == 6) 100 else if (it == 13) 200 else if (it == 20) 300 else if (it == 29) 500 else 0 }

    @Suppress("UNCHECKED_CAST")
    private fun days(user: User) = user.data.getOrPut("sign_days") { TreeSet<LocalDate>() } as TreeSet<LocalDate>

    /** Days signed in a row, up to today when signed today, else up to yesterday. */
    private fun continuous(state: ServerState, user: User): Int {
        val days = days(user)
        var day = if (state.today() in days) state.today() else state.today().minusDays(1)
        var n = 0
        while (day in days) {
            n++
            day = day.minusDays(1)
        }
        return n
    }

    /**
     * The `sign` block of `/user/info`: status 1 = not signed today, 2 = signed and may double,
     * 0 = signed and doubled; `day` is today's place in the cycle.
     */
    fun sign(state: ServerState, user: User): Map<String, Any> {
        val signed = state.today() in days(user)
        val continuous = continuous(state, user)
        val day = if (signed) (continuous - 1) % coins.size else continuous % coins.size
        val status = when {
            !signed -> 1
            user.data["doubled_on"] == state.today() -> 0
            else -> 2
        }
        return mapOf(
            "list" to coins.indices.map { mapOf("coin" to coins[it], "extra_coin" to extraCoins[it]) },
            "status" to status,
            "day" to day,
            "continuous" to continuous,
            "tomorrow_coin" to coins[(day + 1) % coins.size]
        )
    }

    override fun register(server: StubServer) {
        server.route("/sign/sign") { call ->
            val user = call.user()
            val state = call.state
            if (state.today() in days(user)) throw ServerError(ERR_ALREADY_SIGNED, "今天已签到")
            days(user).add(state.today())
            TaskRoutes.complete(state, user, "sign")
            val continuous = continuous(state, user)
            val day = (continuous - 1) % coins.size
            user.earn("签到", coins[day] + extraCoins[day], state.now())
            signRet(user, continuous, 2, coins[day], extraCoins[day])
        }
        server.route("/sign/double") { call ->
            val user = call.user()
            val state = call.state
            if (state.today() !in days(user) || user.data["doubled_on"] == state.today()) {
                throw ServerError(ERR_CANNOT_DOUBLE, "不能翻倍")
            }
            user.data["doubled_on"] = state.today()
            val continuous = continuous(state, user)
            val day = (continuous - 1) % coins.size
            user.earn("签到翻倍", coins[day], state.now())
            signRet(user, continuous, 0, coins[day], 0)
        }
        server.route("/sign/reminder") { call ->
            call.user().data["remind"] = call.int("enable", 1) == 1
            ""
        }
    }

    private fun signRet(user: User, continuous: Int, status: Int, coin: Long, extra: Long) = mapOf(
        "amount" to coin + extra,
        "continuous" to continuous,
        "status" to status,
        "coin" to coin,
        "extra_coin" to extra,
        "text1" to "连续签到${continuous}天",
        "text2" to "+${coin + extra}金币"
    )
}
