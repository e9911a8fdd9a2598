// Stand-in for the TZ Coral SDK: loads download-task ads. It gives `count` placeholder ads at once
// on the main thread; no network.
package com.tz.sdk.core.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ADLoader {
    private int count = 1;

    public ADLoader(Context context) {
    }

    public ADLoader get(ADType type) {
        return this;
    }

    public ADLoader from(ADSource source) {
        return this;
    }

    public ADLoader count(int count) {
        this.count = count;
        return this;
    }

    public ADLoader reward(boolean reward) {
        return this;
    }

    public ADLoader with(Map<String, Object> extra) {
        return this;
    }

    public void load(final IADLoaderListener<CoralAD> listener) {
        final int n = count;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<CoralAD> ads = new ArrayList<>();
                for (int i = 0; i < n; i++) {
                    ads.add(new CoralAD(listener));
                }
                listener.onAdLoaded(ads);
            }
        });
    }
}
