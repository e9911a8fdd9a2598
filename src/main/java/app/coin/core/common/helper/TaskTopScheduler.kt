package app.coin.core.common.helper

import com.rallebex.lib.app_proxy.utils.LogUtil

/**
 * Picks one of an A/B test's two branches: the server config decides when it sets 1 (branch a) or
 * 0 (branch b); when it is unset (-1) the A/B answer does.
 */
object TaskTopScheduler {
    fun dispatch(name: String, abValue: Boolean, configValue: Int, a: () -> Unit, b: () -> Unit) {
        val first = when (configValue) {
            1 -> true
            0 -> false
            else -> abValue
        }
        LogUtil.log("TaskTopScheduler", "$name: ${if (first) "a" else "b"}")
        if (first) a() else b()
    }
}
