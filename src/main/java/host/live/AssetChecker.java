/*
 * Runs only in debug builds. It checks that the top-level assets contain an .msext file and the
 * certificate named in the live config, and that a client key is set. Each gap is added to one
 * message, which is shown as a short toast and logged.
 */
package host.live;

import android.content.res.AssetManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import dl.AppConfig;
import sdk.global.AppContextHolder;
import sdk.util.Logger;

public final class AssetChecker {

    @NonNull
    public static final AssetChecker INSTANCE = new AssetChecker();

    public final void checkRequiredAssets() {
        if (!AppConfig.debug) {
            return;
        }
        StringBuilder msg = new StringBuilder("");
        try {
            AssetManager am = AppContextHolder.getContext().getAssets();
            // Lists only the top level of assets, so files inside subfolders are not found.
            String[] assets = am.list("");
            boolean foundMsext = false;
            boolean foundCert = false;
            for (String assetName : assets) {
                if (assetName.endsWith(".msext")) {
                    foundMsext = true;
                    continue;
                }
                if (assetName.equals(AppConfig.liveConfig.ttSDKCertAssetsName)) {
                    foundCert = true;
                    continue;
                }
            }
            if (!foundMsext) {
                msg.append("缺少mssdk鉴权文件;");
            }
            if (!foundCert) {
                msg.append("缺少ttsdk鉴权文件;");
            }
            if (AppConfig.liveConfig.clientKey == null || AppConfig.liveConfig.clientKey.isEmpty()) {
                msg.append("缺少clientkey参数;");
            }
            // The message is non-empty only when at least one check failed, so a complete setup
            // shows nothing.
            if (msg.length() != 0) {
                msg.append("请联系技术支持~");
                Toast.makeText(AppContextHolder.getContext(), msg.toString(), Toast.LENGTH_SHORT).show();
                Logger.d(msg.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
