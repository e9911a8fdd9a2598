// Stand-in for the Tencent discovery ad SDK: one report about an ad shown through a partner SDK.
package com.tencent.qqpim.discovery.internal.protocol;

public class GDTSDKReportItem {
    public long adPullTimestamp;
    public String gdtPositionId;
    public String appId;
    public String positionId;
    public String errMsg;
    public int reportState;
    public int ecpm;
    public int sdkType;
    public boolean isSuccess;
}
