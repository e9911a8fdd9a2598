// Stand-in for the DP content SDK's draw (full-screen video feed) settings.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    boolean hideClose;
    View.OnClickListener closeListener;
    IDPDrawListener listener;

    private DPWidgetDrawParams() {}

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    /** The stand-in's feed carries no ads, so the ad position changes nothing. */
    public DPWidgetDrawParams adOffset(int offset) {
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }

    /** The stand-in's feed carries no ads, so this listener hears nothing. */
    public DPWidgetDrawParams adListener(IDPAdListener listener) {
        return this;
    }
}
