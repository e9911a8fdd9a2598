// Stand-in for the Tencent TMSDK coin module: apps installed through ads in the last days. The
// stand-in installs no apps, so the list is empty.
package com.tmsdk.module.coin;

import java.util.ArrayList;
import java.util.List;

public final class AppRetainUtil {
    private AppRetainUtil() {
    }

    public static List<AppRetainModel> getLastNDAYList(int days) {
        return new ArrayList<>();
    }
}
