// Stand-in for the DoAds SDK's size helper.
package com.doads.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DimenUtils {
    private DimenUtils() {}

    /** The screen width in dp less the given margin (dp). */
    public static int getAdWidthDp(int marginDp) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density) - marginDp;
    }
}
