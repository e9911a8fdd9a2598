// Stand-in for the TZ Coral SDK: the ad engine. It starts at once (nothing to fetch).
package com.tz.sdk.core.engine;

import android.content.Context;

public final class ADEngine {
    private static ADEngine instance;

    private ADEngine() {
    }

    public static synchronized ADEngine getInstance(Context context) {
        if (instance == null) {
            instance = new ADEngine();
        }
        return instance;
    }

    public void start(ADEngineConfig config, IADEngineState state) {
        state.onStarting();
        state.onStarted();
    }
}
