// Stand-in for the Douyin live SDK: the live room player. The stand-in shows a plain "LIVE"
// placeholder with the room id.
package com.bytedance.android.livesdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultLivePlayerActivity extends Activity {
    private static final String EXTRA_ROOM_ID = "room_id";

    public static void start(Context context, long roomId, Bundle bundle) {
        Intent intent = new Intent(context, DefaultLivePlayerActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText("LIVE " + getIntent().getLongExtra(EXTRA_ROOM_ID, 0L));
        setContentView(view);
    }
}
