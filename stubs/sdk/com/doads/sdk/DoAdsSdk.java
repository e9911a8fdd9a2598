// Stand-in for the DoAds mediation SDK's entry point: every load succeeds at once on the main
// thread with a placeholder ad; there is no network and no real mediation.
package com.doads.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class DoAdsSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DoAdsSdk() {}

    /** Ads are always on in the stand-in. */
    public static boolean enable() {
        return true;
    }

    /** The Pangle network inside the mediation counts as started. */
    public static boolean isTtInited() {
        return true;
    }

    /** The two trailing ints the callers pass (always 0) change nothing here. */
    public static void loadNative(Activity activity, String id, String scene, int widthDp, int heightDp,
                                  int extra1, int extra2, DoAdCreateListenerAdapter<IDoNativeAd> listener) {
        StandInAd ad = new StandInAd(listener, heightDp);
        MAIN.post(() -> listener.onAdCreateSucc(ad));
    }

    public static void loadInterstitial(Activity activity, String id, String scene,
                                        DoAdCreateListenerAdapter<IDoInterstitialAd> listener) {
        StandInAd ad = new StandInAd(listener, 0);
        MAIN.post(() -> listener.onAdCreateSucc(ad));
    }

    public static void loadRewardVideo(Activity activity, String id, String scene,
                                       DoAdCreateListenerAdapter<IDoRewardAd> listener) {
        StandInAd ad = new StandInAd(listener, 0);
        MAIN.post(() -> listener.onAdCreateSucc(ad));
    }
}
