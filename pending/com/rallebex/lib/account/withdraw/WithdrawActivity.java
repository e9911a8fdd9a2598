/*
 * Loads the user's withdrawal info and shows their coin balance and a three-column grid of
 * withdrawal options, then sends the chosen option to WithdrawPresenter. onCreate wires up the
 * back view, the title, pull-to-refresh and the grid, then asks the presenter to load. The
 * presenter reports back through the WithdrawView callbacks onLoadStart, onLoadEnd and onLoadSucc.
 * onLoadSucc binds everything that depends on the loaded WithdrawInfo. Selection state lives on
 * the WithdrawOption objects themselves: selectItem writes it, and both the adapter and the
 * withdraw button read it.
 */
package com.rallebex.lib.account.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallebex.app.crazyvideo.core.mvp.AbsMvpActivity;
import com.rallebex.lib.account.R;
import com.rallebex.lib.account.widget.WillDrawMyCoinView;
import com.rallebex.lib.account.withdraw.history.WithdrawHistoryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dl.ActivityLauncher;
import dl.ClickTracker;
import dl.DensityUtils;
import dl.Intrinsics;
import dl.OnItemClickListener;
import dl.OnRefreshListener;
import dl.QuickAdapter;
import dl.RefreshLayout;
import dl.WithdrawInfo;
import dl.WithdrawOption;
import dl.WithdrawPresenter;
import dl.WithdrawView;

import java.util.HashMap;

@Route(path = "/account/withdraw")
public final class WithdrawActivity extends AbsMvpActivity implements WithdrawView {

    /**
     * One adapter serves the whole activity; onLoadSucc only swaps its list, so the grid keeps the
     * same adapter across refreshes.
     */
    public final WithdrawAdapter adapter = new WithdrawAdapter();

