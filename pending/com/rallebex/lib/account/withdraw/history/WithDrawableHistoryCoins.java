/*
 * Coin tab of the withdraw history and the first page of the pager, which returns the coin records
 * from the host's data, or null while nothing has loaded. It keeps its own id-to-view map and
 * overrides the base lookup, so the base onViewCreated resolves views through this map, which
 * onDestroyView empties.
 */
package com.rallebex.lib.account.withdraw.history;

import android.view.View;

import dl.WithdrawRecord;
import dl.WithdrawHistoryData;

import java.util.HashMap;
import java.util.List;

public final class WithDrawableHistoryCoins extends AbsWithDrawableHistoryFragment {
    public HashMap viewCache15;

    @Override
    public List<WithdrawRecord> getHistoryList(WithdrawHistoryData withdrawHistory) {
        if (withdrawHistory != null) {
            return withdrawHistory.getCoinRecords();
        }
        return null;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache15;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache15 == null) {
            this.viewCache15 = new HashMap();
        }
        // Returns the cached view or a freshly found one. While the fragment has no view it
        // returns null and adds no entry.
        View view = (View) this.viewCache15.get(Integer.valueOf(id));
        if (view == null) {
            android.view.View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache15.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
