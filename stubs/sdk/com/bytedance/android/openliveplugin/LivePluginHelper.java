// Stand-in for the Douyin live plugin: its init. The stand-in plugin has nothing to load, so init
// finishes at once; commerce needs no init.
package com.bytedance.android.openliveplugin;

import com.bytedance.android.liveplugin.api.ILiveHostContextParam;
import com.bytedance.android.openlive.ILiveInitCallback;

public final class LivePluginHelper {
    private LivePluginHelper() {
    }

    public static void initLivePlugin(ILiveHostContextParam param, ILiveInitCallback callback) {
        if (callback != null) {
            callback.onLiveInitFinish();
        }
    }

    public static void initLiveCommerce() {
    }
}
