// Stand-in for the DP content SDK's widget factory and its live entrance callback.
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPWidgetFactory {
    interface ILiveEntranceCallback {
        void onEntranceViewCreated(View view);

        void onFailed();
    }

    IDPWidget createDraw(DPWidgetDrawParams params);
}
