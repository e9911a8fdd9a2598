// Stand-in for the DoAds SDK's interstitial: show fills the container (or the window) with a placeholder.
package com.doads.sdk;

import android.app.Activity;
import android.view.ViewGroup;

public interface IDoInterstitialAd {
    /** A null container means the activity's whole window. */
    boolean show(Activity activity, ViewGroup container);

    void onDestroy();
}
