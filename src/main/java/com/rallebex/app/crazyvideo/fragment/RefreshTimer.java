/*
 * Countdown that ends a pull-to-refresh: when it expires it turns off RecommendFragment's refresh
 * spinner, and its ticks do nothing.
 */
package com.rallebex.app.crazyvideo.fragment;

import android.os.CountDownTimer;

public class RefreshTimer extends CountDownTimer {
    public final RecommendFragment fragment;

    public RefreshTimer(RecommendFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
