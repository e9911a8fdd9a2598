/*
 * Tab page that shows a web page. Once its view exists, it applies DWebviewSetting to the web
 * view, installs a TabWebViewClient and loads the "url" argument. A back press steps back through
 * the web history when possible. Web view lookups go through a cache that lives as long as the
 * view.
 */
package com.rallebex.app.crazyvideo.core.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.rallebex.app.crazyvideo.core.R;
import com.lanrenor.lib_coin.tab.TabChildFragment;
import com.rallebex.app.crazyvideo.core.widget.DWebview;

import dl.DWebviewSetting;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TabWebFragment extends TabChildFragment {
    public HashMap viewCache2;

    public TabWebFragment() {
        super(R.layout.fragment_tab_web);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // Without a context, nothing is set up or loaded.
        if (context != null) {
            DWebviewSetting setting = DWebviewSetting.with(context);
            Intrinsics.checkExpressionValueIsNotNull(setting, "DWebviewSetting.with(it)");
            setting.apply((DWebview) this.findCachedView(R.id.web_view));
            DWebview webView = (DWebview) this.findCachedView(R.id.web_view);
            Intrinsics.checkExpressionValueIsNotNull(webView, "web_view");
            webView.setWebViewClient(new TabWebViewClient(context));
            DWebview targetView = (DWebview) this.findCachedView(R.id.web_view);
            Bundle arguments = this.getArguments();
            String url;
            // Falls back to an empty URL when the arguments or their "url" entry are missing.
            if (arguments != null) {
                url = arguments.getString("url");
                if (url != null) {
                    targetView.loadUrl(url);
                    return;
                }
            }

            targetView.loadUrl("");
        }

    }

    // Goes back in the web view history when possible; returns whether it did
    @Override
    public boolean onBackPress() {
        DWebview webView = (DWebview) this.findCachedView(R.id.web_view);
        if (webView != null) {
            // Goes back only while the fragment is resumed, so a tab that is not resumed does not
            // consume the back press.
            if (webView.canGoBack() && this.isResumed()) {
                webView.goBack();
                return true;
            }
        }

        return false;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache2;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is gone, so lookups for a later view never return views from the
        // old one.
        this.clearViewCache();
    }

    /**
     * Returns null before the view exists and caches nothing in that case. Otherwise each id is
     * searched until a view is found, and that view is kept until clearViewCache.
     */
    public View findCachedView(int resId) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap<>();
        }

        View view = (View) this.viewCache2.get(resId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(resId);
            this.viewCache2.put(resId, view);
        }

        return view;
    }
}
