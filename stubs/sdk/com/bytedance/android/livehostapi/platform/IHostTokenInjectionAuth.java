// Stand-in for the Douyin live SDK host API: the host's Douyin login state and token.
package com.bytedance.android.livehostapi.platform;

import android.app.Activity;

import java.util.Map;

public interface IHostTokenInjectionAuth {
    boolean isLogin();

    TokenInfo getTokenInfo();

    void onTokenInvalid(TokenInfo tokenInfo, TokenRefreshCallback callback, Activity activity, Map<String, String> loadInfo);
}
