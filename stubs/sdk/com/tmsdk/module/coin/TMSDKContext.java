// Stand-in for the Tencent TMSDK: the application context the SDK runs in.
package com.tmsdk.module.coin;

import android.app.ActivityThread;
import android.content.Context;

public final class TMSDKContext {
    private TMSDKContext() {
    }

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
