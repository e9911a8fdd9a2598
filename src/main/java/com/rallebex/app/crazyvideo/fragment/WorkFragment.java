/*
 * Shows DataCreate.datas in a three-column grid through a WorkAdapter. getLayoutId supplies the
 * layout that holds the bound recyclerView, and initView gives it the grid layout manager and the
 * adapter.
 */
package com.rallebex.app.crazyvideo.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallebex.app.crazyvideo.adapter.WorkAdapter;
import com.rallebex.app.crazyvideo.base.BaseFragment;
import com.rallebex.app.crazyvideo.bean.DataCreate;

public class WorkFragment extends BaseFragment {
    @BindView(2131231220)
    public RecyclerView recyclerView;

    public WorkAdapter workAdapter;

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        workAdapter=new WorkAdapter(getActivity(), DataCreate.datas);
        recyclerView.setAdapter(workAdapter);
    }

    @Override
    public int getLayoutId() {
        return 2131427456;
    }
}
