// Stand-in for the XTabLayout library (com.androidkun): a tab strip; the first commit only binds it
// from a layout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class XTabLayout extends HorizontalScrollView {
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
