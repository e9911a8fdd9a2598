// Stand-in for the GDT ad SDK's express native ad: its view is a placeholder block with the word AD.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeExpressADData2 {
    private final TextView view;

    NativeExpressADData2(Context context, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? (int) (widthDp * density) : -1, heightDp > 0 ? (int) (heightDp * density) : -2));
    }

    public View getAdView() {
        return view;
    }

    /** The placeholder is drawn as it is; nothing to lay out. */
    public void render() {}
}
