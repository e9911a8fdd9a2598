// Stand-in for the lock-screen (locker) library: its UI module. When the screen goes off it opens its
// lock screen (LockScreenActivity), which asks the host's ad service for its ad.
package app.locker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class LockerUi {
    private static Context appContext;

    private LockerUi() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        BroadcastReceiver screenOff = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                appContext.startActivity(new Intent(appContext, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(screenOff, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(screenOff, filter);
        }
    }
}
