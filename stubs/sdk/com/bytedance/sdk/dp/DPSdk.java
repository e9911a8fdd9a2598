// Stand-in for the DP content SDK's start: it keeps the host's config and fills the live settings
// (aid, client key, cert name) from the host's settings file in its assets, for the live plugin.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import dl.AppConfig;

public final class DPSdk {
    private DPSdk() {
    }

    public static void init(Context context, String settingFile, DPSdkConfig config) {
        AppConfig.sdkConfig = config;
        try (InputStream in = context.getAssets().open(settingFile)) {
            JSONObject live = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("live");
            if (live != null) {
                DPSdkConfig.LiveConfig liveConfig = new DPSdkConfig.LiveConfig();
                liveConfig.aid = live.optInt("aid");
                liveConfig.clientKey = live.optString("client_key");
                liveConfig.ttSDKCertAssetsName = live.optString("cert_name");
                AppConfig.liveConfig = liveConfig;
            }
        } catch (Exception e) {
            Log.w("DPSdk", "no settings in " + settingFile, e);
        }
    }
}
