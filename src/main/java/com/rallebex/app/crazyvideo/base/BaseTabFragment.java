/*
 * Base for tab child fragments that inflates getLayoutId unattached, binds ButterKnife views to
 * the root, calls initView and returns the root, which stays in rootView.
 */
package com.rallebex.app.crazyvideo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lanrenor.lib_coin.tab.TabChildFragment;

public abstract class BaseTabFragment extends TabChildFragment {

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView so subclasses can use bound views there.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public abstract void initView();

    public abstract int getLayoutId();

}
