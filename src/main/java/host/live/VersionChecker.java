package host.live;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import dl.AppConfig;
import sdk.global.AppContextHolder;
import sdk.util.Logger;

/**
 * 检查穿山甲sdk版本
 */
public class VersionChecker {

    public static void check() {
        if (!AppConfig.debug) {
            return;
        }
        checkOpenAdSdkVersion();
    }

    public static void checkOpenAdSdkVersion() {
        try {
            // SDK Version检测
            String sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
            String LEAST_VERSION = "3.9.0.0";
            int code = compareVersion(LEAST_VERSION, sdkVersion);
            if (code > 0) {
                Toast.makeText(AppContextHolder.getContext(), "穿山甲版本过低，请升级至3.9.0.0或更高版本", Toast.LENGTH_LONG).show();
            }
            // The version is logged whether or not the check passed.
            Logger.i("VersionChecker", "openadsdk version: " + sdkVersion);
        } catch (Throwable e) {
            Logger.e("VersionChecker", "checkOpenAdSdkVersion: ", e);
        }

    }

    /** Compares dotted versions part by part as numbers ("3.10.0.0" is above "3.9.0.0"); a missing part counts as 0. */
    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
