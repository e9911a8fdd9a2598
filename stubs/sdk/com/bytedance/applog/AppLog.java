// Stand-in for ByteDance AppLog (DataFinder analytics and A/B tests). No network: events are logged,
// the device ids are made on the device at init and kept, and as no A/B config ever arrives,
// getAbConfig answers the caller's default.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final List<IDataObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    private static volatile String did;
    private static volatile String ssid;
    private static volatile String userUniqueId;

    private AppLog() {
    }

    public static void addDataObserver(IDataObserver observer) {
        OBSERVERS.add(observer);
    }

    public static void init(Context context, InitConfig config) {
        init(context, config, null);
    }

    public static void init(Context context, InitConfig config, Activity activity) {
        SharedPreferences prefs = context.getSharedPreferences("applog_stand_in", Context.MODE_PRIVATE);
        did = storedId(prefs, "did");
        ssid = storedId(prefs, "ssid");
        for (IDataObserver observer : OBSERVERS) {
            observer.onIdLoaded(did, null, ssid);
            observer.onRemoteIdGet(false, did, did, null, null, ssid, ssid);
        }
    }

    private static String storedId(SharedPreferences prefs, String key) {
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    public static String getDid() {
        return did;
    }

    public static String getSsid() {
        return ssid;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d("AppLog", event + " " + params + " user=" + userUniqueId);
    }

    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }
}
