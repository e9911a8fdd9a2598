// Stand-in for the Tencent discovery ad SDK: callbacks of an ad request and of its ads.
package com.tencent.qqpim.discovery;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, int errorCode);

    void onAdShow(AdDisplayModel model);

    void onAdClicked(AdDisplayModel model);

    void onAdClose(AdDisplayModel model);
}
