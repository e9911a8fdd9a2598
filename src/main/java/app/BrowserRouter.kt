package app

import android.content.Context
import android.content.Intent

/** After a plain (non-guest) WeChat login the app starts again from its entry screen. */
object BrowserRouter {
    fun getRouter() = this

    fun navigate(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
