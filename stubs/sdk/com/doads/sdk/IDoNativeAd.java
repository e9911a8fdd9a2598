// Stand-in for the DoAds SDK's native ad: show puts a placeholder (the word AD) into the container.
package com.doads.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import lib.ads.listener.AdEvent;
import lib.ads.listener.AdListener;

public interface IDoNativeAd {
    boolean show(Activity activity, ViewGroup container);

    /** Same, and the given listener also hears shown, clicked and closed. */
    boolean show(Activity activity, ViewGroup container, AdListener<AdEvent> listener);

    void onDestroy();
}
