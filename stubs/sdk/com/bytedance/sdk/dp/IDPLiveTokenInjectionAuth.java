// Stand-in for the DP content SDK's login provider interface (the host app implements it).
package com.bytedance.sdk.dp;

import android.app.Activity;

import java.util.Map;

public interface IDPLiveTokenInjectionAuth {
    boolean isLogin();

    DPLiveTokenInfo getTokenInfo();

    void onTokenInvalid(DPLiveTokenInfo info, DPLiveTokenRefreshCallback callback, Activity activity,
                        Map<String, String> loadInfo);
}
