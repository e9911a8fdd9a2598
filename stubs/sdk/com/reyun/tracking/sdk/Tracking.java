// Stand-in for Reyun Tracking (ad attribution analytics). No network: events are logged and the
// device id is made on the device at init and kept.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public final class Tracking {
    private static volatile String deviceId;

    private Tracking() {
    }

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId, Map<String, Object> params) {
        SharedPreferences prefs = context.getSharedPreferences("reyun_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        deviceId = id;
        Log.d("Tracking", "init channel=" + channelId + " " + params);
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setEvent(String event, Map<String, Object> params) {
        Log.d("Tracking", event + " " + params);
    }

    public static void setLoginSuccessBusiness(String accountId, Map<String, Object> params) {
        Log.d("Tracking", "login " + accountId + " " + params);
    }

    public static void setRegisterWithAccountID(String accountId, Map<String, Object> params) {
        Log.d("Tracking", "register " + accountId + " " + params);
    }
}
