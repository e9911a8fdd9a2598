// Stand-in for the Pangle (Zeus) plugin framework: wraps a context for a plugin. Stand-in plugins
// run in the app, so the app's context serves them as it is.
package com.bytedance.pangle.transform;

import android.content.Context;

public final class ZeusTransformUtils {
    private ZeusTransformUtils() {
    }

    public static Context wrapperContext(Context context, String pluginPackageName) {
        return context;
    }
}
