// Stands in for the backend's tasks: a new-user task and daily tasks, done by the user's own actions
// on other paths, then claimed once each for their coins.
package stubserver

const val ERR_TASK_NOT_READY = 1101
const val ERR_TASK_REWARD_NONE = 1102

object TaskRoutes : Routes {
    class Task(val name: String, val title: String, val amount: Long, val daily: Boolean, val jump: String)

    /** The app's link to a screen: its routes, and `/main?page=<tab>` for a bottom tab. */
    private fun link(path: String) = "coinapp://m.coinapp.example$path"

    val newer = listOf(Task("bind_wechat", "绑定微信", 300, false, link("/account/login")))
    val daily = listOf(
        Task("sign", "每日签到", 20, true, link("/main?page=coin")),
        Task("video_once", "看一次视频", 50, true, link("/main?page=video")),
        Task("draw_once", "刮一次刮刮卡", 50, true, link("/main?page=luck"))
    )

    /** Marks a daily task done today; other areas call it when the user does the thing. */
    fun complete(state: ServerState, user: User, name: String) {
        user.data["done:$name"] = state.today()
    }

    private fun key(state: ServerState, task: Task) = if (task.daily) state.today() else true

    /** 1 = to do, 2 = done and may be claimed, 3 = claimed. */
    fun status(state: ServerState, user: User, task: Task): Int = when {
        user.data["claimed:${task.name}"] == key(state, task) -> 3
        task.name == "bind_wechat" && user.wechat != null -> 2
        task.daily && user.data["done:${task.name}"] == state.today() -> 2
        else -> 1
    }

    /** The `task` groups of `/user/info`, each split by status into list, reward_list, finish_list. */
    fun groups(state: ServerState, user: User) = listOf("新手任务" to newer, "日常任务" to daily).mapIndexed { i, (name, tasks) ->
        val items = tasks.map { it to status(state, user, it) }
        fun part(s: Int) = items.filter { it.second == s }.map { (t, st) ->
            mapOf(
                "name" to t.name, "desc" to "+${t.amount}金币", "title" to t.title, "summary" to "",
                "amount" to t.amount, "status" to st, "task_type" to i + 1, "jump" to t.jump,
                "btn_text" to when (st) { 1 -> "去完成"; 2 -> "领取"; else -> "已完成" }, "needShow" to true
            )
        }
        mapOf(
            "name" to name, "corner" to "", "type" to i + 1, "btn_text" to "", "jump" to "",
            "list" to part(1), "reward_list" to part(2), "finish_list" to part(3)
        )
    }

    override fun register(server: StubServer) {
        // A finished task of a category offers its reward (the page's `sys` coins); it is paid once.
        server.route("/task/reward") { call ->
            val user = call.user()
            val amount = call.long("sys", 20)
            user.data["task_reward:${call.str("category")}"] = amount
            mapOf("amount" to amount)
        }
        server.route("/task/reward/receive") { call ->
            val user = call.user()
            val category = call.str("category")
            val amount = user.data.remove("task_reward:$category") as Long? ?: throw ServerError(ERR_TASK_REWARD_NONE, "奖励已领取")
            user.earn(category, amount, call.state.now())
            mapOf("amount" to amount, "coin" to user.coins)
        }
        server.route("/task/finish") { call ->
            val user = call.user()
            val state = call.state
            val task = (newer + daily).firstOrNull { it.name == call.str("name") }
            if (task == null || status(state, user, task) != 2) throw ServerError(ERR_TASK_NOT_READY, "任务未完成")
            user.data["claimed:${task.name}"] = key(state, task)
            user.earn(task.title, task.amount, state.now())
            val random = java.util.UUID.randomUUID().toString()
            SceneRoutes.offerDouble(user, "task_finished", task.amount, random)
            mapOf(
                "coin" to user.coins,
                "amount" to task.amount,
                "random" to random,
                "times" to daily.count { status(state, user, it) == 3 }
            )
        }
    }
}
