/*
 * On click, records the click with ClickTracker and then runs a stored callback that takes no
 * arguments. The coin card's go button uses it.
 */
package com.rallebex.lib.account.widget;

import android.view.View;

import dl.ClickTracker;
import dl.NoArgCallback;

public final class WithDrawHistoryClickListener implements View.OnClickListener {

    public final NoArgCallback launch;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        launch.invoke();
    }

    public WithDrawHistoryClickListener(NoArgCallback launch) {
        this.launch = launch;
    }
}
