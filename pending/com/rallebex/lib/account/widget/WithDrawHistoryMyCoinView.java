/*
 * Shows a coin count, a money figure and a go button whose click runs a callback supplied by the
 * caller. As in the other coin card, the constructor inflates the layout into the card, and
 * setData resolves its views through an id-keyed cache that remembers findViewById results.
 */
package com.rallebex.lib.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rallebex.lib.account.R;

import dl.Intrinsics;
import dl.MoneyFormat;
import dl.NoArgCallback;
import dl.Unit;

import java.util.HashMap;

public final class WithDrawHistoryMyCoinView extends CardView {
    /**
     * The money text is derived from t through coinToMoney, while coin is shown unconverted. Each
     * call installs a new listener on the go view, which replaces the one from the previous call.
     */
    public final void setData(long coin, long t, NoArgCallback<Unit> launch) {
        Intrinsics.checkParameterIsNotNull(launch, "launch");
        TextView coinTxt = (TextView) findCachedViewById(R.id.coin);
        Intrinsics.checkExpressionValueIsNotNull(coinTxt, "coin");
        coinTxt.setText(String.valueOf(coin));

        TextView myMoney = (TextView) findCachedViewById(R.id.my_money);
        Intrinsics.checkExpressionValueIsNotNull(myMoney, "my_money");
        myMoney.setText(String.valueOf(MoneyFormat.Companion.coinToMoney(t)));

        findCachedViewById(R.id.go).setOnClickListener(new WithDrawHistoryClickListener(launch));

    }

    public HashMap viewCache;

    public View findCachedViewById(int index) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(index);
        if (view == null) {
            view = findViewById(index);
            viewCache.put(index, view);
        }
        return view;
    }

    public WithDrawHistoryMyCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.account_willdraw_history_my_coin_layout, this);

    }
}
