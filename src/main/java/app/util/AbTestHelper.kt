package app.util

import com.rallebex.lib.app_proxy.utils.LogUtil

/**
 * Picks the side of an A/B test: [first] when the A/B switch [enabled] is on and the config's
 * group [group] is 1, else [second].
 */
object AbTestHelper {
    fun dispatch(name: String, enabled: Boolean, group: Int, first: () -> Unit, second: () -> Unit) {
        LogUtil.log("abtest", "$name enabled=$enabled group=$group")
        if (enabled && group == 1) first() else second()
    }
}
