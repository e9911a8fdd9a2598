// Stand-in for the DoAds mediation SDK's entry point: every load succeeds at once on the main
// thread with a placeholder ad, except for an empty placement id, which has no ad (a failure, as
// a real SDK reports a placement without fill); there is no network and no real mediation.
package com.doads.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class DoAdsSdk {
    /** The failure code of a load without an ad. */
    public static final int NO_FILL = 20001;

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
        if (noFill(id, listener)) return;
        StandInAd ad = new StandInAd(listener, heightDp);
        MAIN.post(() -> listener.onAdCreateSucc(ad));
    }

    public static void loadInterstitial(Activity activity, String id, String scene,
                                        DoAdCreateListenerAdapter<IDoInterstitialAd> listener) {
        if (noFill(id, listener)) return;
        StandInAd ad = new StandInAd(listener, 0);
        MAIN.post(() -> listener.onAdCreateSucc(ad));
    }

    public static void loadRewardVideo(Activity activity, String id, String scene,
                                       DoAdCreateListenerAdapter<IDoRewardAd> listener) {
        if (noFill(id, listener)) return;
        StandInAd ad = new StandInAd(listener, 0);
        MAIN.post(() -> listener.onAdCreateSucc(ad));
    }

    private static boolean noFill(String id, DoAdCreateListenerAdapter<?> listener) {
        if (id != null && !id.isEmpty()) return false;
        MAIN.post(() -> listener.onAdCreateFailed(NO_FILL, "no ad for this placement"));
        return true;
    }
}
