/*
 * Web page activity started through Companion.start, which stores the URL under the "extra" intent
 * key. onCreate configures the web view with DWebviewSetting and a client that reports page start
 * and finish to ClickTracker and decides where each URL opens. App-scheme URLs go to
 * SchemeFilterActivity's router, http and https load in the page, and any other scheme is offered
 * to other apps through a VIEW intent.
 */
package com.rallebex.app.crazyvideo.core.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallebex.app.crazyvideo.R;
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity;
import com.rallebex.app.crazyvideo.core.widget.DWebview;

import dl.ClickTracker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import dl.DWebviewSetting;
import kotlin.jvm.internal.Intrinsics;
import dl.Logger;

import java.util.HashMap;

public final class WebActivity extends AbsMvpActivity {
    public static final WebActivity.Companion Companion = new WebActivity.Companion(null);
    public HashMap viewCache3;

    public WebActivity() {
        super(R.layout.activity_web);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are built from the application context, not from the activity.
        DWebviewSetting setting = DWebviewSetting.with(this.getApplicationContext());
        Intrinsics.checkExpressionValueIsNotNull(setting, "DWebviewSetting.with(applicationContext)");
        setting.apply((DWebview) this._$_findCachedViewById(R.id.web_view));
        DWebview webView = (DWebview) this._$_findCachedViewById(R.id.web_view);
        Intrinsics.checkExpressionValueIsNotNull(webView, "web_view");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                ClickTracker.onPageFinished(this, webView, url);
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                ClickTracker.onPageStarted(this, webView, url, bitmap);
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(url, "url");
                Uri u = Uri.parse(url);
                SchemeFilterActivity.SchemeRouter router = SchemeFilterActivity.Companion;
                WebActivity activity = WebActivity.this;
                Intrinsics.checkExpressionValueIsNotNull(u, "u");
                // App routing is tried first, then the scheme decides. Example: "tel:123" is
                // neither the app scheme nor http(s), so it becomes a browsable VIEW intent and
                // returns true once an activity starts; an "https" link returns false and the web
                // view loads it.
                if (router.openAppSchemeUri(activity, u)) {
                    return true;
                } else {
                    Intent intent;
                    if (!Intrinsics.areEqual(u.getScheme(), "http") && !Intrinsics.areEqual(u.getScheme(), "https")) {
                        try {
                            intent = new Intent("android.intent.action.VIEW", u);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            WebActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            Logger.error("devtag", "", e);
                            return false;
                        }

                        return true;
                    } else {
                        return false;
                    }
                }
            }
        });
        ((DWebview) this._$_findCachedViewById(R.id.web_view)).loadUrl(this.getIntent().getStringExtra("extra"));
    }

    @Override
    public boolean light() {
        return true;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache3;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Each id is searched until a view is found and then reused; a null result is stored but
     * retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap<>();
        }

        View view = (View) this.viewCache3.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache3.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The uri is stored as the "extra" string that onCreate loads into the web view.
         */
        public final void start(Context context, String uri) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("extra", uri);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
