// Stand-in for the DoAds SDK's reward video: show covers the window with a placeholder, the "video"
// ends at once (reward verified) and the close mark closes it.
package com.doads.sdk;

import android.app.Activity;

public interface IDoRewardAd {
    boolean show(Activity activity);

    /** The winning bid; the stand-in has none (null). */
    Integer getPrice();
}
