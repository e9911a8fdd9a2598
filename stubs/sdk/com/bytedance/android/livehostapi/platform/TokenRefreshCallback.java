// Stand-in for the Douyin live SDK host API: answer to a token refresh.
package com.bytedance.android.livehostapi.platform;

public interface TokenRefreshCallback {
    void onSuccess(TokenInfo info);

    void onFailed(Throwable error);
}
