package lib.tools.android.screen

import android.view.Gravity
import com.rallebex.lib.app_proxy.app.AppProxy

object ScreenUtils {
    fun screenWidth(): Float = AppProxy.getContext().resources.displayMetrics.widthPixels.toFloat()

    /** Bottom sheets sit at the bottom of the screen. */
    fun getGravity(): Int = Gravity.BOTTOM
}
