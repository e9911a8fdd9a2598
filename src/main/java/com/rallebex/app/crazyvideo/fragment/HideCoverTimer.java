/*
 * Countdown that, when it expires, hides a page's cover image and records it in
 * RecommendFragment.coverView so the fragment can show it again later. onTick is empty, so only
 * the total duration matters.
 */
package com.rallebex.app.crazyvideo.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

public class HideCoverTimer extends CountDownTimer {
    public final ImageView view;
    public final RecommendFragment fragment;

    public HideCoverTimer(RecommendFragment fragment, long millisInFuture, long countDownInterval, ImageView view) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        view.setVisibility(View.GONE);
        fragment.coverView = view;
    }
}
