package com.sydedex.sdk.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the coin-ad dialog pages: a title-less dialog showing the layout of {@link #getLayoutId()},
 * handed to {@link #initViews(View)} once inflated.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private View rootView;

    public abstract void initViews(View view);

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        return rootView;
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }
}
