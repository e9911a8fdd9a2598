package host.live;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import sdk.global.AppConfig;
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
            int code = LEAST_VERSION.compareTo(sdkVersion);
            if (code > 0) {
                Toast.makeText(AppContextHolder.getContext(), "穿山甲版本过低，请升级至3.9.0.0或更高版本", Toast.LENGTH_LONG).show();
            }
            // The version is logged whether or not the check passed.
            Logger.i("VersionChecker", "openadsdk version: " + sdkVersion);
        } catch (Throwable e) {
            Logger.e("VersionChecker", "checkOpenAdSdkVersion: ", e);
        }

    }
}
