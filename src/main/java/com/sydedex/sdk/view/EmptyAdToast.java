/*
 * Handles a load that returned no ads. It shows a centered short toast with a 16-point message
 * when the toast has a view, reports the empty result and closes the hosting activity.
 */
package com.sydedex.sdk.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dl.AdReporter;

public class EmptyAdToast implements Runnable {

	public final AdLoadListener listener;
	
	public EmptyAdToast(AdLoadListener l) {
		this.listener = l;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(listener.activity.getActivity(), "未拉取到任务，请稍后再试", Toast.LENGTH_SHORT);
		// Toast.getView can return null on newer Android versions, so the text is only resized
		// when a layout exists.
		LinearLayout linearLayout = (LinearLayout) toast.getView();
		if (linearLayout != null) {
			View child = linearLayout.getChildAt(0);
			TextView messageTextView = (TextView) child;
			messageTextView.setTextSize(16);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		AdReporter.getInstance(listener.activity.getActivity()).reportError("getDownloadAd is null");
		// Finishing right after show() still lets the toast appear, because toasts are shown by
		// the system and not inside this activity.
		listener.activity.getActivity().finish();
	}
	
}
