/*
 * Base fragment for tab pages that turns the fragment's resume and pause into tab hooks carrying
 * an optional pending tag. A tag set before the next resume or pause goes to that hook once and is
 * then cleared. The default hooks and flags do nothing, so subclasses override only what they
 * need. When the view is destroyed, the view cache is emptied.
 */
package com.rallebex.app.crazyvideo.core.tab;

import com.rallebex.app.crazyvideo.core.mvp.AbsMvpFragment;

import java.util.HashMap;

public abstract class TabChildFragment extends AbsMvpFragment  {

    /**
     * Read by the next onResume or onPause, which both reset it to null afterwards, so each tag
     * reaches at most one hook.
     */
    public String pendingTag;

    public final void setPendingTag(String pendingTag) {
        this.pendingTag = pendingTag;
    }

    public final void updatePendingTag(String str) {
        this.pendingTag = str;
    }

    public int passThrough(int i2) {
        return i2;
    }

    public boolean needsLazyLoad() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        onTabResumed(pendingTag);
        pendingTag = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        onTabPaused(pendingTag);
        pendingTag = null;
    }

    public void onTabResumed(String str) {
    }

    public void onTabPaused(String str) {
    }

    public boolean shouldRefresh() {
        return true;
    }

    public boolean isLoading() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    /**
     * Passes 0 to the int constructor, which hands the value on to AbsMvpFragment.
     */
    public TabChildFragment() {
        this(0);
    }

    public TabChildFragment(int i2) {
        super(i2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so cached entries for the old view are dropped.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = cache;
        // The cache may never have been created, and then there is nothing to clear.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public HashMap cache;
}
