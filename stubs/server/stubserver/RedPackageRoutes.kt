// Stands in for the backend's new-user red packet: money that stays frozen until the user has watched
// enough reward videos; the last one turns all of it into coins.
package stubserver

/** The red packet, in fen. */
const val RED_PACKET_FEN = 8800L
const val THAW_STEPS = 4

/** Coins per fen, as the earn page reckons cash (10000 coins to the yuan). */
const val COINS_PER_FEN = 100L
const val ERR_THAWED = 5001

object RedPackageRoutes : Routes {
    fun thaws(user: User) = user.data["red_package_thaws"] as Int? ?: 0

    /** The fen still frozen: all of it until the last thaw. */
    fun frozen(user: User) = if (thaws(user) < THAW_STEPS) RED_PACKET_FEN else 0L

    private fun info(user: User, coin: Long) =
        mapOf("money" to RED_PACKET_FEN, "progress" to thaws(user) * 100f / THAW_STEPS, "coin" to coin)

    override fun register(server: StubServer) {
        server.route("/redPackage/info") { call -> info(call.user(), 0) }
        server.route("/redPackage/thaw") { call ->
            val user = call.user()
            val done = thaws(user) + 1
            if (done > THAW_STEPS) throw ServerError(ERR_THAWED, "红包已解冻")
            user.data["red_package_thaws"] = done
            val coin = if (done == THAW_STEPS) RED_PACKET_FEN * COINS_PER_FEN else 0L
            if (coin > 0) user.earn("红包解冻", coin, call.state.now())
            info(user, coin)
        }
    }
}
