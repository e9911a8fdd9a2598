/*
 * Makes the ad's action button trigger the click handling: each tap is recorded with ClickTracker,
 * and the APP click report is sent only on the first tap. Every tap with a known package name is
 * then passed to the activity's download-or-install handling, using the first ad of the loaded
 * list.
 */
package com.sydedex.sdk.view;

import android.util.Log;
import android.view.View;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import dl.ClickTracker;
import dl.AdReporter;

public class AdClickListener implements View.OnClickListener {

public final AdLoadedTask task;
public AdClickListener(AdLoadedTask adLoadedTask) {
	task = adLoadedTask;
}
@Override
public void onClick(View v) {
	ClickTracker.trackClick(v);
	// The activity's adClicked flag makes the click report fire once per screen, however many
	// times the button is tapped.
	if (!task.listener.activity.isAdClicked()) {
		Log.e("HippoSplashActivity", "【 开屏 】= onAdClick");
		AdReporter.getInstance(task.listener.activity.getActivity()).reportClick("APP");
		task.listener.activity.setAdClicked(true);
	}
	// The package name is set by AdLoadedTask from the bound ad, so taps before an ad is bound do
	// nothing beyond tracking.
	if (task.listener.activity.getPackageName() != null) {
		task.listener.activity.handleAdClick((AdMetaInfo) task.ads.get(0), task.listener.activity.getPackageName());
	}
}
}
