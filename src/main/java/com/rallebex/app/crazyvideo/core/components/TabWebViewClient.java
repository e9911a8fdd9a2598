/*
 * Web view client for tab pages: URLs with the app scheme go to SchemeFilterActivity's router,
 * everything else loads in the web view, and page start and finish are reported to ClickTracker
 * before the default handling.
 */
package com.rallebex.app.crazyvideo.core.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dl.ClickTracker;
import kotlin.jvm.internal.Intrinsics;

public final class TabWebViewClient extends WebViewClient {
    public final Context context;

    public TabWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "it");
        Uri uri = Uri.parse(url);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
        return SchemeFilterActivity.Companion.openAppSchemeUri(context, uri);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        ClickTracker.onPageFinished(this, webView, s);
        super.onPageFinished(webView, s);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        ClickTracker.onPageStarted(this, webView, s, bitmap);
        super.onPageStarted(webView, s, bitmap);
    }
}
