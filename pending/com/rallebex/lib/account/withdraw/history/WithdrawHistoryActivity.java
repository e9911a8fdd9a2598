/*
 * Screen that shows the withdraw history in two pager tabs backed by the coin and cash fragments.
 * onCreate wires the back button and the title, registers a WithdrawHistoryPresenter, attaches the
 * pager and tab strip, and then asks the presenter to load the history. The WithdrawHistoryView
 * callbacks take the result. onLoadSucc shows the content group and fills the coin view with both
 * balances and a callback that opens WithdrawActivity. It then stores the data and makes each
 * existing page reread it. onLoadFailed closes the screen. The fragments read the stored data
 * through getData$sub_account_release.
 */
package com.rallebex.lib.account.withdraw.history;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rallebex.app.crazyvideo.core.mvp.AbsMvpActivity;
import com.rallebex.lib.account.R$id;
import com.rallebex.lib.account.R$layout;
import com.rallebex.lib.account.widget.WithDrawHistoryMyCoinView;
import com.rallebex.lib.account.withdraw.WithdrawActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import dl.WithdrawNavigator;
import dl.WithdrawHistoryData;
import dl.WithdrawHistoryView;
import dl.WithdrawHistoryPresenter;
import dl.Unit;
import dl.ClickTracker;
import dl.TabFragmentAdapter;
import dl.NoArgCallback;
import dl.TabFragmentItems;
import dl.Intrinsics;
import dl.LambdaBase;

import java.util.HashMap;

public final class WithdrawHistoryActivity extends AbsMvpActivity implements WithdrawHistoryView {
    public HashMap viewCache16;

    /**
     * Page 0 is WithDrawableHistoryCoins and page 1 is WithDrawableHistoryCash. onLoadSucc fetches
     * the pages by these indices.
     */
    public final TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), TabFragmentItems.with(this).add("金币收益", WithDrawableHistoryCoins.class).add("现金收益", WithDrawableHistoryCash.class).create());

    /**
     * Last loaded history. It is null until onLoadSucc runs, and until then the fragments pass
     * null to getHistoryList.
     */
    public WithdrawHistoryData data;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache16;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache16 == null) {
            this.viewCache16 = new HashMap();
        }
        View view = (View) this.viewCache16.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache16.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) _$_findCachedViewById(R$id.pic_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(android.view.View v) {
                ClickTracker.trackClick(v);
                WithdrawHistoryActivity.this.finish();
            }
        });
        TextView name = (TextView) _$_findCachedViewById(R$id.name);
        Intrinsics.b(name, "name");
        name.setText(getTitle());
        // The presenter is registered here so that the findPresenter call below can return it.
        initPresenters(new WithdrawHistoryPresenter[]{new WithdrawHistoryPresenter()});
        // The pager and tabs are attached before the load is requested. A page created after the
        // result arrives reads the stored data itself in its onViewCreated.
        setupViewPager();
        ((WithdrawHistoryPresenter) findPresenter(WithdrawHistoryPresenter.class)).loadHistory();
        applyStatusBarFlags(1);
    }

    @Override
    public void onLoadFailed() {
        // A failed load closes the screen instead of showing an empty history.
        finish();
    }

    @Override
    public void onLoadSucc(WithdrawHistoryData ret) {
        Intrinsics.f(ret, "ret");
        ConstraintLayout group = (ConstraintLayout) _$_findCachedViewById(R$id.group);
        Intrinsics.b(group, "group");
        group.setVisibility(View.VISIBLE);
        // Opens the withdraw page when the coin view asks for it.
        final class OpenWithdrawCallback extends LambdaBase implements NoArgCallback {
            public final void startWithdraw() {
                WithdrawNavigator companion = WithdrawNavigator.INSTANCE;
                Context it = WithdrawHistoryActivity.this;
                it.startActivity(new Intent(it, WithdrawActivity.class));
            }

            @Override
            public Object invoke() {
                startWithdraw();
                return Unit.a;
            }

            public OpenWithdrawCallback() {
                super(0);
            }
        }
        ((WithDrawHistoryMyCoinView) _$_findCachedViewById(R$id.mycoin_view)).setData(ret.getCoinBalance(), ret.getCashBalance(), new OpenWithdrawCallback());
        // The data must be stored before the refreshList calls below, because each page reads it
        // back through getData$sub_account_release. Refreshing first would show the previous data,
        // or none.
        this.data = ret;
        // A page result that is not an AbsWithDrawableHistoryFragment, including null, is skipped.
        // Such a page fills itself later when its view is created.
        Fragment findPagerFragment = this.pagerAdapter.getPage(0);
        if (!(findPagerFragment instanceof AbsWithDrawableHistoryFragment)) {
            findPagerFragment = null;
        }
        AbsWithDrawableHistoryFragment fragment = (AbsWithDrawableHistoryFragment) findPagerFragment;
        if (fragment != null) {
            fragment.refreshList();
        }
        Fragment findPagerFragment2 = this.pagerAdapter.getPage(1);
        if (!(findPagerFragment2 instanceof AbsWithDrawableHistoryFragment)) {
            findPagerFragment2 = null;
        }
        AbsWithDrawableHistoryFragment fragment2 = (AbsWithDrawableHistoryFragment) findPagerFragment2;
        if (fragment2 != null) {
            fragment2.refreshList();
        }
    }

    public final void setupViewPager() {
        ViewPager viewpager = (ViewPager) _$_findCachedViewById(R$id.viewpager);
        Intrinsics.b(viewpager, "viewpager");
        viewpager.setAdapter(this.pagerAdapter);
        ((SmartTabLayout) _$_findCachedViewById(R$id.tab_title)).setViewPager((ViewPager) _$_findCachedViewById(R$id.viewpager));
    }

    public final WithdrawHistoryData getData$sub_account_release() {
        return this.data;
    }

    public final void setData$sub_account_release(WithdrawHistoryData data) {
        this.data = data;
    }

    public WithdrawHistoryActivity() {
        super(R$layout.account_activity_withdraw_history);
    }
}
