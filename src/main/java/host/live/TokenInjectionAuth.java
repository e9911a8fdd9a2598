/*
 * Adapts the DP SDK's token provider to the live host's token interface. Login state and token
 * reads are forwarded to the delegate, and each token is copied field by field between the two
 * token types, in both directions around an invalid-token refresh.
 */
package host.live;

import android.app.Activity;

import com.bytedance.android.livehostapi.platform.IHostTokenInjectionAuth;
import com.bytedance.android.livehostapi.platform.TokenInfo;
import com.bytedance.android.livehostapi.platform.TokenRefreshCallback;
import com.bytedance.sdk.dp.DPLiveTokenInfo;
import com.bytedance.sdk.dp.DPLiveTokenRefreshCallback;
import com.bytedance.sdk.dp.IDPLiveTokenInjectionAuth;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TokenInjectionAuth implements IHostTokenInjectionAuth {

    /**
     * Must be non-null, since every method calls it.
     */
    public IDPLiveTokenInjectionAuth delegate;

    public TokenInjectionAuth(IDPLiveTokenInjectionAuth delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isLogin() {
        return delegate.isLogin();
    }

    @Override
    public TokenInfo getTokenInfo() {
        DPLiveTokenInfo delegateInfo = delegate.getTokenInfo();
        // The delegate must return a non-null token, because its fields are read directly.
        return new TokenInfo(delegateInfo.name, delegateInfo.openId, delegateInfo.accessToken, delegateInfo.expireAt);
    }

    @Override
    public void onTokenInvalid(@Nullable TokenInfo tokenInfo, @NotNull final TokenRefreshCallback callback, @Nullable Activity activity, @Nullable Map<String, String> loadInfo) {
        DPLiveTokenInfo delegateInfo = null;
        if (tokenInfo != null) {
            // The DP constructor takes access token, open id, expiry and name in that order,
            // unlike TokenInfo, which takes the name first.
            delegateInfo = new DPLiveTokenInfo(tokenInfo.getAccessToken(), tokenInfo.getOpenId(), tokenInfo.getExpireAt(), tokenInfo.getName());
        }
        // The refreshed token is converted back to TokenInfo before it reaches the live SDK's
        // callback; a failure passes its error through unchanged.
        delegate.onTokenInvalid(delegateInfo, new DPLiveTokenRefreshCallback() {
            @Override
            public void onSuccess(DPLiveTokenInfo delegateInfo) {
                TokenInfo info = new TokenInfo(delegateInfo.name, delegateInfo.openId, delegateInfo.accessToken, delegateInfo.expireAt);
                callback.onSuccess(info);
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, activity, loadInfo);
    }
}
