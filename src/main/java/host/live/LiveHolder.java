/*
 * Starts the live plugin SDK behind a crash guard. A per-plugin counter in SharedPreferences is
 * raised before each init attempt and reset to zero only when the SDK reports that init finished,
 * so an attempt that kills the process leaves the count raised. canInitLive refuses a plugin once
 * that count reaches three, or when the settings list the plugin as blocked, and it reports which
 * check failed. On success, commerce is also started and the caller's callback gets true. A
 * refused plugin gets false at once.
 */
package host.live;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.android.liveplugin.api.ILiveHostContextParam;
import com.bytedance.android.openlive.ILiveInitCallback;
import com.bytedance.android.openliveplugin.LivePluginHelper;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.dp.DPSdkConfig;

import java.util.List;

import dl.AppConfig;
import sdk.core.internal.content.base.callback.LiveInitCallback;
import sdk.settings.SdkSettings;
import sdk.core.internal.content.base.stats.PluginLoadStats;
import sdk.util.Logger;

public final class LiveHolder {

    @NonNull
    public static final LiveHolder INSTANCE = new LiveHolder();
    /**
     * Set by initLiveSdk. The record and check methods skip their counter work while it is still
     * null.
     */
    public static SharedPreferences prefs;

    public final void initLiveSdk(@NonNull Context context, @Nullable LiveInitCallback callback, @NonNull ClassLoader classLoader,
            @NonNull final String pluginName) {
        Logger.i("LiveHolder", "init douyin login sdk and live sdk");
        // Opened before canInitLive so that the stored crash count can be read.
        prefs = context.getSharedPreferences("dp_live", Context.MODE_PRIVATE);
        if (!canInitLive(pluginName)) {
            Logger.w("LiveHolder", "live init not allowed! protected your app from crash!");
            if (callback != null) {
                callback.onPluginStateChanged(false);
            }
            return;
        }
        // crash count +1
        recordBeforeLiveInit(pluginName);
        // init dy login sdk
        DouYinSdkInit.getInstance().init();
        // init live sdk
        final DPSdkConfig.LiveConfig liveConfig = AppConfig.liveConfig;
        Plugin pluginLive = Zeus.getPlugin("com.byted.live");
        // The certificate path joins an assets scheme with the asset name from the config, the
        // same name AssetChecker looks for. The config's token provider is wrapped so that it fits
        // the SDK's host token interface.
        ILiveHostContextParam liveHostContextParam = new ILiveHostContextParam.Builder()
                .setAid(liveConfig.aid)
                .setContext((Application) context)
                .setGeneralAppId(liveConfig.generalAppId)
                .setTtSDKAppId(liveConfig.ttSDKAppId)
                .setTtSDKCertAssetsPath("assets:///" + liveConfig.ttSDKCertAssetsName)
                .setInjectionAuth(new TokenInjectionAuth(liveConfig.IDPLiveTokenInjectionAuth))
                .setIsDebug(AppConfig.debug)
                .setIsBoe(false)
                .setHostActionParam(new LiveHostActionParam())
                .setCjAppId(liveConfig.cjAppId)
                .setCjMerchantId(liveConfig.cjMerchantId)
                .setPartner(AppConfig.partner)
                .setPartnerSecret(AppConfig.partnerSecret)
                .setClientKey(liveConfig.clientKey)
                .setNativeLibraryDir(pluginLive.getNativeLibraryDir())
                .build();
        // The counter is cleared only here, after the live SDK finishes. Commerce init is tried
        // before the caller hears true.
        ILiveInitCallback liveInitCallback = new ILiveInitCallback() {
            @Override
            public final void onLiveInitFinish() { // 初始化完成
                Logger.i("LiveHolder", "live sdk init succeed");
                INSTANCE.initCommerce(); // 初始化电商能力
                // crash count clear
                INSTANCE.recordAfterLiveInit(pluginName);
                if (callback != null) {
                    callback.onPluginStateChanged(true);
                }
            }
        };
        LivePluginHelper.initLivePlugin(liveHostContextParam, liveInitCallback);
    }

    public final void recordBeforeLiveInit(String pluginName) {
        if (prefs != null) {
            // The key is LIVE_INIT followed by the plugin name, so plugin "demo" uses
            // "LIVE_INITdemo". A missing key counts as 0.
            int times = prefs.getInt("LIVE_INIT" + pluginName, 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("LIVE_INIT" + pluginName, ++times);
            Logger.d("LiveHolder", "beforeLiveInit count = " + times);
            // commit writes synchronously, so the raised count is stored before the risky init
            // starts and survives a crash during it.
            editor.commit();
        }
        PluginLoadStats.StatReporter.reportBeforeInit(pluginName);
    }

    public final void recordAfterLiveInit(String pluginName) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("LIVE_INIT" + pluginName, 0);
            Logger.d("LiveHolder", "afterLiveInit count = 0");
            editor.commit();
        }
        PluginLoadStats.StatReporter.reportAfterInit(pluginName);
    }

    public final void initCommerce() {
        Logger.i("LiveHolder", "try init commerce");
        try {
            // Exceptions are logged and not rethrown, so a commerce failure still lets the
            // finished live init be recorded.
            LivePluginHelper.initLiveCommerce();
        } catch (Exception e) {
            Logger.e("LiveHolder", "commerce init failed, msg = " + e.getMessage(), e);
        }
    }

    public final boolean canInitLive(String pluginName) {
        boolean notCrashTooMuch = true;
        int times = 0;
        if (prefs != null) {
            times = prefs.getInt("LIVE_INIT" + pluginName, 0);
            // Example: after three inits that started but never finished, the stored count is 3,
            // so the fourth launch is refused; counts 0 to 2 pass.
            if (times >= 3) {
                notCrashTooMuch = false;
            }
        }
        if (!notCrashTooMuch) {
            Logger.w("LiveHolder", "plugin " + pluginName + " crash count exceed 3, can not init live!");
        }
        boolean notInBlockList = true;
        List<String> lst = SdkSettings.getInstance().getLiveBlockList();
        if (lst.contains(pluginName)) {
            notInBlockList = false;
            Logger.w("LiveHolder", "plugin " + pluginName + " in block list, can not init live!");
        }
        boolean result = (notCrashTooMuch && notInBlockList);
        if (!result) {
            // Reason tag for a refusal: block_list when only the block list failed, crash when
            // only the counter failed, both otherwise.
            String checkResult = "both";
            if (notCrashTooMuch) {
                checkResult = "block_list";
            } else if (notInBlockList) {
                checkResult = "crash";
            }
            PluginLoadStats.StatReporter.reportCheck(pluginName, checkResult);
        }
        return result;
    }
}
