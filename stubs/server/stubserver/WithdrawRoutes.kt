// Stands in for the backend's withdrawals: options paid in coins, the real-name check they may need,
// the user's coin and cash history, and the marquee of large withdrawals.
package stubserver

import java.text.SimpleDateFormat
import java.util.Date

const val ERR_NOT_ENOUGH_COINS = 2001
const val ERR_NEED_REAL_NAME = 2002
const val ERR_OPTION_USED = 2003
const val ERR_NO_OPTION = 2004
const val ERR_BAD_REAL_NAME = 3001
const val ERR_ID_TAKEN = 3002

/** A large withdrawal, shown in the marquee, is at least this many fen. */
const val LARGE_CASH = 500L

/** Without the real-name check, a withdrawal pays at most this many fen. */
const val UNVERIFIED_MAX_CASH = 100L

object WithdrawRoutes : Routes {
    /** [cash] in fen. */
    class Option(val id: Int, val cash: Long, val coins: Long, val once: Boolean, val realName: Boolean)

    val options = listOf(
        Option(1, 30, 3000, true, false),
        Option(2, 100, 10000, false, false),
        Option(3, 500, 50000, false, true),
        Option(4, 2000, 200000, false, true)
    )

    private fun used(user: User, option: Option) = option.once && user.withdrawals.any { it.optionId == option.id }

    private fun needsRealName(user: User, option: Option) = option.realName && user.realName == null

    /** What an option pays (fen) without the real-name check: at most [UNVERIFIED_MAX_CASH]. */
    private fun unverifiedCash(option: Option) = if (option.realName) minOf(option.cash, UNVERIFIED_MAX_CASH) else option.cash

    private fun time(state: ServerState, t: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(t))

    override fun register(server: StubServer) {
        server.route("/withdraw/list") { call ->
            val user = call.user()
            mapOf<String, Any?>(
                "coin_data" to listOf(mapOf("coins" to user.coins)),
                "coin" to call.state.todayReward(user),
                "balance" to listOf(mapOf("coins" to user.coins, "tip" to "我的金币")) +
                    RedPackageRoutes.frozen(user).let { if (it > 0) listOf(mapOf("coins" to it)) else emptyList() },
                "shanhu" to UserRoutes.coral(call.state).takeIf { it.enabled }?.let {
                    mapOf("max_count" to it.shown, "task_id" to it.coins, "ad_count" to it.shown, "limit" to it.shown, "tag" to it.coins, "count" to it.shown)
                },
                "items" to options.map {
                    // 1 = may be asked for (the apply checks coins and once-only); 0 = needs the real name first
                    val status = if (needsRealName(user, it)) 0 else 1
                    mapOf<String, Any>(
                        "id" to it.id, "name" to "%.2f元".format(it.cash / 100.0), "money" to it.cash, "coin" to it.coins,
                        "status" to status, "code" to unverifiedCash(it),
                        "remarks" to if (status == 0) listOf("该档位需要先完成实名认证") else emptyList(),
                        "limit_flag" to if (it.once) 1 else 0, "amount" to it.cash, "flag" to if (it.once) 1 else 0
                    )
                }
            )
        }
        server.route("/withdraw/apply") { call ->
            val user = call.user()
            val option = options.firstOrNull { it.id == call.int("id") } ?: throw ServerError(ERR_NO_OPTION, "没有这个提现档位")
            if (used(user, option)) throw ServerError(ERR_OPTION_USED, "该档位只能提现一次")
            if (user.coins < option.coins) throw ServerError(ERR_NOT_ENOUGH_COINS, "金币不足")
            // force = 1: the user gave up the real-name check and takes the smaller pay-out.
            val force = call.int("force") == 1
            if (needsRealName(user, option) && !force) throw ServerError(ERR_NEED_REAL_NAME, "请先实名认证")
            val cash = if (needsRealName(user, option)) unverifiedCash(option) else option.cash
            user.earn("提现", -option.coins, call.state.now())
            user.withdrawals.add(Withdrawal(option.id, cash, option.coins, call.state.now()))
            mapOf("cash" to cash, "coin" to user.coins)
        }
        server.route("/withdraw/history") { call ->
            val user = call.user()
            val state = call.state
            mapOf(
                "coin" to user.coins,
                "today_coin" to state.todayReward(user),
                "cash" to user.withdrawals.sumOf { it.cash },
                "coins" to user.coinLog.reversed().map {
                    mapOf("title" to it.title, "time" to time(state, it.time), "content" to (if (it.amount > 0) "+" else "") + it.amount)
                },
                "cash_list" to user.withdrawals.reversed().map {
                    mapOf("title" to "提现到微信", "time" to time(state, it.time), "content" to "%.2f元".format(it.cash / 100.0), "reason" to "")
                }
            )
        }
        server.route("/withdraw/largeMountShow") { call ->
            call.user()
            val large = call.state.users.values.flatMap { u -> u.withdrawals.filter { it.cash >= LARGE_CASH }.map { u to it } }
            mapOf("list" to large.sortedByDescending { it.second.time }.take(20).map { (u, w) ->
                mapOf("cash" to w.cash, "avatar" to u.avatar, "nickname" to u.nickname)
            })
        }
        server.route("/user/realName") { call ->
            val user = call.user()
            val name = call.str("name")
            val idNum = call.str("id_num")
            val mobile = call.str("mobile")
            if (name.isBlank() || idNum.length !in setOf(15, 18) || !mobile.matches(Regex("\\d{11}"))) {
                throw ServerError(ERR_BAD_REAL_NAME, "实名信息有误")
            }
            if (call.state.users.values.any { it !== user && it.realName?.get("id_num") == idNum }) {
                throw ServerError(ERR_ID_TAKEN, "该身份证已被使用")
            }
            user.realName = mapOf("name" to name, "id_num" to idNum, "mobile" to mobile)
            ""
        }
        server.route("/user/feedback") { call ->
            val user = call.user()
            @Suppress("UNCHECKED_CAST")
            val reports = user.data.getOrPut("feedback") { ArrayList<Pair<Int, String>>() } as MutableList<Pair<Int, String>>
            reports.add(call.int("type") to call.str("content"))
            ""
        }
    }
}
