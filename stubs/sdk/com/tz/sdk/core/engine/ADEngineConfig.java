// Stand-in for the TZ Coral SDK: the engine settings (app key, secret, channel, source).
package com.tz.sdk.core.engine;

import android.content.Context;

import com.tz.sdk.core.ad.ADSource;

public class ADEngineConfig {
    final ADSource source;

    ADEngineConfig(Builder builder) {
        source = builder.source;
    }

    public static class Builder {
        private ADSource source;

        public Builder(Context context) {
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public Builder appChannel(String appChannel) {
            return this;
        }

        public Builder log(boolean log) {
            return this;
        }

        public Builder verbose(boolean verbose) {
            return this;
        }

        public Builder forTest(boolean forTest) {
            return this;
        }

        public Builder source(ADSource source) {
            this.source = source;
            return this;
        }

        public ADEngineConfig build() {
            return new ADEngineConfig(this);
        }
    }
}
