// Stand-in for the lock-screen (locker) library: its core init. The stand-in keeps the application
// context; it shows no lock screen of its own.
package app.locker;

import android.content.Context;

public final class LockerSdk {
    private static Context appContext;

    private LockerSdk() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
