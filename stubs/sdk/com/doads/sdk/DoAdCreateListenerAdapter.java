// Stand-in for the DoAds SDK's ad listener adapter: empty defaults for each event an ad reports.
package com.doads.sdk;

public class DoAdCreateListenerAdapter<T> {
    public void onAdCreateSucc(T ad) {}

    public void onAdCreateFailed(int code, Object message) {}

    public void onAdImpressed() {}

    public void onAdClicked() {}

    /** Reward videos only: the video was watched to its end. */
    public void onRewardVerified() {}

    public void onAdClosed() {}
}
