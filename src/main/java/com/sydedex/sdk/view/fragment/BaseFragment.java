/*
 * Lazy-loading base for fragments: setUserVisibleHint stores the visibility in userVisible and
 * calls the subclass's loadData every time the fragment becomes visible, so subclasses add their
 * own view and loaded flags to load only once.
 */
package com.sydedex.sdk.view.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 只有当前用户可见的页面，才会真正的调用loadData方法加载页面。
 */
public abstract class BaseFragment extends Fragment {

    public boolean userVisible;

    public View rootView;

    public BaseFragment() {
    }

    public abstract void loadData();

    public final void onUserVisible() {
        loadData();
    }

    public final void onUserHidden() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it, so userVisible always mirrors the stored
        // value.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserHidden();
        }
    }

}
