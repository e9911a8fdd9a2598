// Stand-in for the TZ Coral SDK: its logger.
package com.tz.sdk.core.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String tag, String msg, boolean upload) {
        Log.e(tag, msg);
    }
}
