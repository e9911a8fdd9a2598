/*
 * On click, records the click with ClickTracker and then passes the stored task to the stored
 * callback, so each row's button reports its own task.
 */
package com.rallebex.lib.account.widget;

import android.view.View;

import dl.ClickTracker;
import kotlin.jvm.functions.Function1;
import dl.TaskData;

public final class TaskItemClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final TaskData.Task item;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        callback.invoke(item);
    }

    public TaskItemClickListener(Function1 callback, TaskData.Task item) {
        this.callback = callback;
        this.item = item;
    }
}
