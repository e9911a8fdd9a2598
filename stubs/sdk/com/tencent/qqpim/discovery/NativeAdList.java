// Stand-in for the Tencent discovery ad SDK: the answer of a native ad request, ad models by type.
package com.tencent.qqpim.discovery;

import android.util.SparseArray;

import java.util.List;

public class NativeAdList extends Ad {
    private final SparseArray<List<AdDisplayModel>> ads;

    public NativeAdList(SparseArray<List<AdDisplayModel>> ads) {
        this.ads = ads;
    }

    public SparseArray<List<AdDisplayModel>> getAds() {
        return ads;
    }
}
