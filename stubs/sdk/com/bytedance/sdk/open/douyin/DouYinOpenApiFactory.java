// Stand-in for the Douyin open SDK: its init, which keeps the settings.
package com.bytedance.sdk.open.douyin;

public final class DouYinOpenApiFactory {
    private static DouYinOpenConfig config;

    private DouYinOpenApiFactory() {
    }

    public static boolean init(DouYinOpenConfig openConfig) {
        config = openConfig;
        return openConfig != null;
    }
}
