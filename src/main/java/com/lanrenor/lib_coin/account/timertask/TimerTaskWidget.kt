/*
 * Shows timed reward tasks in a horizontal RecyclerView. setData sets the header from the first
 * task, replaces the adapter's items, picks a scroll target from the first claimable or waiting
 * task, and scrolls there one second later on the UI thread. Each row is styled by its status.
 * Tapping a claimable row goes to the listener; any other row shows its button text as a toast.
 * The adapter is an inner class, so rows read the widget's current listener and context.
 */
package com.lanrenor.lib_coin.account.timertask

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanrenor.lib_coin.R

import app.reward.RewardApi
import app.exec.CoroutineLauncher
import app.ui.widget.toast.ToastUtil
import app.config.UiDispatcher

import kotlinx.coroutines.delay

class TimerTaskWidget : ConstraintLayout {
    /**
     * Status codes compared with TaskItem.status. Only CAN_REWARD and WATING get their own
     * styling; every other value shares the past look.
     */
    companion object {
        const val TASK_STATUS_UNDO = 1
        const val TASK_STATUS_CAN_REWARD = 2
        const val TASK_STATUS_FINISHED = 3
        const val TASK_STATUS_WATING = 4
        const val TASK_STATUS_UNSHOW = 5
        const val TASK_STATUS_TIMEOUT = 6
    }

    /**
     * Receives taps on rows whose status is TASK_STATUS_CAN_REWARD.
     */
    interface OnSignItemClickListener {
        fun onItemClick(
            dailyTaskItem: RewardApi.TaskItem,
            parent: ViewGroup,
            view: View,
            position: Int
        )
    }

    /**
     * One adapter instance, created on first access inside whichever constructor runs.
     */
    private val dailySignAdapter by lazy { TimerTaskListAdapter() }

    /**
     * Read at tap time, so a listener set after binding still takes effect.
     */
    var listener: OnSignItemClickListener? = null

    /**
     * Both constructors inflate the same layout and attach the same horizontal adapter; a null
     * context throws.
     */
    constructor(context: Context?) : super(context!!) {
        LayoutInflater.from(this.context).inflate(
            R.layout.coin__account_timer_task_layout,
            this
        )

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = dailySignAdapter
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        LayoutInflater.from(this.context).inflate(
            R.layout.coin__account_timer_task_layout,
            this
        )

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = dailySignAdapter
    }

    /**
     * Finds the first task that is claimable or waiting and backs up two rows so it is not at the
     * edge. Index 5 gives 3, index 3 gives 0, and no match (-1) also gives 0.
     */
    private fun calculateMovePosition(dataList: List<RewardApi.TaskItem>): Int{
        var lastSignDayPosition = dataList.indexOfFirst {
            it.status == TASK_STATUS_CAN_REWARD || it.status == TASK_STATUS_WATING
        }

        lastSignDayPosition =
            if (lastSignDayPosition > 3)
                lastSignDayPosition - 2
            else
                0

        return lastSignDayPosition
    }

    // 移动到指定位置
    internal fun moveToPosition(n: Int) {
        // Reads the adapter positions of the first and last attached children, i.e. the visible
        // range.
        val firstItem = findViewById<RecyclerView>(R.id.recycler_view)
            .getChildLayoutPosition(
                findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
            )
        val lastItem = findViewById<RecyclerView>(R.id.recycler_view).getChildLayoutPosition(
            findViewById<RecyclerView>(R.id.recycler_view).getChildAt(findViewById<RecyclerView>(R.id.recycler_view).childCount - 1)
        )

        //然后区分情况
        if (n >= firstItem && n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            val top = findViewById<RecyclerView>(R.id.recycler_view).getChildAt(n - firstItem).left
            // When the target is on screen, it scrolls by that child's left offset to align it
            // with the start. For example, firstItem 2 and n 4 give child index 2.
            findViewById<RecyclerView>(R.id.recycler_view).smoothScrollBy(top, 0)
        } else {
            //当要置顶的项不在当前显示范围内时
            findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(n)
        }
    }

