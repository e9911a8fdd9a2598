// Stand-in for the Tencent TMSDK coin module: an app installed through an ad.
package com.tmsdk.module.coin;

public class AppRetainModel {
    public int status;
    public String apkInstallPath;
    public String appName;
}
