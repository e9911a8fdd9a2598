/*
 * Activity that places one RecommendFragment into its fl_container view, and holds the static
 * start position that GridVideoAdapter writes just before launching it.
 */
package com.rallebex.app.crazyvideo.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rallebex.app.crazyvideo.R;
import com.rallebex.app.crazyvideo.base.BaseActivity;
import com.rallebex.app.crazyvideo.fragment.RecommendFragment;

public class PlayListActivity extends BaseActivity {
    /**
     * Shared mutable static: GridVideoAdapter sets it to the tapped item's adapter position right
     * before starting this activity, and it keeps its last value (0 at first) between launches.
     */
    public static int initPos;//首次播放位置

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds the fragment and commits in the same step; no back-stack entry is recorded.
        transaction.add(R.id.fl_container,new RecommendFragment()).commit();
    }

    @Override
    public int getLayoutId() {
        return 2131427386;
    }
}
