// Stand-in for the Tencent TMSDK coin module: resolves an AdConfig to its ad position (no server).
package com.tmsdk.module.coin;

public final class AdConfigManager {
    private AdConfigManager() {
    }

    public static AdRequestData getSimplePositionAdConfig(AdConfig config) {
        AdRequestData data = new AdRequestData();
        data.positionId = config.positionId;
        return data;
    }
}
