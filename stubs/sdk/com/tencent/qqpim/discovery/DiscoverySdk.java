// Stand-in for the Tencent discovery ad SDK: its entry point. Reports are logged, never sent.
package com.tencent.qqpim.discovery;

import android.util.Log;

import com.tencent.qqpim.discovery.internal.protocol.GDTSDKReportItem;

public final class DiscoverySdk {
    private static final DiscoverySdk INSTANCE = new DiscoverySdk();

    public static DiscoverySdk getInstance() {
        return INSTANCE;
    }

    public void reportGDTSDK(GDTSDKReportItem item) {
        Log.d("DiscoverySdk", "report positionId=" + item.positionId + " state=" + item.reportState + " success=" + item.isSuccess);
    }
}
