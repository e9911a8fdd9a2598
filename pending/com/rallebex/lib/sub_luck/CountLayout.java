/*
 * Shows a countdown as HH:MM:SS and runs a callback once it reaches zero. start records a deadline
 * on the elapsedRealtime clock and starts TickHandler, which redraws through tickStatic and
 * updateCountText and re-posts itself every second while the view is visible. Attaching or showing
 * the view restarts the tick chain through resumeTicks, and detaching or hiding it drops pending
 * ticks. The finished flag is shared by start, updateCountText and resumeTicks, and it keeps the
 * callback to one call per start.
 */
package com.rallebex.lib.sub_luck;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dl.Function0;
import dl.Intrinsics;
import dl.Logger;
import dl.Unit;

import java.util.HashMap;

public final class CountLayout extends FrameLayout {

	public final TickHandler tickHandler = new TickHandler();
	public long endTimeMillis;
	public Function0<Unit> finishCallback;
	public boolean finished;

	public final void start(long interval, Function0<Unit> call) {
		Intrinsics.f(call, "call");
		finishCallback = call;
		finished = false;
		Logger.e("lihua", String.valueOf(interval));
		// two extra seconds are added on top of the requested interval
		endTimeMillis = SystemClock.elapsedRealtime() + (interval + 2) * 1000;
		// Clearing queued ticks first keeps a single chain running when start is called again.
		tickHandler.removeMessages(0);
		tickHandler.sendEmptyMessage(0);
		updateCountText();
	}

	public final void updateCountText() {
		// Because of integer division, the display reads zero and the callback fires once less
		// than one full second remains. Math.max stops a passed deadline from going negative.
		// Example: 3725 s left formats as 01:02:05.
		final long seconds = Math.max(endTimeMillis - SystemClock.elapsedRealtime(), 0) / 1000;

		TextView countTv = (TextView) findCachedView(R.id.count);
		Intrinsics.b(countTv, "count");
		countTv.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
		if (seconds <= 0 && !finished) {
			// The flag is set before the callback runs, so a later tick cannot fire the callback a
			// second time for the same start.
			finished = true;
			finishCallback.invoke();
		}
	}

	// Refreshes the countdown once per second while the layout is visible
	private final class TickHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			Intrinsics.f(msg, "msg");
			super.handleMessage(msg);
			if (getVisibility() == View.VISIBLE) {
				tickStatic(CountLayout.this);
				sendEmptyMessageDelayed(0, 1000);
			}
		}
	}

	public CountLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		Intrinsics.f(context, "context");
		LayoutInflater.from(context).inflate(R.layout.luck_fragment_count_layout, this);
		// A no-op default lets updateCountText invoke the callback without a null check even
		// before start is called.
		finishCallback = EmptyCallback.INSTANCE;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		resumeTicks();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		tickHandler.removeCallbacksAndMessages((Object) null);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility != View.VISIBLE) {
			tickHandler.removeCallbacksAndMessages((Object) null);
		} else {
			resumeTicks();
		}
	}

	// Restarts the tick chain if a countdown is still running
	private void resumeTicks() {
		// An endTimeMillis of 0 means start was never called, so there is nothing to resume.
		if (endTimeMillis != 0 && !finished) {
			tickHandler.removeMessages(0);
			tickHandler.sendEmptyMessage(0);
		}
	}

	public static final void tickStatic(CountLayout layout) {
		layout.updateCountText();
	}

	public HashMap viewCache;

	// Caches findViewById lookups by view id
	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View result = (View) this.viewCache.get(i);
		if (result == null) {
			result = this.findViewById(i);
			this.viewCache.put(i, result);
		}
		return result;
	}
}
