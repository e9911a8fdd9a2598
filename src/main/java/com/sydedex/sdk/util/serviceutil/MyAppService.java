package com.sydedex.sdk.util.serviceutil;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import dl.RewardNotifier;

/**
 * Times how long the user plays an app installed through a coin ad: once it has been in the
 * foreground for the asked seconds (read from the usage events), the reward is announced and the
 * binding is handed back to the page that asked.
 */
public class MyAppService extends Service {

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String foreground;
    private long checkedAt;

    public class LocalBinder extends Binder {
        public MyAppService getService() {
            return MyAppService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void startMonitor(final int times, final String packageName, final ServiceConnection connection) {
        handler.removeCallbacksAndMessages(null);
        checkedAt = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            int seconds;

            @Override
            public void run() {
                if (packageName.equals(foregroundPackage())) {
                    seconds++;
                }
                if (seconds < times) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                RewardNotifier.getInstance().notifyReward(1);
                connection.onServiceDisconnected(new ComponentName(MyAppService.this, MyAppService.class));
            }
        }, 1000);
    }

    private String foregroundPackage() {
        UsageStatsManager manager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = manager.queryEvents(checkedAt, now);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foreground = event.getPackageName();
            } else if (event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND
                    && event.getPackageName() != null && event.getPackageName().equals(foreground)) {
                foreground = null;
            }
        }
        checkedAt = now;
        return foreground;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
