// Stand-in for the Tencent TMSDK coin module: what an ad request asks for (position or business, extras).
package com.tmsdk.module.coin;

import android.os.Bundle;

public class AdConfig {
    final int positionId;
    final Bundle extras;

    public enum BUSINESS {
        COIN_DOWNLOAD_APP_AD, COIN_VIDEO_EXIT, COIN_CARD_GIVE, COIN_FEED_EXIT, COIN_SCROLL_EXIT,
        COIN_BANNER_EXIT, COIN_TIPS_EXIT, COIN_SPLASH_EXIT
    }

    public enum AD_KEY {
        AD_NUM, AD_CHANNEL_NO
    }

    public AdConfig(int positionId, Bundle extras) {
        this.positionId = positionId;
        this.extras = extras;
    }

    public AdConfig(BUSINESS business, String subPosition, Bundle extras) {
        this(business.ordinal(), extras);
    }
}
