package com.sydedex.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sydedex.sdk.R;

import dl.AppUtil;
import dl.ClickTracker;

public class HippoTipActivity extends Activity {

    public TextView appNameText;
    public ImageView logoView;
    public RelativeLayout contentLayout;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hippo_tip_ll);

        appNameText = findViewById(R.id.hippo_tv_app_name);
        logoView = findViewById(R.id.hippo_iv_logo);
        contentLayout = findViewById(R.id.hippo_content_ll);

        String appName = getIntent().getStringExtra("name");

        if (appName != null) {
            String tipText = "["+appName+"]应用，并开启权限";
        }

        logoView.setImageBitmap(AppUtil.getAppIcon(this));

        appNameText.setText("请找到 [" + appName + "] 应用，并开启权限");

        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return false;
            }
        });
    }


    /**
     * @return 当dispatchTouchEvent返回true的时候，当前事件被拦截，下面代码将不调用；
     * 当dispatchTouchEvent返回为false的时候，不拦截此事件，这时当前view会调用onTouchEvent事件。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ClickTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
