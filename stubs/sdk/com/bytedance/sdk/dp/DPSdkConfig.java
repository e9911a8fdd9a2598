// Stand-in for the DP content SDK's settings; the app keeps its live settings in LiveConfig.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public String appId;

    public static class LiveConfig {
        public int aid;
        public String generalAppId;
        public String ttSDKAppId;
        public String ttSDKCertAssetsName;
        public String cjAppId;
        public String cjMerchantId;
        public String clientKey;
        public boolean mIsAndroidX;
        public IDPLiveTokenInjectionAuth IDPLiveTokenInjectionAuth;
    }
}
