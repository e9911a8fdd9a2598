package lib.coin.core.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** A drawable that draws [wrapped] in its own bounds. */
open class DrawableWrapper(private val wrapped: Drawable) : Drawable() {
    override fun draw(canvas: Canvas) = wrapped.draw(canvas)

    override fun onBoundsChange(bounds: Rect) {
        wrapped.bounds = bounds
    }

    override fun setAlpha(alpha: Int) {
        wrapped.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        wrapped.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = wrapped.opacity

    override fun getIntrinsicWidth(): Int = wrapped.intrinsicWidth

    override fun getIntrinsicHeight(): Int = wrapped.intrinsicHeight
}
