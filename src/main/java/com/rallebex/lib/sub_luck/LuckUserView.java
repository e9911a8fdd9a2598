/*
 * Row view for a marquee list. The constructor inflates the item layout into the view itself, and
 * setData shows one entry's avatar through PicView, its name and its description. findCachedView
 * caches findViewById results by id, so repeated setData calls reuse the child views found the
 * first time.
 */
package com.rallebex.lib.sub_luck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallebex.lib.imageloader.PicView;

import kotlin.jvm.internal.Intrinsics;
import app.rewardad.LuckContract;

import java.util.HashMap;

public final class LuckUserView extends FrameLayout {
	public final void setData(LuckContract.MarqueeItem data) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		((PicView)this.findCachedView(R.id.pic_view)).loadImage(data.getAvatar());
		TextView text1 = (TextView)this.findCachedView(R.id.text1);
		Intrinsics.checkExpressionValueIsNotNull(text1, "text1");
		text1.setText((CharSequence)data.getName());
		TextView text2 = (TextView)this.findCachedView(R.id.text2);
		Intrinsics.checkExpressionValueIsNotNull(text2, "text2");
		text2.setText((CharSequence)(" " + data.getDesc()));
	}

	public HashMap viewCache;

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

	public LuckUserView(Context context) {
		super(context, (AttributeSet)null);
		Intrinsics.checkParameterIsNotNull(context, "context");
		// Inflating with this as the root attaches the layout's views as children, which is what
		// lets findViewById on this view find them.
		LayoutInflater.from(context).inflate(R.layout.luck_fragment_luck_user_item, (ViewGroup)this);
	}
}
