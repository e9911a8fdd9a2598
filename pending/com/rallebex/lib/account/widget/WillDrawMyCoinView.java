/*
 * Fills a card with the user's coin balance, the money value of that balance, and today's coins.
 * The constructor inflates the layout into the card itself, so setData can find its three text
 * views only afterwards. Each lookup goes through findCachedViewById, which remembers findViewById
 * results by id.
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

import java.util.HashMap;

public final class WillDrawMyCoinView extends CardView {
    /**
     * Shows myCoin twice: once as the raw number and once converted through
     * MoneyFormat.Companion.coinToMoney as a money figure. todayCoin is shown as is.
     */
    public final void setData(long myCoin, long todayCoin) {
        TextView myCoinTxt = (TextView) findCachedViewById(R.id.my_coin);
        Intrinsics.checkExpressionValueIsNotNull(myCoinTxt, "my_coin");
        myCoinTxt.setText(String.valueOf(myCoin));

        TextView myMoneyTxt = (TextView) findCachedViewById(R.id.my_money);
        Intrinsics.checkExpressionValueIsNotNull(myMoneyTxt, "my_money");
        myMoneyTxt.setText(String.valueOf(MoneyFormat.Companion.coinToMoney(myCoin)));

        TextView todayCoinTxt = (TextView) findCachedViewById(R.id.today_coin);
        Intrinsics.checkExpressionValueIsNotNull(todayCoinTxt, "today_coin");
        todayCoinTxt.setText(String.valueOf(todayCoin));
    }

    public HashMap viewCache;

    public View findCachedViewById(int index) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null result is stored too, but get then reads it back as null, so an id that is not
        // found is searched for again on every call.
        View view = (View) viewCache.get(index);
        if (view == null) {
            view = findViewById(index);
            viewCache.put(index, view);
        }
        return view;
    }

    public WillDrawMyCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.account_willdraw_my_coin_layout, this);
    }
}
