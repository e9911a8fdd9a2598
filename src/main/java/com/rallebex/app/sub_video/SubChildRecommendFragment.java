/*
 * Recommend page of the video tab: a fragment that inflates its own layout and empties its
 * view-cache field in onDestroyView, with no other behavior.
 */
package com.rallebex.app.sub_video;

import com.lanrenor.lib_coin.core.mvp.AbsMvpFragment;

import java.util.HashMap;

public final class SubChildRecommendFragment
        extends AbsMvpFragment
{

    public HashMap viewCache5;

    public SubChildRecommendFragment()
    {
        super(R.layout.video_fragment_sub_recommend_layout);
    }

    public void clearViewCache()
    {
        HashMap cache = this.viewCache5;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        clearViewCache();
    }

}
