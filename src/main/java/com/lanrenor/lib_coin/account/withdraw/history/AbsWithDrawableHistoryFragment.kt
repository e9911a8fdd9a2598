package com.lanrenor.lib_coin.account.withdraw.history

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coin.core.common.util.DensityUtil
import app.reward.coin.logic.account.history.WithdrawHistory
import app.reward.coin.logic.account.history.WithdrawItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpFragment

/** A page of the withdraw history: a list of the records the subclass picks from the activity's data. */
abstract class AbsWithDrawableHistoryFragment : AbsMvpFragment(R.layout.coin__account_fragment_withdraw_history) {
    class WithdrawHistoryAdapter : BaseQuickAdapter<WithdrawItem, BaseViewHolder>(R.layout.coin__account_withdraw_history_item_layout) {
        override fun convert(holder: BaseViewHolder, item: WithdrawItem) {
            holder.setText(R.id.title, item.title)
            holder.setText(R.id.time, item.time)
            holder.setText(R.id.content, item.content)
            holder.setText(R.id.reason, item.reason)
            holder.setGone(R.id.reason, item.reason.isNullOrEmpty())
        }
    }

    /** Kept across view recreation, so it can take a list before the view exists. */
    val adapter = WithdrawHistoryAdapter()

    abstract fun getData(it: WithdrawHistory?): List<WithdrawItem>?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val spacing = DensityUtil.dp2px(requireContext(), 7f)
        list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(spacing, spacing, spacing, spacing)
            }
        })
        // Covers data that arrived before this view existed; the activity's onLoadSucc covers the other order.
        update()
    }

    fun update() {
        adapter.setList(getData((activity as? WithdrawHistoryActivity)?.data))
    }
}
