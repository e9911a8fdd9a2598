/*
 * Gives IADLoaderListener<CoralAD> default bodies, so a subclass overrides only the callbacks it
 * needs, and links the listener to an H5Bridge and a RewardTask. Call setCoralH5Listener and
 * bindTask before bindToH5Listener, because bindToH5Listener copies both current values into the
 * bridge. The boolean callbacks tell DownloadProcess whether to submit the reward task. By
 * default, downloading, downloaded and installed return false and activation returns true, so
 * unless a subclass overrides them only activation submits.
 */
package com.tz.sdk.coral.callback;

import androidx.annotation.Nullable;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.loader.IADLoaderListener;

import coral.sdk.ad.core.h5.bridge.H5Bridge;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class CoralADListener implements IADLoaderListener<CoralAD> {

    public H5Bridge h5Listener;
    public RewardTask task;

    /**
     * Does nothing while h5Listener is null. The bridge holds this listener only through a
     * WeakReference, so it does not keep the listener alive, while the ad and the task are stored
     * directly. A later bindTask does not reach the bridge until this method is called again.
     */
    public void bindToH5Listener(CoralAD coralAd) {
        if (null != h5Listener) {
            h5Listener.listener = new WeakReference<>(this);
            h5Listener.coralAd = coralAd;
            h5Listener.rewardTask = task;
        }
    }

    public void beforeSubmitTask(RewardTask task, @Nullable CoralAD ad) {
    }

    public void setCoralH5Listener(H5Bridge h5Listener) {
        this.h5Listener = h5Listener;
    }

    @Override
    public void onAdLoaded(@Nullable List<CoralAD> ads) {
    }

    @Override
    public boolean onAdClicked(@Nullable CoralAD ad) {
        return false;
    }

    @Override
    public boolean onAdShow(@Nullable CoralAD ad) {
        return false;
    }

    @Override
    public void onAdFailed(ADError error) {
    }

    @Override
    public boolean onAppDownloading(@Nullable CoralAD ad, @Nullable String url) {
        return false;
    }

    @Override
    public boolean onAppDownloaded(@Nullable CoralAD ad, @Nullable String url, @Nullable String path) {
        return false;
    }

    @Override
    public boolean onAppActivated(@Nullable CoralAD ad, @Nullable String url, @Nullable String packageName) {
        return true;
    }

    @Override
    public boolean onAppInstalled(@Nullable CoralAD ad, @Nullable String path, @Nullable String packageName) {
        return false;
    }

    public boolean openH5(CoralAD coralAD, String url) {
        return true;
    }

    public boolean download(DownloadProcess process) {
        return true;
    }

    public void onTaskSubmitSuccess(List<TaskResult> resultList) {
    }

    public boolean onTaskNotAvailable(int code, ADError error) {
        return true;
    }

    public boolean onTaskAvailable(RewardTask task) {
        return true;
    }

    public void bindTask(RewardTask task) {
        this.task = task;
    }

    public void onTaskSubmitFailed(RewardTask task, ADError error) {
    }

}
