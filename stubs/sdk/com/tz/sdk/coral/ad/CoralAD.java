// Stand-in for the TZ Coral (Shanhu) download-task ad SDK: one loaded ad. A stand-in ad is titled
// "AD" and points at no app and no download; it reports its show and clicks to the listener it was
// loaded for.
package com.tz.sdk.coral.ad;

import com.tz.sdk.core.loader.IADLoaderListener;

public class CoralAD {
    private final IADLoaderListener<CoralAD> listener;

    public CoralAD(IADLoaderListener<CoralAD> listener) {
        this.listener = listener;
    }

    public IADLoaderListener<CoralAD> getListener() {
        return listener;
    }

    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return "AD";
    }

    public String getIcon() {
        return null;
    }

    public String getDownloadUrl() {
        return null;
    }

    public String getPackageName() {
        return null;
    }
}
