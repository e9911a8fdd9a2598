/*
 * Shows a vertical list of withdraw records for one tab of the withdraw history screen.
 * onViewCreated attaches the fragment's adapter, a linear layout manager and a spacing decoration
 * to the recycler view, then calls refreshList. refreshList reads the data held by the host
 * WithdrawHistoryActivity and passes it to getHistoryList, which each subclass implements to pick
 * its own records. The host calls refreshList again after its data loads, so a list can be filled
 * either when its view is created or later.
 */
package com.rallebex.lib.account.withdraw.history;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallebex.app.crazyvideo.core.mvp.AbsMvpFragment;
import com.rallebex.lib.account.R$id;
import com.rallebex.lib.account.R$layout;

import dl.WithdrawRecord;
import dl.DensityUtils;
import dl.WithdrawHistoryData;
import dl.Logger;
import dl.BaseItemAdapter;
import dl.Intrinsics;

import java.util.HashMap;
import java.util.List;

public abstract class AbsWithDrawableHistoryFragment extends AbsMvpFragment {
    public HashMap viewCache13;
    public final WithdrawHistoryAdapter adapter;

    public static final class WithdrawHistoryAdapter extends BaseItemAdapter<WithdrawRecord, BaseViewHolder> {
        @Override
        public void convert(BaseViewHolder holder, WithdrawRecord item) {
            Intrinsics.f(holder, "holder");
            Intrinsics.f(item, "item");
            holder.setText(R$id.title, item.getTitle());
            holder.setText(R$id.time, item.getTime());
            holder.setText(R$id.content, item.getContent());
            holder.setText(R$id.reason, item.getReason());
            CharSequence reason = item.getReason();
            // The reason row shows only when the reason has text, so a null or zero-length reason
            // hides it. The visibility is set on every bind, so a recycled row never keeps the
            // state of its previous record.
            holder.setVisible(R$id.reason,
                    !(reason == null || reason.length() == 0));
        }

        public WithdrawHistoryAdapter() {
            super(R$layout.account_withdraw_history_item_layout, null, 2, null);
        }
    }

    // Picks the records this page shows from the data loaded by the host activity.
    public abstract List<WithdrawRecord> getHistoryList(WithdrawHistoryData withdrawHistory);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recycler_view = (RecyclerView) findCachedView(R$id.recycler_view);
        Intrinsics.b(recycler_view, "recycler_view");
        recycler_view.setAdapter(adapter);
        RecyclerView recycler_view1 = (RecyclerView) findCachedView(R$id.recycler_view);
        Intrinsics.b(recycler_view1, "recycler_view");
        recycler_view1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // A 7dp spacing, converted to pixels for this screen, is applied on all four sides of each
        // row.
        int spacing = DensityUtils.dp2px(getContext(), 7.0f);
        ((RecyclerView) findCachedView(R$id.recycler_view)).addItemDecoration(new SpacingItemDecoration(spacing));
        // Fills the list at once in case the host already holds loaded data. If it does not, the
        // list gets whatever getHistoryList returns for null, and it is refilled when the host
        // calls refreshList after loading.
        refreshList();
        Logger.e("withdraw_history", String.valueOf(this));
    }

    public final void refreshList() {
        BaseItemAdapter listAdapter = adapter;
        FragmentActivity activity = getActivity();
        // A host that is not WithdrawHistoryActivity, or no host at all, counts as having no data,
        // so getHistoryList receives null.
        if (!(activity instanceof WithdrawHistoryActivity)) {
            activity = null;
        }
        WithdrawHistoryActivity withdrawHistoryActivity = (WithdrawHistoryActivity) activity;
        listAdapter.setList(getHistoryList(withdrawHistoryActivity != null ? withdrawHistoryActivity.getData$sub_account_release() : null));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache13;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache13 == null) {
            this.viewCache13 = new HashMap();
        }
        // On a cache miss the id is looked up in the root view. Before the view exists or after it
        // is gone, the method returns null and caches nothing.
        View view = (View) this.viewCache13.get(Integer.valueOf(id));
        if (view == null) {
            android.view.View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache13.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public AbsWithDrawableHistoryFragment() {
        super(R$layout.account_fragment_withdraw_history);
        adapter = new WithdrawHistoryAdapter();
    }
}
