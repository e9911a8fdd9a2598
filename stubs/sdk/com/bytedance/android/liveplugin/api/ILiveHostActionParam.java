// Stand-in for the Douyin live plugin API: the actions the live SDK asks the host to perform.
package com.bytedance.android.liveplugin.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public interface ILiveHostActionParam {
    void finishLivePlayActivity();

    void openLiveBrowser(String url, Bundle bundle, Context context);

    void startLive(Context context, long id, Bundle bundle);

    boolean handleSchema(Context context, String schema, Bundle bundle);

    Intent getScanQRIntent(Context context);

    void startFeed(Context context, String str);

    void startBroadcast(Context context, Bundle bundle);

    void openUserProfilePage(String str, Map<String, String> map);
}
