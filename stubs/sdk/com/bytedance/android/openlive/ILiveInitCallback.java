// Stand-in for the Douyin open live SDK: told when the live SDK has finished its init.
package com.bytedance.android.openlive;

public interface ILiveInitCallback {
    void onLiveInitFinish();
}
