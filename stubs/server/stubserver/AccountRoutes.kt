// Stands in for the backend's account paths: visitor sessions, WeChat login and binding, logout, cancel.
package stubserver

const val ERR_ACCOUNT_CANCELLED = -128
const val ERR_MUST_REREGISTER = -129
const val CANCEL_LOCK_MS = 7 * 24 * 3600 * 1000L

object AccountRoutes : Routes {
    override fun register(server: StubServer) {
        server.route("/visitor/login") { call ->
            val deviceId = call.str("device_id")
            val found = call.state.users.values.firstOrNull { it.deviceId == deviceId && !it.cancelled }
            val user = found ?: call.state.newUser("游客").also { it.deviceId = deviceId }
            session(call, user, found == null)
        }
        // A WeChat code names the WeChat account. A cancelled account's WeChat must ask for a
        // new account (re_register=1).
        server.route("/account/loginWechat") { call ->
            val wechat = call.str("code")
            val found = call.state.users.values.firstOrNull { it.wechat == wechat && !it.cancelled }
            if (found == null) checkCancelled(call, wechat)
            val user = found ?: call.state.newUser("微信用户").also { it.wechat = wechat; it.avatar = "" }
            user.barrel = call.int("barrel", user.barrel)
            newerReward(call, user)
            session(call, user, found == null)
        }
        // The visitor's account takes the WeChat account, unless that WeChat has its own.
        server.route("/visitor/bindWeChat") { call ->
            val visitor = call.user()
            val wechat = call.str("code")
            val owner = call.state.users.values.firstOrNull { it.wechat == wechat && !it.cancelled }
            if (owner == null) checkCancelled(call, wechat)
            if (owner == null && visitor.wechat == null) {
                visitor.wechat = wechat
                visitor.nickname = "微信用户"
            }
            val user = owner ?: visitor
            user.barrel = call.int("barrel", user.barrel)
            newerReward(call, user)
            session(call, user, false)
        }
        server.route("/account/logout") { call ->
            call.user()
            call.state.tokens.remove(call.token)
            ""
        }
        server.route("/account/cancel") { call ->
            val user = call.user()
            if (user.cancelled) throw ServerError(ERR_ACCOUNT_CANCELLED, "账号已注销")
            user.cancelled = true
            user.data["cancelled_at"] = call.state.now()
            call.state.tokens.values.removeAll { it == user.memberId }
            ""
        }
    }

    /** A WeChat whose account was cancelled under 7 days ago cannot sign in; later it must re-register. */
    private fun checkCancelled(call: Call, wechat: String) {
        val cancelledAt = call.state.users.values.filter { it.wechat == wechat && it.cancelled }
            .maxOfOrNull { it.data["cancelled_at"] as Long } ?: return
        if (call.state.now() - cancelledAt < CANCEL_LOCK_MS) throw ServerError(ERR_ACCOUNT_CANCELLED, "账号已注销，7天内无法再次注册和绑定")
        if (call.int("re_register") != 1) throw ServerError(ERR_MUST_REREGISTER, "账号已注销，需重新注册")
    }

    /** The new-user reward that /app/start advertises: paid at the first WeChat login of a user with no coin record. */
    private fun newerReward(call: Call, user: User) {
        if (user.coinLog.isEmpty()) user.earn("新人红包", NEWER_REWARD, call.state.now())
    }

    private fun session(call: Call, user: User, isRegister: Boolean) = mapOf(
        "token" to call.state.newToken(user),
        "nickname" to user.nickname,
        "avatar" to user.avatar,
        "is_register" to isRegister,
        "member_id" to user.memberId,
        "barrel" to user.barrel
    )
}
