/*
 * Button that draws an expanding, fading ring over its content. Each onDraw paints a circle in the
 * guide colour at the centre and grows the radius by 6 px. Alpha fades from 150 toward 0 as the
 * radius nears half the width, and the next frame is scheduled 10 ms later.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.lanrenor.lib_coin.R

class GuideClickButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    /**
     * Created lazily on first use, after init has read guideColor from the guideColor attribute.
     */
    val paint by lazy {  Paint().apply {
        color = guideColor
        alpha = ALPHA_INIT
        this.isAntiAlias = true
    }}
    val guideColor: Int
    private var centerX = 0f
    private var centerY = 0f
    private var mWidth = 0
    private var mHeight = 0

    private var mRadius = 0f
    private var guideAlpha = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuideClickButton)
        guideColor = typedArray.getColor(R.styleable.GuideClickButton_guideColor, Color.parseColor("#FFA500"))
        typedArray.recycle()
        guideAlpha = 100
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle(centerX, centerY, mRadius, paint)

        mRadius += 6f

        // With width 200, a radius of 60 gives percent 0.6 and alpha 60; once the diameter exceeds
        // the width, the radius restarts at 0.
        val percent = mRadius / (0.5f * width)
        guideAlpha = (ALPHA_INIT - ALPHA_INIT * percent).toInt()
        if (guideAlpha <= 0) {
            guideAlpha = 0
        }
        paint.alpha = guideAlpha
        if (mRadius * 2 > mWidth) {
            mRadius = 0f
            guideAlpha = ALPHA_INIT
        }
        // The redraw keeps rescheduling itself and has no stop condition.
        postInvalidateDelayed(10)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h

        centerX = w * 1f / 2
        centerY = h * 1f / 2
    }

    companion object {
        const val ALPHA_INIT = 150
    }
}
