/*
 * Manages loading and initialising a live-streaming plugin and tells waiting callers whether it
 * became usable. init checks the configuration, registers this object as a network callback and
 * starts prepareLive, which queues callers and starts tryLoadPlugin. tryLoadPlugin registers this
 * object with the ad SDK manager, whose plugin result comes back through onPluginListener. On
 * success loadPlugin passes the class loader to LiveHolder, whose listener sets available and
 * drains the queues through onPluginStateChanged. The loading, pluginLoaded and available flags
 * gate each step, and posted work runs on mainHandler's looper.
 */
package app.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.android.livesdkapi.TTLiveService;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.transform.ZeusTransformUtils;
import com.bytedance.sdk.dp.IDPWidgetFactory.ILiveEntranceCallback;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTPluginListener;

import host.live.AssetChecker;
import host.live.LiveHolder;
import host.live.VersionChecker;
import sdk.core.internal.content.base.meta.MetaDataReader;
import sdk.core.internal.content.base.stats.PluginEventStats;
import sdk.core.internal.content.base.stats.PluginLoadStats;
import sdk.core.internal.content.base.callback.LiveInitCallback;
import dl.AppConfig;
import sdk.global.AppContextHolder;
import app.coin.base.logic.redpackage.Analytics;
import sdk.core.internal.content.base.util.ErrorLogger;
import sdk.util.Logger;
import sdk.core.internal.content.base.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(21)
public final class LiveService extends ConnectivityManager.NetworkCallback
        implements LiveInitCallback, TTPluginListener {

    /**
     * Starts as the global holder's context and is replaced by the context passed to init.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext = AppContextHolder.getContext();
    @NonNull
    public static final LiveService INSTANCE = new LiveService();

    /**
     * Set only through setAvailable from the listener built in loadPlugin; once true, prepareLive
     * and requestEntranceView answer at once.
     */
    public boolean available = false;
    public long loadStartTime;
    /**
     * Counts register attempts; nothing in this class resets it, so tryLoadPlugin stops after
     * five.
     */
    public int retryCount;
    /**
     * Created in init; onAvailable and onPluginListener post to it, so it must exist before the
     * network callback and plugin listener are registered.
     */
    public Handler mainHandler;
    public boolean enabled = true;

    public boolean pluginLoaded = false;
    /**
     * True from registration in tryLoadPlugin until a result arrives in onPluginListener or
     * loadPlugin, and blocks a second concurrent registration.
     */
    public boolean loading = false;
    /**
     * Held weakly, so a callback whose owner is collected is dropped without notice; both lists
     * are emptied on every onPluginStateChanged.
     */
    public ArrayList<WeakReference<LiveInitCallback>> readyCallbacks = new ArrayList<>();
    public ArrayList<WeakReference<ILiveEntranceCallback>> entranceCallbacks = new ArrayList<>();
    /**
     * Set when a load is refused for lack of network; onAvailable consumes it to start one new
     * attempt.
     */
    public boolean retryOnNetwork = false;
    /**
     * Last trigger source given to prepareLive, reported with every load statistic.
     */
    public String trigger = "";
    public boolean pluginInstalled = false;

    public static long getLoadStartTime(LiveService insLive) {
        return insLive.loadStartTime;
    }

    public static String getTrigger(LiveService insLive) {
        return insLive.trigger;
    }

    public static int getRetryCount(LiveService insLive) {
        return insLive.retryCount;
    }

    public static boolean isPluginInstalled(LiveService insLive) {
        return insLive.pluginInstalled;
    }

    @NonNull
    @Override
    public Bundle config() {
        // Returns an empty bundle when the metadata is absent or is not valid JSON; otherwise all
        // three keys are set.
        Bundle bundle = new Bundle();
        String liveSdkVersion = MetaDataReader.getMetaData(appContext, "ZEUS_PLUGIN_LIVE");
        if (liveSdkVersion != null) {
            try {
                JSONObject data = new JSONObject(liveSdkVersion);
                bundle.putString("sdk_version", TextUtils.join(".", data.optString("apiVersionCode").split("(?!^)")));
                bundle.putString("plugin_version", "0.0.0.0");
                bundle.putString("app_id", AppConfig.sdkConfig.appId);
                Logger.debug("LiveService", "bundle = " + bundle);
            } catch (JSONException ignore) {
            }
        }
        return bundle;
    }

    @Override
    public void onAvailable(@androidx.annotation.NonNull Network network) {
        super.onAvailable(network);
        Logger.debug("LiveService", "on network available");
        // Network callbacks arrive off the main thread, so the flag is read and cleared on the
        // main looper like the other state.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (retryOnNetwork) {
                    Logger.debug("LiveService", "retry load plugin when network available");
                    retryOnNetwork = false;
                    // Reuses the trigger of the attempt that failed offline, with no new caller to
                    // queue.
                    prepareLive(null, trigger);
                }
            }
        });
    }

    @Override
    public void onPluginListener(int type, @Nullable ClassLoader cl, @Nullable Resources resources, @Nullable final Bundle bundle) {
        // Type 1000 counts as success only with a class loader; 1001 is handled as failure, 1 is
        // only logged and any other type is ignored.
        if (type == 1000 && cl != null) {
            Logger.debug("LiveService", "plugin load success");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    //===统计===
                    long time = (System.currentTimeMillis() - loadStartTime);
                    int pluginVersion = Zeus.getPlugin("com.byted.live").getVersion();
                    PluginLoadStats.StatReporter.reportSuccess(trigger,retryCount, time, String.valueOf(pluginVersion));
                    PluginEventStats.instance.reportLoadResult(pluginInstalled, "2.9.8.8", 1, 0,String.valueOf(pluginVersion), time);
                    Analytics.instance.addTags("live_plugin_version", String.valueOf(pluginVersion));
                    // Passes control to loadPlugin, which starts SDK initialisation with the
                    // plugin's class loader.
                    startPluginLoad(INSTANCE, cl, String.valueOf(pluginVersion));
                }
            });
        } else if (type == 1001) {
            Logger.error("LiveService", "plugin load failed");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    //===统计===
                    int failedCode = bundle != null ? bundle.getInt("code", -1) : -1;
                    long time = (System.currentTimeMillis() - loadStartTime);
                    PluginLoadStats.StatReporter.reportFailure(trigger, 1001, time);
                    PluginEventStats.instance.reportLoadResult(pluginInstalled, "2.9.8.8", 0, failedCode, "", time);
                    // Clearing both flags lets the next prepareLive start a fresh attempt through
                    // tryLoadPlugin, still limited by retryCount.
                    setLoading(LiveService.this, false);
                    setPluginLoaded(LiveService.this, false);
                    // Tells every queued caller the plugin is unavailable, emptying both queues.
                    onPluginStateChanged(false);

                    if (AppConfig.debug) {
                        Toast.makeText(getAppContext(), "直播插件加载失败", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else if (type == 1) {
            Logger.debug("LiveService", "plugin is loading...");
        }
    }

    public static void startPluginLoad(final LiveService insLive, @NonNull ClassLoader loader, String version) {
        insLive.loadPlugin(loader, version);
    }

    /**
     * These static setters assign the flag and return the value just stored.
     */
    public static boolean setPluginLoaded(final LiveService insLive, boolean flag) {
        return insLive.pluginLoaded = flag;
    }

    public static boolean setLoading(final LiveService insLive, boolean flag) {
        return insLive.loading = flag;
    }

    public static boolean setAvailable(final LiveService insLive, boolean flag) {
        return insLive.available = flag;
    }

    /**
     * Checks run in order: an attempt in progress, no network, the retry limit, a missing SDK
     * manager.
     */
    public final void tryLoadPlugin() {
        // Returns without notifying, so queued callbacks stay queued until the running attempt
        // reports.
        if (loading) {
            Logger.debug("LiveService", "live plugin is loading...just wait");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            Logger.debug("LiveService", "no network, failed");
            // Queued callers get false now, while retryOnNetwork makes onAvailable try again
            // later.
            onPluginStateChanged(false);
            PluginLoadStats.StatReporter.reportFailure(trigger, 1003, 0);
            retryOnNetwork = true; //等网络
            return;
        }
        // With retryCount incremented once per attempt, the sixth and later calls stop here.
        if (retryCount >= 5) {
            Logger.debug("LiveService", "live plugin try count exceed 5, give up...");
            onPluginStateChanged(false);
            PluginLoadStats.StatReporter.reportFailure(trigger, 1002, 0);
            if (AppConfig.debug) {
                Toast.makeText(appContext, "重试次数过多，不加载插件", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        TTAdManager manager = TTAdSdk.getAdManager();
        if (manager == null) {
            // Callers are notified before the exception so they are not left waiting.
            INSTANCE.onPluginStateChanged(false);
            throw new RuntimeException("LiveService TTAdSdk is not init, please check.");
        }
        retryCount++;
        loading = true;
        pluginLoaded = false;
        Logger.debug("LiveService", "live plugin try load, try count = " + retryCount);
        loadStartTime = System.currentTimeMillis();
        //===统计===
        PluginEventStats.instance.reportLoadStart(pluginInstalled, "2.9.8.8");
        // Registering starts the load; its result arrives through onPluginListener.
        manager.register(INSTANCE);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAvailable() {
        return available;
    }

    @NonNull
    public static Context getAppContext() {
        return appContext;
    }

    public final void init(@NonNull Context context) {
        // With no live config or an aid of 0 the service is disabled, and later prepareLive calls
        // answer false at once.
        if (AppConfig.liveConfig == null || AppConfig.liveConfig.aid == 0) {
            enabled = false;
            Logger.debug("LiveService", "developer did not choose live! What a pity...");
            return;
        }
        validateConfig();
        VersionChecker.check();
        AssetChecker.INSTANCE.checkRequiredAssets();

        appContext = context;
        // Must be created before registerNetworkCallback, because onAvailable posts to it.
        mainHandler = new Handler(context.getMainLooper());
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // An empty request builder registers for networks with default capabilities;
            // onAvailable then fires as networks connect.
            connectivityManager.registerNetworkCallback(builder.build(), this);
        }
        Logger.debug("LiveService", "init live");
        // Recorded before loading so every load statistic can report whether the plugin was
        // already installed.
        pluginInstalled = Zeus.isPluginInstalled("com.byted.live");
        if (pluginInstalled) {
            Logger.debug("LiveService", "zeus already installed plugin");
            PluginLoadStats.StatReporter.reportInstalled(true);
        } else {
            PluginLoadStats.StatReporter.reportInstalled(false);
        }
        prepareLive(null, "init");
    }

    public final void validateConfig() {
        // Manifest checks run only in debug builds.
        if (!AppConfig.debug) {
            return;
        }
        final boolean mIsAndroidX = AppConfig.liveConfig.mIsAndroidX;
        String liveApiVersionCode = MetaDataReader.getMetaData(appContext, "LIVE_API_VERSION_CODE");
        if (liveApiVersionCode == null) {
            // Missing LIVE_API_VERSION_CODE is fatal, whereas missing ZEUS_PLUGIN_LIVE merely
            // skips the checks below.
            throw new AssertionError("LIVE_API_VERSION_CODE null");
        }
        String liveSdkVersion = MetaDataReader.getMetaData(appContext, "ZEUS_PLUGIN_LIVE");
        if (liveSdkVersion == null) return;
        try {
            JSONObject data = new JSONObject(liveSdkVersion);
            int apiCodeInAndroidManifest = Integer.parseInt(data.optString("apiVersionCode"));
            // With a LIVE_API_VERSION_CODE of 10, AndroidX expects apiVersionCode and
            // minPluginVersion of 15 and maxPluginVersion of 19; otherwise 10, 10 and 14.
            int apiCodeInLiveApi = mIsAndroidX ? (Integer.parseInt(liveApiVersionCode) + 5) : Integer.parseInt(liveApiVersionCode);
            if (apiCodeInAndroidManifest != apiCodeInLiveApi) {
                ErrorLogger.fail("AndroidManifest.xml ZEUS_PLUGIN_LIVE的apiVersionCode填写有误!");
            }

            int minPlugin = Integer.parseInt(data.optString("minPluginVersion"));
            if (minPlugin != apiCodeInLiveApi) {
                ErrorLogger.fail("AndroidManifest.xml ZEUS_PLUGIN_LIVE的minPluginVersion填写有误!");
            }

            int maxPlugin = Integer.parseInt(data.optString("maxPluginVersion"));
            int maxPluginVersionExpect = mIsAndroidX ? (Integer.parseInt(liveApiVersionCode) + 9) : Integer.parseInt(liveApiVersionCode) + 4;
            if (maxPlugin != maxPluginVersionExpect) {
                ErrorLogger.fail("AndroidManifest.xml ZEUS_PLUGIN_LIVE的maxPluginVersion填写有误!");
            }

            String packageName = data.optString("packageName");
            if (!packageName.equals("com.byted.live")) {
                ErrorLogger.fail("AndroidManifest.xml ZEUS_PLUGIN_LIVE的packageName填写有误!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPluginStateChanged(boolean available) {
        // Entries whose target has been collected are skipped. The lists are cleared so that each
        // callback is notified once.
        List<WeakReference<LiveInitCallback>> readyList = new ArrayList<>(readyCallbacks);
        readyCallbacks.clear();
        for (WeakReference<LiveInitCallback> callbackWeakReference : readyList) {
            if (callbackWeakReference.get() != null) {
                callbackWeakReference.get().onPluginStateChanged(available);
            }
        }

        // Live targets are collected before clearing, so each entrance callback gets exactly one
        // answer.
        List<ILiveEntranceCallback> entranceCallbackList = new ArrayList<>();
        for (WeakReference<ILiveEntranceCallback> callbackWeakReference : entranceCallbacks) {
            if (callbackWeakReference.get() != null) {
                entranceCallbackList.add(callbackWeakReference.get());
            }
        }
        entranceCallbacks.clear();
        if (!entranceCallbackList.isEmpty()) {
            for (ILiveEntranceCallback callBack : entranceCallbackList) {
                if (available) {
                    // A new entrance view is created for each waiting callback; a null view
                    // becomes onFailed.
                    View entranceView = TTLiveService.getLiveService().createLiveEntranceView(ZeusTransformUtils.wrapperContext(AppContextHolder.getContext(), "com.byted.live"));
                    if (entranceView != null) {
                        callBack.onEntranceViewCreated(entranceView);
                    } else {
                        callBack.onFailed();
                    }
                } else {
                    callBack.onFailed();
                }
            }
        }
    }

    @Override
    @NonNull
    public String packageName() {
        return "com.byted.live";
    }

    /**
     * When the SDK is already available the view is built right away; otherwise the callback is
     * queued weakly, so the caller must keep its own reference to be answered.
     */
    public final void requestEntranceView(@NonNull Context context, @NonNull final ILiveEntranceCallback callback) {
        if (available) {
            View entranceView = TTLiveService.getLiveService().createLiveEntranceView(ZeusTransformUtils.wrapperContext(AppContextHolder.getContext(), "com.byted.live"));
            if (entranceView != null) {
                callback.onEntranceViewCreated(entranceView);
            } else {
                callback.onFailed();
            }
            return;
        }
        entranceCallbacks.add(new WeakReference<>(callback));
        // Starts or joins loading, and the queued callback is answered from onPluginStateChanged.
        prepareLive(null, "entrance");
    }

    public final void prepareLive(@Nullable LiveInitCallback callback, @NonNull String triggerSource) {
        if (!enabled) {
            Logger.error("LiveService", "developer did not choose live!");
            if (callback != null) {
                callback.onPluginStateChanged(false);
            }
            return;
        }
        // Recorded before the availability check, so statistics always name the latest caller's
        // trigger.
        trigger = triggerSource;
        Logger.debug("LiveService", "prepare live sdk");
        if (available) {
            Logger.debug("LiveService", "live already available");
            if (callback != null) {
                callback.onPluginStateChanged(true);
            }
            return;
        }
        // Loaded but not yet available means SDK initialisation is still running; the caller is
        // only queued and is answered by loadPlugin's listener.
        if (pluginLoaded) {
            Logger.debug("LiveService", "live plugin already loaded, wait for inited");
            if (callback != null) {
                readyCallbacks.add(new WeakReference<>(callback));
            }
        } else {
            if (callback != null) {
                readyCallbacks.add(new WeakReference<>(callback));
            }
            // May return without loading (attempt in progress, offline or limit reached); the last
            // two answer queued callers with false.
            tryLoadPlugin();
        }
    }

    public final void loadPlugin(ClassLoader cl, String version) {
        // Flags change before initialisation starts, so prepareLive calls made meanwhile queue
        // instead of loading again.
        pluginLoaded = true;
        loading = false;
        LiveInitCallback listener = new LiveInitCallback() {
            @Override
            public void onPluginStateChanged(boolean success) {
                setAvailable(LiveService.this, success);
                if (!success) {
                    // A failed initialisation clears pluginLoaded so a later prepareLive can start
                    // a new load.
                    setPluginLoaded(LiveService.this, false);
                }
                // Drains the queues of the shared instance with the initialisation result.
                INSTANCE.onPluginStateChanged(success);
                if (AppConfig.debug) {
                    Toast.makeText(getAppContext(), "直播插件已加载 版本号" + Zeus.getPlugin("com.byted.live").getVersion(), Toast.LENGTH_LONG).show();
                }
            }
        };
        LiveHolder.INSTANCE.initLiveSdk(appContext, listener, cl, packageName());
    }
}
