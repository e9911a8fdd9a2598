/*
 * A NestedScrollView whose height is capped by the maxHeight attribute, which defaults to 100dp
 * converted to pixels.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.coin.core.common.util.DensityUtil
import com.lanrenor.lib_coin.R

class MaxHeightScrollView(context: Context, attributeSet: AttributeSet) : NestedScrollView(context, attributeSet) {

    private var maxHeight: Int = 0

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.max_height_nestedScrollView)
        maxHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.max_height_nestedScrollView_maxHeight, DensityUtil.dp2px(context, 100f))
        obtainStyledAttributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced by AT_MOST maxHeight, so the view can be shorter
        // than the cap but never taller, whatever height the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}
