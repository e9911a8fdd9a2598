// Stand-in for the Pangle ad SDK's manager: makes ad loaders and answers plugin registrations
// (the plugin's classes are already in the app, so a registration is answered "loaded" at once).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    TTAdManager() {}

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The lowest version the app's callers accept. */
    public String getSDKVersion() {
        return "3.9.0.0";
    }

    /** 1000 means the plugin is loaded, with the class loader its classes come from. */
    public void register(Object plugin) {
        if (plugin instanceof TTPluginListener) {
            TTPluginListener listener = (TTPluginListener) plugin;
            MAIN.post(() -> listener.onPluginListener(1000, listener.getClass().getClassLoader(), null, null));
        }
    }
}
