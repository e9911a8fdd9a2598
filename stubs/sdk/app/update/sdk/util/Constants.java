// Stand-in for the AppUpdate library's constants (imported by this app as app.update.sdk).
package app.update.sdk.util;

public final class Constants {
    /** The file provider authority the installer shares the APK through. */
    public static final String AUTHORITY = "com.rallebex.app.crazyvideo.fileProvider";

    private Constants() {
    }
}
