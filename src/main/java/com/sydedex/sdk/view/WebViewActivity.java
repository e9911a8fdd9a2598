package com.sydedex.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydedex.sdk.R;

import dl.ClickTracker;
import dl.PreferenceHelper;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class WebViewActivity extends Activity {


    public WebView webView;
    public String title = "";
    public String url = "";
    public TextView title_text;
    public RelativeLayout title_bar;
    public static final int PAGE_RESULT_CODE = 0;
    public ProgressBar progressBar;


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 读取传入扩展的
    public final void readIntentExtras() {
        try {
            Intent intent = getIntent();
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    title = bundle.getString("Title");
                    url = bundle.getString("Url");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

   public void initControl() {
        title_bar = findViewById(R.id.discover_head_bg);
        if (!TextUtils.isEmpty(PreferenceHelper.getString("TitleBarColor", ""))) {
            title_bar.setBackgroundColor(Color.parseColor(PreferenceHelper.getString("TitleBarColor", "")));
        } else {
            title_bar.setBackgroundColor(Color.parseColor("#FFDC04"));
        }
        title_text = findViewById(R.id.hp_web_title);
        if (!TextUtils.isEmpty(title)) {
            title_text.setText(title);
        }
        ImageView imageView = findViewById(R.id.hp_btn_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                setResult(PAGE_RESULT_CODE);
                finish();
            }
        });

        webView = findViewById(R.id.hp_discover_wv);

        if (Build.VERSION.SDK_INT >= 21) {

            webView.getSettings().setMixedContentMode(0);
        }
        webView.getSettings().setBlockNetworkImage(false);
        // 设置支持javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "javatojs");
        webView.getSettings().setDomStorageEnabled(true);

        //去滚动条
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.loadUrl(url);

        progressBar = findViewById(R.id.hp_id_progress);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url2) {
                ClickTracker.onPageFinished(this, view, url2);
                super.onPageFinished(view, url2);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ClickTracker.onPageStarted(this, view, url, favicon);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {

                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(PAGE_RESULT_CODE);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hippo_web_message_layout);
        readIntentExtras();
        initControl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
