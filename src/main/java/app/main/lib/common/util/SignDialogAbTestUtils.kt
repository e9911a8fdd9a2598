package app.main.lib.common.util

import com.rallebex.lib.app_proxy.utils.LogUtil

/** Picks the sign calendar's reminder box default from the server switch, else the A/B value. */
object SignDialogAbTestUtils {

    /**
     * [server] 1 ticks the box ([checked]), 0 mirrors the calendar ([mirror]); any other value
     * (unset) leaves it to the A/B value [abTest].
     */
    fun setupDefaultChecked(name: String, abTest: Boolean, server: Int, checked: () -> Unit, mirror: () -> Unit) {
        val on = when (server) {
            1 -> true
            0 -> false
            else -> abTest
        }
        LogUtil.log("SignDialogAbTest", "$name: server=$server abTest=$abTest -> $on")
        if (on) checked() else mirror()
    }
}
