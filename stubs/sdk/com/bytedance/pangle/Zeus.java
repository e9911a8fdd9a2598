// Stand-in for the Pangle (Zeus) plugin framework: the plugins bundled with the stand-ins (the Douyin
// live plugin "com.byted.live", version 1) count as installed.
package com.bytedance.pangle;

import com.bytedance.pangle.plugin.Plugin;

public final class Zeus {
    private static final String LIVE_PLUGIN = "com.byted.live";
    private static final Plugin LIVE = new Plugin(1);

    private Zeus() {
    }

    public static boolean isPluginInstalled(String packageName) {
        return LIVE_PLUGIN.equals(packageName);
    }

    public static Plugin getPlugin(String packageName) {
        return isPluginInstalled(packageName) ? LIVE : null;
    }
}
