// Stand-in for the lock-screen (locker) library: the ad library it carries. Its init keeps the
// application context; there is no ad network to reach.
package app.locker.adlib;

import android.content.Context;

public final class AdLibManager {
    public static final AdLibManager instance = new AdLibManager();
    private Context appContext;

    private AdLibManager() {
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
