package app.coin.core.data.scene

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lanrenor.lib_coin.account.redpackage.RedPackageActivity

/** Opens the app's screens, and masks user names for display. */
object SceneLauncher {
    /** Starts [clazz]; a context that is not an activity starts it in a new task. */
    @JvmStatic
    fun launch(context: Context, clazz: Class<*>) {
        val intent = Intent(context, clazz)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    inline fun <reified T : Activity> launch(context: Context) = launch(context, T::class.java)

    @JvmStatic
    fun openRedPackageActivity(context: Context) = launch(context, RedPackageActivity::class.java)

    /** Keeps the first and last character of [name] and stars the rest ("张*三", "李*"). */
    @JvmStatic
    fun maskName(name: String): String = when (name.length) {
        0 -> name
        1, 2 -> name.first() + "*"
        else -> name.first() + "*".repeat(name.length - 2) + name.last()
    }
}
