package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.util.MoneyFormatter
import app.reward.RewardApi

/** The recent withdrawals on the login screen, one line each, scrolling up one line every two seconds. */
class LoginMarqueeRecyclerView(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {
    private val items = ArrayList<RewardApi.WithdrawItem>()
    private var position = 0
    private val step = object : Runnable {
        override fun run() {
            if (items.size > 1) {
                position = (position + 1) % items.size
                smoothScrollToPosition(position)
                postDelayed(this, 2000)
            }
        }
    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(TextView(parent.context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = items[position]
                (holder.itemView as TextView).text = "${item.nickname} 提现了${MoneyFormatter.format(item.cash.toLong())}元"
            }

            override fun getItemCount() = items.size
        }
    }

    fun setData(list: MutableList<RewardApi.WithdrawItem>) {
        items.clear()
        items.addAll(list)
        position = 0
        adapter?.notifyDataSetChanged()
        removeCallbacks(step)
        postDelayed(step, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(step)
    }
}
