// Stand-in for the Douyin live SDK: the live service the host asks for views. The stand-in's live
// entrance is a plain "LIVE" placeholder.
package com.bytedance.android.livesdkapi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class TTLiveService {
    private static final TTLiveService INSTANCE = new TTLiveService();

    public static TTLiveService getLiveService() {
        return INSTANCE;
    }

    public View createLiveEntranceView(Context context) {
        TextView view = new TextView(context);
        view.setText("LIVE");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFD81B60);
        return view;
    }
}
