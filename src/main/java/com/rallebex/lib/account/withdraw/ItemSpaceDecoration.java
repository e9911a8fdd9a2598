/*
 * Gives every RecyclerView item the same margin on all four sides. Neighbouring items therefore
 * end up two margins apart, and items at the edge sit one margin from it.
 */
package com.rallebex.lib.account.withdraw;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Whatever offsets the default sets are overwritten by the next line.
        super.getItemOffsets(outRect, view, recyclerView, state);
        outRect.set(this.space, this.space, this.space, this.space);
    }

    public ItemSpaceDecoration(int space) {
        this.space = space;
    }
}
