// Stand-in for the DP content SDK's token refresh callback.
package com.bytedance.sdk.dp;

public interface DPLiveTokenRefreshCallback {
    void onSuccess(DPLiveTokenInfo info);

    void onFailed(Throwable error);
}
