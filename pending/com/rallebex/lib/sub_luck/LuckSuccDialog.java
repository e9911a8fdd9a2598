/*
 * Dialog fragment that reports a successful claim. onViewCreated fills in the reward amount and
 * the user's total coins, with their yuan value, from HTML string resources, and wires the button
 * and close icon to dismiss. onStart restyles the window each time the fragment starts.
 * onDestroyView clears the view cache so that a recreated view is looked up afresh. Without a
 * result, as after the no-arg constructor, the dialog dismisses itself as soon as its view exists.
 */
package com.rallebex.lib.sub_luck;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallebex.app.crazyvideo.core.mvp.AbsMvpDialogFragment;

import dl.ClickTracker;
import dl.Function0;
import dl.Intrinsics;
import dl.MoneyFormat;
import dl.RewardResult;
import dl.Unit;
import dl.WrappedDrawable;

import java.util.HashMap;

/**
 * Shows the claim result. Every dismissal, whether from the button, close icon or elsewhere, runs
 * the creator's callback when one was given.
 */
public final class LuckSuccDialog extends AbsMvpDialogFragment {
	public final RewardResult result;
	public final Function0<Unit> onDismissCallback;

	public void onDismiss(DialogInterface dialog) {
		Intrinsics.f(dialog, "dialog");
		super.onDismiss(dialog);
		if (this.onDismissCallback != null) {
			this.onDismissCallback.invoke();
		}
	}

	public void onStart() {
		super.onStart();
		// getDialog and getWindow can both return null, so the sizing is skipped rather than
		// failing.
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				Window it = window;
				Intrinsics.b(it, "it");
				WindowManager.LayoutParams attributes = it.getAttributes();
				// On the 0 to 1 scale, a dim amount of 0.9 darkens the screen behind the dialog
				// heavily.
				attributes.dimAmount = 0.9F;
				attributes.width = -2;
				attributes.height = -2;
				attributes.gravity = 49;
				it.setAttributes(attributes);
			}
		}

	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.f(view, "view");
		super.onViewCreated(view, savedInstanceState);
		RewardResult result = this.result;
		// A null result comes from the no-arg constructor, and dismissing here avoids binding
		// empty data.
		if (result == null) {
			this.dismiss();
		} else {
			((TextView)this.findCachedView(R.id.btn)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
				public final void onClick(View it) {
					ClickTracker.trackClick(it);
					LuckSuccDialog.this.dismiss();
				}
			}));
			((ImageView)this.findCachedView(R.id.close)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
				public final void onClick(View it) {
					ClickTracker.trackClick(it);
					LuckSuccDialog.this.dismiss();
				}
			}));
			TextView text = (TextView)this.findCachedView(R.id.text);
			Intrinsics.b(text, "text");
			// Html.fromHtml renders the markup in the string resource, and the reward coin count
			// fills its format argument.
			text.setText(Html.fromHtml(this.getString(R.string.luck_succ_dialog_tip_text, new Object[]{result.getRewardCoins()})));
			TextView myCoin = (TextView)this.findCachedView(R.id.my_coin);
			Intrinsics.b(myCoin, "my_coin");
			// The total is passed twice: once as a coin count and once converted to yuan by
			// MoneyFormat.
			myCoin.setText(Html.fromHtml(this.getString(R.string.luck_succ_dialog_tip_my_text, new Object[]{result.getTotalCoins(), MoneyFormat.INSTANCE.coinsToYuan(result.getTotalCoins())})));
			((ImageView)this.findCachedView(R.id.close)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
				public final void onClick(View it) {
					ClickTracker.trackClick(it);
					LuckSuccDialog.this.dismiss();
				}
			}));
			ImageView bg = (ImageView)this.findCachedView(R.id.bg);
			Resources resources = this.getResources();
			Drawable drawable = resources.getDrawable(R.drawable.ic_light);
			Intrinsics.b(drawable, "resources.getDrawable(R.drawable.ic_light)");
			Drawable lightDrawable = (Drawable)(new WrappedDrawable(drawable));
			bg.setImageDrawable(lightDrawable);
		}
	}

	public HashMap viewCache;

	@Override
	public void clearViewCache() {
		if (viewCache != null) viewCache.clear();
	}

	// Returns null while the fragment has no view
	public View findCachedView(int i) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View result = (View) viewCache.get(i);
		if (result == null) {
			View view = getView();
			if (view == null) {
				return null;
			}
			// Lookups go through getView(), so only views of the inflated layout are found. A null
			// hit is re-queried on the next call.
			result = view.findViewById(i);
			viewCache.put(i, result);
		}
		return result;
	}

	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	// Used by the fragment manager on restore; the null result makes the dialog close itself.
	public LuckSuccDialog() {
		super(R.layout.luck_dialog_succ_layout);
		this.result = null;
		this.onDismissCallback = null;
	}

	/**
	 * The callback is required here, but result may be null; in that case onViewCreated dismisses
	 * at once.
	 */
	public LuckSuccDialog(RewardResult result, Function0<Unit> ondis) {
		super(R.layout.luck_dialog_succ_layout);
		Intrinsics.f(ondis, "ondis");
		this.result = result;
		this.onDismissCallback = ondis;
	}
}
