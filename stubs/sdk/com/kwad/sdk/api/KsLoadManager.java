// Stand-in for the Kuaishou ad SDK's loader: native requests are filled at once on the main
// thread; a content page is handed out at once.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class KsLoadManager {
    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    KsLoadManager() {}

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        List<KsNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.adNum); i++) {
            ads.add(new KsNativeAd());
        }
        MAIN.post(() -> listener.onNativeAdLoad(ads));
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }
}
