package lib.helper.app.device

import com.rallebex.lib.app_proxy.app.AppProxy

/** The screen's size in pixels. */
object ScreenSize {
    fun width(): Int = AppProxy.getContext().resources.displayMetrics.widthPixels

    fun height(): Int = AppProxy.getContext().resources.displayMetrics.heightPixels
}
