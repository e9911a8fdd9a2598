package app.coin.base.logic.redpackage

import com.rallebex.lib.app_proxy.app.AppProxy
import com.tencent.bugly.crashreport.CrashReport

class Analytics private constructor() {
    /** Tags the crash reports with [key] = [value]. */
    fun addTags(key: String, value: String) {
        CrashReport.putUserData(AppProxy.getContext(), key, value)
    }

    companion object {
        @JvmField
        val instance = Analytics()
    }
}
