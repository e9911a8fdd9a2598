// Stand-in for the Pangle (Zeus) plugin framework: an installed plugin. Stand-in plugins live in the
// app itself, so their native libraries are the app's.
package com.bytedance.pangle.plugin;

import android.app.ActivityThread;

public class Plugin {
    private final int version;

    public Plugin(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public String getNativeLibraryDir() {
        return ActivityThread.currentApplication().getApplicationInfo().nativeLibraryDir;
    }
}
