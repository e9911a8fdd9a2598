// Stand-in for the TZ Coral SDK: its event reporter. Events are logged, never sent.
package com.tz.sdk.core.report;

import android.util.Log;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.core.ad.ADEvent;

public final class ReporterEngine {
    private static final ReporterEngine INSTANCE = new ReporterEngine();

    public static ReporterEngine get() {
        return INSTANCE;
    }

    public void onAdEvent(ADEvent event, CoralAD ad) {
        Log.d("ReporterEngine", "ad event " + event);
    }
}
