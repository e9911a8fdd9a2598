/*
 * Copies each animated value of a ValueAnimator onto a view as equal X and Y scale, so the view
 * shrinks and grows uniformly. Updates whose value is not a Float are ignored.
 */
package com.rallebex.lib.sub_luck;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final View view;

	@Override
	public final void onAnimationUpdate(ValueAnimator data) {
		Intrinsics.checkExpressionValueIsNotNull(data, "it");
		Object animatedValue = data.getAnimatedValue();
		Float value = (Float) (!(animatedValue instanceof Float) ? null : animatedValue);

		if (value != null) {
			Float f = Float.valueOf(((Number) value).floatValue());
			float scale = f.floatValue();
			view.setScaleX(scale);
			view.setScaleY(scale);
		}
	}

	public ScaleUpdateListener(View view) {
		super();
		this.view = view;
	}
}
