// Stand-in for the Tencent TMSDK coin module: apps installed in the last days. The stand-in's ads
// install nothing, so it lists the apps the device itself installed since midnight `days` days ago
// (not the system's or this app), as installed (status 2) with their package name in appName.
package com.tmsdk.module.coin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class AppRetainUtil {
    private AppRetainUtil() {
    }

    public static List<AppRetainModel> getLastNDAYList(int days) {
        Context context = TMSDKContext.getApplicationContext();
        Calendar since = Calendar.getInstance();
        since.set(Calendar.HOUR_OF_DAY, 0);
        since.set(Calendar.MINUTE, 0);
        since.set(Calendar.SECOND, 0);
        since.set(Calendar.MILLISECOND, 0);
        since.add(Calendar.DAY_OF_MONTH, -days);
        List<AppRetainModel> apps = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            boolean system = info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (!system && !info.packageName.equals(context.getPackageName()) && info.firstInstallTime >= since.getTimeInMillis()) {
                AppRetainModel app = new AppRetainModel();
                app.status = 2;
                app.appName = info.packageName;
                apps.add(app);
            }
        }
        return apps;
    }
}