    /**
     * An empty list leaves the previous header and rows untouched.
     */
    fun setData(dataList: List<RewardApi.TaskItem>) {
        if (dataList.isEmpty())
            return

        // The header uses only the first task's title.
        findViewById<TextView>(R.id.tv_task_title).text = dataList[0].title
        dailySignAdapter.setData(dataList)

        val movePosition = calculateMovePosition(dataList)

        // moveToPosition reads attached children, so it runs after a 1000 ms delay, posted to the
        // UI thread, once the new rows can be laid out.
        CoroutineLauncher.launch {
            delay(1000L)
            UiDispatcher.post {
                moveToPosition(movePosition)
            }
        }
    }

    /**
     * Same effect as assigning listener directly.
     */
    fun setSignItemClickListener(lis: OnSignItemClickListener) {
        this.listener = lis
    }


    /**
     * Keeps its own mutable copy of the tasks, refilled by setData.
     */
    inner class TimerTaskListAdapter(val list: MutableList<RewardApi.TaskItem> = ArrayList()) :
        RecyclerView.Adapter<TimerTaskListAdapter.TimerTaskListViewHolder>() {

        inner class TimerTaskListViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val ivSignIcon: ImageView = itemView.findViewById(R.id.iv_sign_icon)
            var tvCoinValues: TextView = itemView.findViewById(R.id.tv_coin_values)
            var tvTimeDesc: TextView = itemView.findViewById(R.id.tv_time_desc)

            /**
             * Chooses the icon and the text colors from the status, then fills the text and the
             * tap handler.
             */
            fun bindData(dailyTaskItem: RewardApi.TaskItem, position: Int) {
                when (dailyTaskItem.status) {
                    // Claimable rows show the unsigned icon with both texts in the present color.
                    TASK_STATUS_CAN_REWARD -> {
                        ivSignIcon.setImageResource(R.mipmap.coin__account_timer_task_item_unsigned_icon)
                        tvCoinValues.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.coin_account_timer_task_item_present_color
                            )
                        )
                        tvTimeDesc.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.coin_account_timer_task_item_present_color
                            )
                        )
                    }
                    // Waiting rows show the coin value in the present color and the time in the
                    // future color.
                    TASK_STATUS_WATING -> {
                        ivSignIcon.setImageResource(R.mipmap.coin__account_timer_task_item_unsigned_icon)
                        tvCoinValues.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.coin_account_timer_task_item_present_color
                            )
                        )
                        tvTimeDesc.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.coin_account_timer_task_item_future_color
                            )
                        )
                    }
                    else -> {
                        // Every other status shows the signed icon and past colors.
                        ivSignIcon.setImageResource(R.mipmap.coin__account_timer_task_item_signed_icon)
                        tvCoinValues.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.coin_account_timer_task_item_past_color
                            )
                        )
                        tvTimeDesc.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.coin_account_timer_task_item_past_color
                            )
                        )
                    }
                }

                // The amount gets a plus sign, e.g. 30 becomes "+30".
                tvCoinValues.text = "+${dailyTaskItem.amount}"
                tvTimeDesc.text =
                    dailyTaskItem.summary.toString()

                // The handler is replaced on every bind and captures this item and position.
                itemView.setOnClickListener {
                    if (dailyTaskItem.status == TASK_STATUS_CAN_REWARD)
                        // The row root is passed as both parent and view and cast to ViewGroup, so
                        // the item layout's root must be a ViewGroup.
                        listener?.onItemClick(dailyTaskItem, it as ViewGroup, it, position)
                    else{
                        // Rows that are not claimable only show their btnText.
                        ToastUtil.show(dailyTaskItem.btnText.toString())
                    }
                }
            }
        }

        override fun getItemCount(): Int = list.size

        /**
         * Replaces all items and redraws every row.
         */
        fun setData(signList: List<RewardApi.TaskItem>) {
            list.clear()
            list.addAll(signList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: TimerTaskListViewHolder, position: Int) {
            holder.bindData(list[position], position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TimerTaskListViewHolder {
            // Inflated against the parent for layout params but not attached; RecyclerView
            // attaches it.
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.coin__account_timer_task_item_layout, parent, false
            )

            return TimerTaskListViewHolder(itemView)
        }

    }

}