    public WithdrawActivity() {
        super(R.layout.account_activity_withdraw);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _$_findCachedViewById(R.id.pic_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.trackClick(view);
                finish();
            }
        });
        TextView name = (TextView) _$_findCachedViewById(R.id.name);
        Intrinsics.checkExpressionValueIsNotNull(name, "name");
        name.setText(getTitle());

        // The presenter must be registered before any findPresenter call below, including the one
        // inside the refresh listener and the initial loadData.
        registerPresenters(new WithdrawPresenter());
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh_layout)).setEnableLoadMore(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh_layout)).setPrimaryColorsId(R.color.colorAccent, android.R.color.white);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh_layout)).setEnableRefresh(true);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh_layout)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                ((WithdrawPresenter) findPresenter(WithdrawPresenter.class)).loadData();
            }
        });
        ((WithdrawPresenter) findPresenter(WithdrawPresenter.class)).loadData();

        applyStatusBarFlags(1);

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setAdapter(this.adapter);

        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        // Every cell gets this margin on all four sides. If it comes to 21 px, neighbouring cells
        // sit 42 px apart because each adds its own margin. The decoration is added only here in
        // onCreate, so it does not stack up on refresh.
        int dp = DensityUtils.dpToPx(this, 7F);

        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).addItemDecoration(new ItemSpaceDecoration(dp));
    }

    /**
     * Stops the refresh indicator that a pull or onLoadStart started.
     */
    @Override
    public void onLoadEnd() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh_layout)).finishRefresh();
    }

    @Override
    public void onLoadStart() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refresh_layout)).autoRefresh();
    }

    @Override
    public void onLoadSucc(final WithdrawInfo ret) {
        Intrinsics.checkParameterIsNotNull(ret, "ret");
        // The content group is made visible here, once data has arrived.
        ConstraintLayout group = (ConstraintLayout) _$_findCachedViewById(R.id.group);
        Intrinsics.checkExpressionValueIsNotNull(group, "group");
        group.setVisibility(View.VISIBLE);
        ((WillDrawMyCoinView) _$_findCachedViewById(R.id.mycoin_view)).setData(ret.getCoin(), ret.getTodayCoin());

        // These listeners are set again on every successful load and capture this ret. After a
        // refresh, taps therefore select and withdraw against the latest options.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(QuickAdapter<?, ?> i, View a, int position) {
                Intrinsics.checkParameterIsNotNull(i, "i");
                Intrinsics.checkParameterIsNotNull(a, "a");
                WithdrawActivity.this.selectItem(ret, position);
            }
        });

        adapter.setList(ret.getOptions());
        // Both the history text and the coin card open WithdrawHistoryActivity.
        TextView withdrawHistory = (TextView) _$_findCachedViewById(R.id.withdraw_history);
        withdrawHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.trackClick(view);
                final ActivityLauncher helper = ActivityLauncher.INSTANCE;
                Context context = WithdrawActivity.this;
                context.startActivity(new Intent(context, WithdrawHistoryActivity.class));
            }
        });

        ((WillDrawMyCoinView) _$_findCachedViewById(R.id.mycoin_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.trackClick(view);
                final ActivityLauncher helper = ActivityLauncher.INSTANCE;
                Context context = WithdrawActivity.this;
                context.startActivity(new Intent(context, WithdrawHistoryActivity.class));
            }
        });

        TextView withdrawBtn = (TextView) _$_findCachedViewById(R.id.withdraw_btn);
        withdrawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.trackClick(view);
                // Only a selected option triggers a withdrawal. With nothing selected, the tap is
                // tracked and then ignored.
                WithdrawOption selectItem = findSelectedItem(ret);
                if (selectItem != null) {
                    ((WithdrawPresenter) WithdrawActivity.this.findPresenter(WithdrawPresenter.class)).withdraw(selectItem);
                }
            }
        });
    }

    /**
     * Returns the first option flagged as selected, or null if none is. After selectItem runs, at
     * most one option is flagged, so the first one found is the only one.
     */
    public final WithdrawOption findSelectedItem(WithdrawInfo ret) {
        for (WithdrawOption item : ret.getOptions()) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    // Marks only the option at the given position as selected
    public final void selectItem(WithdrawInfo ret, Integer position) {
        int totalSize = ret.getOptions().size();
        for (int i = 0; i < totalSize; ++i) {
            // A null position deselects every option. For example, with three options and position
            // 1, the flags become false, true, false.
            boolean flag = position != null ? i == ((Number) position).intValue() : false;
            ret.getOptions().get(i).setSelected(flag);
        }
        // A full rebind lets convert redraw each cell's selected state, since any item's flag may
        // have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Id-to-view cache for _$_findCachedViewById, created on first use. Clearing it forces fresh
     * lookups.
     */
    public HashMap viewCache12;

    @Override
    public void _$_clearFindViewByIdCache() {
        final HashMap map = viewCache12;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int index) {
        if (viewCache12 == null) {
            viewCache12 = new HashMap();
        }
        // A stored null reads back as a miss, so ids that resolve to null are looked up again each
        // time.
        View view = (View) viewCache12.get(index);
        if (view == null) {
            view = findViewById(index);
            viewCache12.put(index, view);
        }
        return view;
    }

    /**
     * Binds each WithdrawOption to a grid cell: its title, its amount as money, and its selected
     * flag copied onto the cell's item view.
     */
    public static final class WithdrawAdapter extends QuickAdapter<WithdrawOption, BaseViewHolder> {

        public WithdrawAdapter() {
            super(R.layout.account_withdraw_item_layout, null);
        }

        @Override
        public void convert(BaseViewHolder holder, WithdrawOption item) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            Intrinsics.checkParameterIsNotNull(item, "item");
            holder.setText(R.id.title, item.getTitle());
            // The amount is divided by 100 for display, so 150 shows as 1.5 and 100 shows as 1.0.
            float coin = item.getAmount() / 100.0F;
            holder.setText(R.id.money, String.valueOf(coin));
            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            itemView.setSelected(item.isSelected());
        }

    }
}
