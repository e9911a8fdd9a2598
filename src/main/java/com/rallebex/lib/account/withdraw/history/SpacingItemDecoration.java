/*
 * Item decoration that gives every row of a RecyclerView the same inset, in pixels, on all four
 * sides.
 */
package com.rallebex.lib.account.withdraw.history;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    @Override
    public void getItemOffsets(Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int i = this.spacing;
        // Insets of neighbouring rows add up. With a spacing of 21, two consecutive rows are 42
        // pixels apart, while the list edges get 21.
        outRect.set(i, i, i, i);
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
