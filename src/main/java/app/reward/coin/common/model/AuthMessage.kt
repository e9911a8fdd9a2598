package app.reward.coin.common.model

/** The server's answer to a refused real-name check. */
class AuthMessage(val code: Int, val msg: String)
