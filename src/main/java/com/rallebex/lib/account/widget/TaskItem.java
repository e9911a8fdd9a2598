/*
 * A task row that shows a task's title, its coin reward and its summary, plus an action button
 * whose look depends on the task's status. bind fills in the texts, sets the button state from the
 * status, and then attaches a TaskItemClickListener that hands the task to the caller's click
 * function. Views are resolved through findCachedViewById, which remembers each findViewById
 * result by id. They exist only after the constructor has inflated the layout into this frame.
 */
package com.rallebex.lib.account.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallebex.lib.account.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import dl.TaskData;
import kotlin.Unit;

import java.util.HashMap;

public final class TaskItem extends FrameLayout {
    public final void bind(final TaskData.Task item, Function1<? super TaskData.Task, Unit> click) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(click, "click");

        TextView title = (TextView) findCachedViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        title.setText(item.getTitle());

        TextView des = (TextView) findCachedViewById(R.id.des);
        Intrinsics.checkExpressionValueIsNotNull(des, "des");
        // The reward gets a plus sign in front, so a coin value of 50 reads "+50".
        des.setText("+" + item.getCoin());

        TextView summary = (TextView) findCachedViewById(R.id.summary);
        Intrinsics.checkExpressionValueIsNotNull(summary, "summary");
        summary.setText(item.getSummary());

        // Each handled status sets both buttons' visibility explicitly, so a row rebound with a
        // new status does not keep the old state. A status other than 1, 2 or 3 changes neither
        // button and leaves whatever the last bind set.
        int status = item.getStatus();
        switch (status) {
            case 1:  // 做任务
                {
                    TextView goBtn = (TextView) findCachedViewById(R.id.go_btn);
                    Intrinsics.checkExpressionValueIsNotNull(goBtn, "go_btn");
                    goBtn.setVisibility(View.VISIBLE);

                    TextView doneBtn = (TextView) findCachedViewById(R.id.done_btn);
                    Intrinsics.checkExpressionValueIsNotNull(doneBtn, "done_btn");
                    doneBtn.setVisibility(View.GONE);

                    TextView goBtn1 = (TextView) findCachedViewById(R.id.go_btn);
                    Intrinsics.checkExpressionValueIsNotNull(goBtn1, "go_btn");
                    goBtn1.setText("去赚钱");

                    findCachedViewById(R.id.go_btn).setBackgroundResource(R.drawable.account_icon_btn_r);
                    break;
                }
            case 2:  // 完成任务 未领取奖励
                {
                    TextView goBtn = (TextView) findCachedViewById(R.id.go_btn);
                    Intrinsics.checkExpressionValueIsNotNull(goBtn, "go_btn");
                    goBtn.setVisibility(View.VISIBLE);

                    TextView doneBtn = (TextView) findCachedViewById(R.id.done_btn);
                    Intrinsics.checkExpressionValueIsNotNull(doneBtn, "done_btn");
                    doneBtn.setVisibility(View.GONE);

                    TextView goBtn2 = (TextView) findCachedViewById(R.id.go_btn);
                    Intrinsics.checkExpressionValueIsNotNull(goBtn2, "go_btn");
                    goBtn2.setText("领金币");

                    findCachedViewById(R.id.go_btn).setBackgroundResource(R.drawable.account_icon_btn_y);
                    break;
                }

            // INVISIBLE rather than GONE keeps the go button's space in the row while the done
            // marker shows.
            case 3:  // 任务完成 已领取奖励
                {
                    TextView goBtn3 = (TextView) findCachedViewById(R.id.go_btn);
                    Intrinsics.checkExpressionValueIsNotNull(goBtn3, "go_btn");
                    goBtn3.setVisibility(View.INVISIBLE);

                    TextView doneBtn1 = (TextView) findCachedViewById(R.id.done_btn);
                    Intrinsics.checkExpressionValueIsNotNull(doneBtn1, "done_btn");
                    doneBtn1.setVisibility(View.VISIBLE);

                    break;
                }
        }

        // The listener is attached for every status, but in status 3 the go button is invisible
        // and so receives no taps.
        findCachedViewById(R.id.go_btn).setOnClickListener(new TaskItemClickListener(click, item));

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

    /**
     * Inflating attaches the layout as this frame's children, which is what lets bind find go_btn,
     * done_btn and the text views.
     */
    public TaskItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.account_task_item_layout, this);
    }
}
