package app.coin.core.helper

import android.content.Context
import com.lanrenor.lib_coin.widget.FloatingRedPackageView

/** The new user's red packet: a floating red packet over the screen that opens the red-packet page. */
object NewUserGuideHelper {
    /** True while the floating red packet is on screen; it clears itself when the packet goes. */
    @JvmStatic
    var isShowing = false

    /** The guide's callback, which the red-packet page tells about the reward. */
    @JvmStatic
    var callback: WithdrawDialogCallback? = null

    /** Shows the floating red packet once at a time, in [context]'s window. */
    @JvmStatic
    fun show(context: Context, callback: WithdrawDialogCallback) {
        this.callback = callback
        if (isShowing) return
        isShowing = true
        FloatingRedPackageView(context, null).apply { setFloatingRedPackageListener(callback) }.show()
    }
}
