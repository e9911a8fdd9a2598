package app.coin.core.common.config

import app.config.UiDispatcher

/** Runs work on the main thread. */
object MainHandler {
    fun post(action: () -> Unit) = UiDispatcher.post(action)
}
