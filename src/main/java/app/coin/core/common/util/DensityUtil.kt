package app.coin.core.common.util

import android.content.Context
import android.graphics.Rect
import android.view.View

/** Display sizes and dp conversion. */
object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The status bar height in pixels; 0 without a context. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int = systemDimen(context, "navigation_bar_height")

    /** True while some part of [view] lies on the screen. */
    @JvmStatic
    fun isVisibleInScreen(context: Context, view: View, scrollY: Int): Boolean {
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) && rect.top < getScreenHeight(context)
    }

    private fun systemDimen(context: Context?, name: String): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
