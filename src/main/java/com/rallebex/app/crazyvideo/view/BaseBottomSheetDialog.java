/*
 * Makes a bottom-sheet dialog fragment that opens fully expanded at the full screen height instead
 * of at a partial peek. onCreate sets the style and allows cancelling. onStart, which runs once
 * the dialog exists, finds the sheet container, stretches it and forces its behavior into the
 * expanded state. The two public fields stay null until that lookup succeeds.
 */
package com.rallebex.app.crazyvideo.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rallebex.app.crazyvideo.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部dialog
 *
 */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    // BottomSheet 的行为控制
    public BottomSheetBehavior<FrameLayout> sheetBehavior;

    // BottomSheet 布局容器
    public FrameLayout sheetView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131689712);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast relies on getDialog returning the BottomSheetDialog the base fragment creates,
        // and because this runs on every start the sizing is reapplied each time.
        BottomSheetDialog dialogs = (BottomSheetDialog) getDialog();
        sheetView = (FrameLayout) dialogs.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (sheetView != null) {
            CoordinatorLayout.LayoutParams layoutParam = (CoordinatorLayout.LayoutParams)sheetView.getLayoutParams();
            // Layout height and peek height both equal the screen height, so the collapsed and
            // expanded positions coincide.
            layoutParam.height = getScreenHeight();
            sheetView.setLayoutParams(layoutParam);
            sheetBehavior = BottomSheetBehavior.from(sheetView);
            sheetBehavior.setPeekHeight(getScreenHeight());
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * dp转为px
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
