// Stand-in for the TZ Coral SDK: the view that holds a Coral ad. It reports the ad shown when it gets
// it and a click on itself as the ad's click; empty, it shows a plain "AD" placeholder.
package com.tz.sdk.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tz.sdk.coral.ad.CoralAD;

public class ADContainer extends FrameLayout {

    public ADContainer(Context context) {
        super(context);
    }

    public ADContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdModel(final CoralAD ad) {
        if (getChildCount() == 0) {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("AD");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(0xFF455A64);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (ad == null || ad.getListener() == null) {
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.getListener().onAdClicked(ad);
            }
        });
        ad.getListener().onAdShow(ad);
    }
}
