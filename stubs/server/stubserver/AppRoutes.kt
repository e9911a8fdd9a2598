// Stands in for the backend's app config paths: /app/start (the config) and /app/subStart (push id),
// and the app's data files: /app/dataUpdate lists them, /data/file serves one.
package stubserver

import com.google.gson.Gson
import java.security.MessageDigest

const val NEWER_REWARD = 3888L

object AppRoutes : Routes {
    /** The events the analytics whitelist (`anab.dat`) lets through: the app's own; a test may change the list. */
    @Suppress("UNCHECKED_CAST")
    fun anabEvents(state: ServerState) = state.data.getOrPut("anab_events") {
        mutableListOf(
            "launch_disagree", "analytics_launch_step", "analytics_login_step", "analytics_user_cancellation",
            "analytics_calendar_reminder", "LoginClick", "user_register", "temp_permis", "temp_permis_succ",
            "temp_permis_fail", "temp_login_send", "temp_login_send_get", "temp_login_send_get_fail", "VideoTabStay",
            "Retain_Pop_Show", "Retain_Pop_Click", "Alert_Guidance_Show", "APP_Ads_View", "APP_Ads_Show", "APP_Ads_Click",
            "reward_video_or_draw", "reward_next_time", "reward_finished_task", "reward_draw_once", "withdraw_create_item_click",
            "apk_install_remind", "view_click", "web_page_start", "web_page_finish", "hippo_ad_event", "live_init_start",
            "live_init_finish", "live_init_refused", "live_plugin_installed", "live_plugin_load_start", "live_plugin_load_fail",
            "launch_agree", "retention", "locker_show"
        ).apply { addAll((1..20).map { "event_$it" }) }
    } as MutableList<String>

    /** The pages whose opening and closing (`Activity_create_`, `Activity_destroy_`) the whitelist lets through. */
    val ANAB_PAGES = listOf("LaunchActivity", "MainActivity")

    /** The data files by name, made from the server's state. */
    fun dataFiles(state: ServerState): Map<String, String> = mapOf(
        "anab.dat" to Gson().toJson(mapOf("w_v2" to listOf(mapOf(
            "v" to "1", "p" to 5000,
            "d" to anabEvents(state).map { mapOf("n" to it, "p" to 0) },
            "at_cr" to ANAB_PAGES.map { mapOf("n" to it) },
            "at_de" to ANAB_PAGES.map { mapOf("n" to it) }
        ))))
    )

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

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
                "w_t" to "${WithdrawRoutes.options.minOf { it.coins }}金币起提现",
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
        server.route("/app/dataUpdate") { call ->
            mapOf("clientver" to call.str("clientver"), "data" to dataFiles(call.state).map { (name, text) ->
                mapOf("ch" to emptyList<String>(), "filename" to name, "md5" to md5(text), "url" to "/data/file?name=$name")
            })
        }
        server.route("/data/file") { call ->
            dataFiles(call.state)[call.str("name")] ?: throw ServerError(ERR_UNKNOWN_PATH, "no such file: ${call.str("name")}")
        }
    }
}
