// Stand-in for the Douyin live plugin API: what the host tells the live SDK at init.
package com.bytedance.android.liveplugin.api;

import android.app.Application;

import com.bytedance.android.livehostapi.platform.IHostTokenInjectionAuth;

public class ILiveHostContextParam {
    final Application context;
    final IHostTokenInjectionAuth injectionAuth;
    final ILiveHostActionParam hostActionParam;

    ILiveHostContextParam(Builder builder) {
        context = builder.context;
        injectionAuth = builder.injectionAuth;
        hostActionParam = builder.hostActionParam;
    }

    public static class Builder {
        private Application context;
        private IHostTokenInjectionAuth injectionAuth;
        private ILiveHostActionParam hostActionParam;

        public Builder setAid(int aid) {
            return this;
        }

        public Builder setContext(Application context) {
            this.context = context;
            return this;
        }

        public Builder setGeneralAppId(String generalAppId) {
            return this;
        }

        public Builder setTtSDKAppId(String ttSDKAppId) {
            return this;
        }

        public Builder setTtSDKCertAssetsPath(String path) {
            return this;
        }

        public Builder setInjectionAuth(IHostTokenInjectionAuth injectionAuth) {
            this.injectionAuth = injectionAuth;
            return this;
        }

        public Builder setIsDebug(boolean debug) {
            return this;
        }

        public Builder setIsBoe(boolean boe) {
            return this;
        }

        public Builder setHostActionParam(ILiveHostActionParam hostActionParam) {
            this.hostActionParam = hostActionParam;
            return this;
        }

        public Builder setCjAppId(String cjAppId) {
            return this;
        }

        public Builder setCjMerchantId(String cjMerchantId) {
            return this;
        }

        public Builder setPartner(String partner) {
            return this;
        }

        public Builder setPartnerSecret(String partnerSecret) {
            return this;
        }

        public Builder setClientKey(String clientKey) {
            return this;
        }

        public Builder setNativeLibraryDir(String dir) {
            return this;
        }

        public ILiveHostContextParam build() {
            return new ILiveHostContextParam(this);
        }
    }
}
