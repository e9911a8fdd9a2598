/*
 * Bottom sheet dialog fragment that applies the app bottom sheet theme when created and, once its
 * view exists, sets the status bar to black through StatusBar.
 */
package com.rallebex.app.crazyvideo.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rallebex.app.crazyvideo.R;

import dl.StatusBar;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called in onCreate, before the dialog is built, or the theme is not
        // applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBar statusBar = StatusBar.with(this);
        statusBar.setColor(R.color.black);
        statusBar.init();
    }

}
