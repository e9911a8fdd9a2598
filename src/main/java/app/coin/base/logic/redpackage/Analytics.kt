package app.coin.base.logic.redpackage

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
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

        /** Shows [title] and [desc] as a long toast. */
        @JvmStatic
        fun showTip(context: Context, title: String, desc: CharSequence) {
            Toast.makeText(context.applicationContext, TextUtils.concat(title, "：", desc), Toast.LENGTH_LONG).show()
        }
    }
}
