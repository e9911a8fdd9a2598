package com.lanrenor.lib_coin.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame around a dialog's native ad: a coloured border with the ad's own container inside.
 */
public class RainbowContainer extends FrameLayout {
    private final FrameLayout nativeAdContainer;

    public RainbowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int border = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        setPadding(border, border, border, border);
        setBackgroundColor(Color.rgb(255, 120, 60));
        nativeAdContainer = new FrameLayout(context);
        nativeAdContainer.setBackgroundColor(Color.WHITE);
        addView(nativeAdContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Where the native ad goes. */
    public ViewGroup getNativeAdContainer() {
        return nativeAdContainer;
    }
}
