/*
 * Receives the ad SDK's callbacks for one load request and turns them into reports and UI work on
 * the splash activity. A non-empty ad list is handed to AdLoadedTask on the UI thread, and an
 * empty or null list goes to EmptyAdToast. Both EmptyAdToast and onAdError close the activity.
 * Show, click and download or install status callbacks are reported for infos[0]. That one-element
 * array is shared with AdLoadedTask, which fills it with the ad it binds.
 */
package com.sydedex.sdk.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import dl.AdEventTracker;
import dl.AdReporter;
import dl.AppUtil;

import java.util.List;

public class AdLoadListener implements AdInfoListener {

public final HippoSplashActivity activity;
/**
 * Created empty by loadAd and written only by AdLoadedTask. Every report here reads slot 0, so it
 * names the ad currently on screen.
 */
public final AdMetaInfo[] infos;
public AdLoadListener(HippoSplashActivity splashActivity, AdMetaInfo[] metaInfo) {
	activity = splashActivity;
	infos = metaInfo;
}
@Override
public void onGDTEventStatusChanged(int status) {
	AppUtil.log("onGDTEventStatusChanged: " + status);
	// Status 8 reports the download as finished and status 1 reports an install, each with the
	// ad's package name or an empty string. Any other status is only logged.
	switch (status) {
		// 下载完成
		case 8: {
			AdReporter.getInstance(activity.getActivity()).reportDownloadFinished(infos[0].getPackageName() != null ? infos[0].getPackageName() : "", "app");
			Log.e("APP下载", " onDownloadFinished = 8");
		}
			break;
		case 1: {
			AdReporter.getInstance(activity.getActivity()).reportInstalled(infos[0].getPackageName() != null ? infos[0].getPackageName() : "", "app");
		}
			break;
	}
}

@Override
public void onAdLoaded(List<AdMetaInfo> list) {
	AppUtil.log("ad list size: " + (list != null ? list.size() : 0));
	// A null list and an empty list take the same path and end in EmptyAdToast.
	if (list != null && list.size() > 0) {
		activity.getActivity().runOnUiThread(new AdLoadedTask(this,list));
	} else {
		new Handler(Looper.getMainLooper()).post(new EmptyAdToast(this));
	}
}

@Override
public void onAdError(ADError error) {
	Log.e("HippoSplashActivity", "【 开屏 】= onAdError " + "错误");
	AdReporter.getInstance(activity.getActivity()).reportAdError(error.code, error.msg);
	// An error closes the hosting activity right away, with no retry.
	activity.getActivity().finish();
}

@Override
public void onAdClick(NativeUnifiedADData adData, AdMetaInfo info) {
	Log.e("HippoSplashActivity", "【 开屏 】= onAdClicks");
	AdReporter.getInstance(activity.getActivity()).reportClick("APP");
	AdEventTracker.getInstance(activity.getActivity()).trackEvent(infos[0], "点击", "APP");
}

@Override
public void onAdShow(AdMetaInfo adinfo) {
	Log.e("HippoSplashActivity", "【 开屏 】= onAdShow " + "展示");
	AdReporter.getInstance(activity.getActivity()).reportShow("app");
	AdEventTracker.getInstance(activity.getActivity()).trackEvent(infos[0], "展示", "app");
}
}
