// Stands in for the backend's app config paths: /app/start (the config) and /app/subStart (push id).
package stubserver

const val NEWER_REWARD = 3888L

object AppRoutes : Routes {
    override fun register(server: StubServer) {
        server.route("/app/start") { call ->
            val user = call.user()
            val newer = if (user.coinLog.isEmpty()) NEWER_REWARD else 0L
            mapOf(
                "newer_reward" to newer,
                "newer_auto_withdraw" to if (user.withdrawals.isEmpty()) 1 else 0,
                "bottom_nav" to call.state.bottomNav.map { (name, jump) ->
                    mapOf("name" to name, "jump" to jump, "icon" to "", "icon_selected" to "")
                },
                "default_nav" to call.state.bottomNav.first().second,
                "game" to mapOf("xw" to 1, "yw" to 1),
                "n_config" to mapOf("count" to 3, "gap" to 60, "on_hour" to 9),
                "f_p" to (call.state.data["f_p"] ?: false), // a test may require the permissions
                "w_t" to "",
                "n_d_d" to 60,
                "j_c" to 0,
                "newer_tip" to "新人红包${newer}金币",
                "newer_tip_login" to newer,
                "tips" to listOf(mapOf("title" to "金币规则", "items" to listOf(mapOf("title" to "签到", "desc" to "每天签到领金币")))),
                "c_desc" to "每天还有福利视频和刮刮卡，别错过赚钱的机会哦~",
                "extend" to mapOf("nu_wd_cn" to WithdrawRoutes.options.first().coins, "ab_cf" to mapOf("newer_task_top" to 1))
            )
        }
        server.route("/app/subStart") { call ->
            call.user().pushId = call.str("push_id")
            ""
        }
    }
}
