// Stand-in for the Pangle ad SDK's plugin load listener.
package com.bytedance.sdk.openadsdk;

import android.content.res.Resources;
import android.os.Bundle;

public interface TTPluginListener {
    Bundle config();

    void onPluginListener(int type, ClassLoader classLoader, Resources resources, Bundle bundle);

    String packageName();
}
