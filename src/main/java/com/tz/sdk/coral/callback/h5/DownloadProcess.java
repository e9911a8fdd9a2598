/*
 * Tracks one app download tied to an ad, turning its lifecycle events into reports and at most one
 * reward-task submission. Each report method first sends the event to AdReporter and
 * ReporterEngine. It then lets the listener decide whether to proceed and passes that decision to
 * submitTask, whose submitted flag keeps the task from being submitted twice.
 * reportDownloadSuccess stores the file path that reportInstallSuccess later hands to the
 * listener, so an install report made before it passes null. The URL and package name come from
 * the first non-null source among coralAd, displayModel and metaInfo.
 */
package com.tz.sdk.coral.callback.h5;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.ad.ADEvent;
import com.tz.sdk.core.report.ReporterEngine;
import com.tz.sdk.core.utils.LogUtil;

import coral.sdk.ads.core.report.stats.AdReporter;

public final class DownloadProcess {

    public Context context;
    public CoralAD coralAd;
    public AdMetaInfo metaInfo;
    public AdDisplayModel displayModel;
    public RewardTask rewardTask;

    public long id;
    public BroadcastReceiver receiver;
    public CoralADListener adListener;
    public String localFilePath;
    public boolean submitted;

    public DownloadProcess(Context context, CoralAD coralAd, AdMetaInfo metaInfo,
                    AdDisplayModel displayModel, RewardTask rewardTask,
                    CoralADListener adListener) {
        this.context = context;
        this.coralAd = coralAd;
        this.metaInfo = metaInfo;
        this.displayModel = displayModel;
        this.rewardTask = rewardTask;
        this.adListener = adListener;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CoralADListener getAdListener() {
        return adListener;
    }

    public void setAdListener(CoralADListener adListener) {
        this.adListener = adListener;
    }

    public CoralAD getCoralAd() {
        return coralAd;
    }

    public RewardTask getRewardTask() {
        return rewardTask;
    }

    /**
     * The chain stops at the first non-null source even if that source's value is null. For
     * example, a coralAd with no URL yields null without displayModel or metaInfo being consulted.
     */
    public String getDownloadUrl() {
        String downloadUrl = null;
        if (null != coralAd) {
            downloadUrl = coralAd.getDownloadUrl();
        } else if (null != displayModel) {
            downloadUrl = displayModel.appDownloadUrl;
        } else if (null != metaInfo) {
            downloadUrl = metaInfo.getDownLoadUrl();
        }
        return downloadUrl;
    }

    /**
     * Uses the same source precedence as getDownloadUrl.
     */
    public String getPackageName() {
        String packageName = null;
        if (coralAd != null) {
            packageName = coralAd.getPackageName();
        } else if (displayModel != null) {
            packageName = displayModel.packageName;
        } else if (metaInfo != null) {
            packageName = metaInfo.getPackageName();
        }
        return packageName;
    }

    /**
     * With interceptCallBack true, the listener is skipped and the task is submitted. With it
     * false and no listener, the method returns without submitting, after both reports have
     * already been sent.
     */
    public void reportDownloadStart(boolean interceptCallBack) {
        AdReporter.reportDownloadStart(displayModel);
        ReporterEngine.get().onAdEvent(ADEvent.Download_Start, coralAd);
        boolean proceed = true;
        if (!interceptCallBack) {
            if (adListener == null) {
                return;
            }
            // A default CoralADListener returns false here, so the start event alone does not
            // submit the task.
            proceed = adListener.onAppDownloading(coralAd, getDownloadUrl());
        }

        submitTask(proceed);
    }

    public void reportDownloadSuccess(String filePath, boolean interceptCallBack) {
        // The path is stored before reporting, so reportInstallSuccess can pass it on even if the
        // listener rejects this event.
        localFilePath = filePath;
        AdReporter.reportDownloaded(metaInfo, displayModel, filePath);
        ReporterEngine.get().onAdEvent(ADEvent.Download_Success, coralAd);
        boolean proceed = true;
        if (!interceptCallBack) {
            if (adListener == null) {
                return;
            }
            proceed = adListener.onAppDownloaded(coralAd, getDownloadUrl(), filePath);
        }

        submitTask(proceed);
    }

    public void reportInstallSuccess(boolean interceptCallBack) {
        AdReporter.reportInstalled(metaInfo, displayModel);
        ReporterEngine.get().onAdEvent(ADEvent.Install_Success, coralAd);
        boolean proceed = true;
        if (!interceptCallBack) {
            if (adListener == null) {
                return;
            }
            // localFilePath is null if no download success was reported earlier on this object.
            proceed = adListener.onAppInstalled(coralAd, localFilePath, getPackageName());
        }

        submitTask(proceed);
    }

    /**
     * This method has no intercept flag and, unlike the other report methods, still submits when
     * adListener is null.
     */
    public void reportAppActivated() {
        AdReporter.reportActivated(metaInfo, displayModel);
        ReporterEngine.get().onAdEvent(ADEvent.Activated, coralAd);
        boolean proceed = true;
        if (adListener != null) {
            proceed = adListener.onAppActivated(coralAd, getDownloadUrl(), getPackageName());
        }

        submitTask(proceed);
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    // Submits the reward task at most once, and only when the listener allowed it
    public final void submitTask(boolean proceed) {
        if (!proceed) {
            return;
        }
        if (submitted) {
            return;
        }
        // The flag is set before the null check on rewardTask. A call with no task therefore uses
        // up the one submission, and a task assigned later is never submitted by this object.
        submitted = true;
        if (rewardTask != null) {
            rewardTask.submit(context, coralAd, adListener);
        } else {
            LogUtil.error("TZSDK_DownloadProcess_submit", "RewardTask is null", false);
        }
    }

    @Override
    public String toString() {
        return "DownloadProcess{" +
                "id=" + id +
                ", coralAd=" + coralAd +
                ", rewardTask=" + rewardTask +
                ", localFilePath='" + localFilePath + '\'' +
                ", submitted=" + submitted +
                '}';
    }
}
