// Stand-in for the AppUpdate library's installer (imported by this app as app.update.sdk): it
// installs nothing.
package app.update.sdk.util;

import android.content.Context;
import java.io.File;

public final class ApkUtils {
    private ApkUtils() {
    }

    public static void installApk(Context context, String authority, File apk) {
    }
}
