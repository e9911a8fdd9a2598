/*
 * Binds the loaded ads to the splash views and runs on the UI thread after AdLoadListener receives
 * a list. It shuffles the list and stores it on the activity, then fills the listener's shared
 * slot with the first ad. Next it sets the package name, icon, title and description, starts the
 * countdown and attaches AdClickListener to the button. A show report is sent only for the first
 * bind.
 */
package com.sydedex.sdk.view;

import android.util.Log;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import dl.AdReporter;
import dl.AppUtil;
import dl.ImageLoader;

import java.util.Collections;
import java.util.List;

public class AdLoadedTask implements Runnable {
	
	public final List ads;
	public final AdLoadListener listener;
	public AdLoadedTask(AdLoadListener l, List list) {
		this.listener = l;
		this.ads = list;
	}

	@Override
	public void run() {
		// Shuffling in place picks a random ad for index 0. The same list object becomes adInfos,
		// so a later download uses this same first ad.
		Collections.shuffle(ads);
		if (null != ads) {
			listener.activity.adInfos = ads;
		}

		if (ads.get(0) != null) {
			listener.activity.dismissDialog();
			// Filling the shared slot makes AdLoadListener's show, click and status reports refer
			// to the ad now on screen.
			listener.infos[0] = (AdMetaInfo) ads.get(0);
			listener.activity.setPackageName(((AdMetaInfo) ads.get(0)).getPackageName());
			AppUtil.log("packageName  : " + listener.activity.getPackageName());
			AppUtil.log("list.get(0).toString()  : " + ((AdMetaInfo) ads.get(0)).toString());
			ImageLoader.load(((AdMetaInfo) ads.get(0)).icon, listener.activity.getIconView());
			// 开始倒计时
			listener.activity.getCountDown().start();
			listener.activity.getTitleView().setText(((AdMetaInfo) ads.get(0)).title);
			listener.activity.getDescView().setText(((AdMetaInfo) ads.get(0)).desc);

			listener.activity.getActionButton().setOnClickListener(new AdClickListener(this));

			// The adShown flag limits the show report to one per screen, even if the task runs
			// again.
			if (!listener.activity.isAdShown()) {
				Log.e("HippoSplashActivity", "【 开屏 】= onAdShowed");
				AdReporter.getInstance(listener.activity.getActivity()).reportShow("APP");
				listener.activity.setAdShown(true);
			}

		}
	}
	
}
