// Stand-in for the lock-screen (locker) library: its UI module init. The stand-in keeps the
// application context; it shows no lock screen of its own.
package app.locker;

import android.content.Context;

public final class LockerUi {
    private static Context appContext;

    private LockerUi() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
