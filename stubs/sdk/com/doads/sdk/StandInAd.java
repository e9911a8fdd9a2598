// Stand-in for the DoAds SDK's ad objects (native, interstitial, reward video): a placeholder view,
// a solid block with the word AD and a close mark; tapping AD is a click, tapping the mark closes it.
package com.doads.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import lib.ads.listener.AdEvent;
import lib.ads.listener.AdListener;

final class StandInAd implements IDoNativeAd, IDoInterstitialAd, IDoRewardAd {
    private final DoAdCreateListenerAdapter<?> listener;
    private final int heightDp;
    private AdListener<AdEvent> showListener;
    private View view;

    /** heightDp 0 means the ad fills its container. */
    StandInAd(DoAdCreateListenerAdapter<?> listener, int heightDp) {
        this.listener = listener;
        this.heightDp = heightDp;
    }

    @Override
    public boolean show(Activity activity, ViewGroup container) {
        if (container == null) {
            container = activity.findViewById(android.R.id.content);
        }
        onDestroy();
        view = placeholder(activity);
        int h = heightDp > 0
                ? (int) (heightDp * activity.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        DoAdsSdk.MAIN.post(() -> {
            listener.onAdImpressed();
            if (showListener != null) showListener.onShown(new AdEvent());
        });
        return true;
    }

    @Override
    public boolean show(Activity activity, ViewGroup container, AdListener<AdEvent> listener) {
        showListener = listener;
        return show(activity, container);
    }

    /** A reward video covers the window; the video is over as soon as it shows. */
    @Override
    public boolean show(Activity activity) {
        show(activity, null);
        DoAdsSdk.MAIN.post(listener::onRewardVerified);
        return true;
    }

    @Override
    public Integer getPrice() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    private View placeholder(Activity activity) {
        FrameLayout box = new FrameLayout(activity);
        box.setBackgroundColor(Color.rgb(255, 193, 7));
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextSize(24);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> {
            listener.onAdClicked();
            if (showListener != null) showListener.onClicked(new AdEvent());
        });
        box.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(20);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> {
            onDestroy();
            listener.onAdClosed();
            if (showListener != null) showListener.onClosed(new AdEvent());
        });
        box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        return box;
    }
}
