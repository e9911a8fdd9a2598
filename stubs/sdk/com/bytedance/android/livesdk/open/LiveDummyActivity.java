// Stand-in for the Douyin live SDK: its in-app browser page. The stand-in shows the address it was asked to open.
package com.bytedance.android.livesdk.open;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LiveDummyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("url"));
        setContentView(view);
    }
}
