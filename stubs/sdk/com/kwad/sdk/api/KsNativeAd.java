// Stand-in for the Kuaishou ad SDK's native ad: a video ad whose "video" is a placeholder block with
// the word AD; it reports shown and play start when that block appears, and clicks on the views given.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public final class KsNativeAd {
    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }

    /** 1: a video ad. */
    private static final int MATERIAL_VIDEO = 1;
    private VideoPlayListener videoListener;
    private AdInteractionListener interactionListener;

    KsNativeAd() {}

    public int getMaterialType() {
        return MATERIAL_VIDEO;
    }

    public String getAdDescription() {
        return "AD";
    }

    public String getAppName() {
        return "";
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoListener = listener;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                KsLoadManager.MAIN.post(() -> {
                    if (interactionListener != null) interactionListener.onAdShow(KsNativeAd.this);
                    if (videoListener != null) videoListener.onVideoPlayStart();
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
        return view;
    }

    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, AdInteractionListener listener) {
        interactionListener = listener;
        for (View v : clickViews) {
            v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
        }
    }
}
