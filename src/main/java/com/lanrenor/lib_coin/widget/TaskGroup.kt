package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.reward.RewardApi
import com.lanrenor.lib_coin.R

/** One card of tasks on the earn page ("新手任务", "日常任务"...): its name, its tasks with their buttons. */
class TaskGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    companion object {
        /** Tasks a card shows until it is the first card shown. */
        const val COLLAPSED_COUNT = 3
    }

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.coin_account_card_view_bg)
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        LayoutInflater.from(context).inflate(R.layout.coin__account_task_group_layout, this)
    }

    /**
     * [first]: this is the first card shown, which lists all its tasks; the others list their
     * first [COLLAPSED_COUNT]. [click] gets a task's button tap (the task, its row, the button);
     * [groupClick] the tap on the card's own button. Returns true when the card has no task to
     * show (it is hidden).
     */
    fun setData(
        first: Boolean,
        group: RewardApi.TaskGroup,
        click: (RewardApi.TaskItem, ViewGroup, View) -> Unit,
        groupClick: (RewardApi.TaskGroup) -> Unit
    ): Boolean {
        val tasks = group.mixList.filter { it.needShow }
        if (tasks.isEmpty()) {
            return true
        }
        findViewById<TextView>(R.id.task_group_name).text = group.name
        findViewById<TextView>(R.id.task_group_more).apply {
            text = group.btnText
            visibility = if (group.btnText.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { groupClick(group) }
        }
        val list = findViewById<LinearLayout>(R.id.task_list)
        list.removeAllViews()
        (if (first) tasks else tasks.take(COLLAPSED_COUNT)).forEach { task ->
            val row = LayoutInflater.from(context).inflate(R.layout.coin__account_task_item_layout, list, false) as ViewGroup
            row.findViewById<TextView>(R.id.task_title).text = task.title
            row.findViewById<TextView>(R.id.task_desc).text = task.desc
            row.findViewById<TextView>(R.id.task_amount).text = "+${task.amount}"
            val button = row.findViewById<TextView>(R.id.task_btn)
            button.text = task.btnText
            // Status 1: to do, 2: its coins can be claimed, 3: done.
            button.isEnabled = task.status == 1 || task.status == 2
            button.setOnClickListener { click(task, row, button) }
            list.addView(row)
        }
        return false
    }
}
