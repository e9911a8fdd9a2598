// Stand-in for the TZ Coral SDK: callbacks of loaded ads and of their download stages.
package com.tz.sdk.core.loader;

import com.tz.sdk.core.ad.ADError;

import java.util.List;

public interface IADLoaderListener<T> {
    void onAdLoaded(List<T> ads);

    boolean onAdClicked(T ad);

    boolean onAdShow(T ad);

    void onAdFailed(ADError error);

    boolean onAppDownloading(T ad, String url);

    boolean onAppDownloaded(T ad, String url, String path);

    boolean onAppActivated(T ad, String url, String packageName);

    boolean onAppInstalled(T ad, String path, String packageName);
}
