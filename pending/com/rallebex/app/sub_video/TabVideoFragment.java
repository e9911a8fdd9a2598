/*
 * Shows a two-page swipeable tab. onViewCreated builds a ViewPager2 adapter over a recommend page
 * and a videos page, installs it on the layout's viewpager and registers a page-change listener.
 * Child views are found through a per-fragment id cache that is filled lazily and emptied in
 * onDestroyView, so a recreated view never gets references from the old one.
 */
package com.rallebex.app.sub_video;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.rallebex.app.crazyvideo.core.mvp.AbsMvpFragment;

import dl.Intrinsics;
import dl.ListUtils;

import java.util.HashMap;
import java.util.List;

public final class TabVideoFragment
        extends AbsMvpFragment
{

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Page order follows this list: position 0 is the recommend page and position 1 the videos
        // page.
        TabPagerAdapter adapter = new TabPagerAdapter(this, (List)ListUtils.listOf(new Fragment[]{(Fragment)(new SubChildRecommendFragment()), (Fragment)(new SubChildVideosFragment())}));
        ViewPager2 pager = (ViewPager2)this.findCachedView(R.id.viewpager);
        Intrinsics.b(pager, "viewpager");
        pager.setAdapter(adapter);
        ((ViewPager2)this.findCachedView(R.id.viewpager)).registerOnPageChangeCallback((ViewPager2.OnPageChangeCallback)(new PageChangeListener()));
    }

    // Finds a view by id, caching the lookup.
    public View findCachedView(int i) {
        // The map is created on first use, so clearViewCache has to cope with it still being null.
        if (this.viewCache7 == null) {
            this.viewCache7 = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache7.get(i)) == null) {
            View root;
            // Before onCreateView or after onDestroyView there is no root, and callers get null
            // instead of a view.
            if ((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(i);
            // An id with no match stores null, which reads as a miss on the next call, so that id
            // is searched again.
            this.viewCache7.put(i, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache;
        if ((cache = this.viewCache7) != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public TabVideoFragment() {
        super(R.layout.video_fragment_layout);
    }

    public HashMap viewCache7;

    /**
     * Pages come from a fixed list handed in by the host fragment: the item count is its size and
     * createFragment returns the element at that position, so positions must stay in 0..size-1.
     */
    public static final class TabPagerAdapter extends FragmentStateAdapter {
        public final List<Fragment> fragments;

        @Override
        public int getItemCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return (Fragment)this.fragments.get(position);
        }

        public TabPagerAdapter(Fragment f, List<? extends Fragment> fragments) {
            super(f);
            Intrinsics.f(f, "f");
            Intrinsics.f(fragments, "fragments");

            this.fragments = (List<Fragment>) fragments;
        }
    }
}
