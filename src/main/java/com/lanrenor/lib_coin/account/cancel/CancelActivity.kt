/*
 * Runs the account cancellation screen. It lists three clauses, each with a checkbox, and sends
 * the cancel request to CancelPresenter only when every clause is checked. Checkbox changes are
 * written straight into the ClauseItem objects held by the adapter, and the cancel button reads
 * them back from adapter.data. The presenter reports the outcome through the CancelView callbacks:
 * onCancelSuc closes the screen, and onCancelFail only shows a toast.
 */
package com.lanrenor.lib_coin.account.cancel

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity

import app.coin.lib.reward.cancel.ClauseItem
import app.coin.lib.reward.cancel.CancelView
import app.coin.lib.reward.cancel.CancelPresenter
import app.ui.widget.toast.ToastUtil
import app.coin.core.common.util.DensityUtil

/**
 * Desc: 注销账号
 */
class CancelActivity : AbsMvpActivity(R.layout.coin__account_cancel_activity_layout), CancelView {

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expandActivity(1)
        // The presenter has to be registered here so the cancel button can later fetch it with
        // getPresenter.
        registerPresenters(arrayOf(CancelPresenter()))
        findViewById<ImageView>(R.id.pic_view).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Every clause starts unchecked, so the user must tick all of them before a cancel request
        // is sent.
        val adapter = ClauseAdapter().apply {
            data = getClauseData()
        }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 10dp gap under every clause row, converted to pixels for the screen's
                // density.
                outRect.bottom = DensityUtil.dp2px(this@CancelActivity, 10F)

            }
        })
        // The continue-use button, like the back image, only closes the screen without cancelling.
        findViewById<TextView>(R.id.btn_continue_use).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.btn_cancel_use).setOnClickListener {
            val list = ArrayList<ClauseItem>()

            adapter.data.forEach {
                if (it.checked) {
                    list.add(it)
                }
            }

            // Whether all clauses are accepted is tested by count. With three clauses and two
            // ticked, 2 is not equal to 3, so a toast asks the user to accept every clause.
            if (list.size == adapter.data.size) {
                LogUtil.log("willow", "cancel >>>>>>>")
                getPresenter(CancelPresenter::class.java).cancel()
            } else {
                ToastUtil.show("您需勾选同意所有条款，才可以继续注销")
            }
        }
    }

    private fun getClauseData(): MutableList<ClauseItem> {
        val list = ArrayList<ClauseItem>()
        list.add(ClauseItem("绑定的微信号在7天内无法再次注册和绑定", false))
        list.add(ClauseItem("账号所获得的所有红包余额将被清零", false))
        list.add(ClauseItem("对应的会员等级、金币或积分将被清零", false))
        return list
    }

    class ClauseAdapter : BaseQuickAdapter<ClauseItem, BaseViewHolder>(R.layout.coin__account_cancel_clause_item_layout) {
        override fun convert(holder: BaseViewHolder, item: ClauseItem) {
            holder.setText(R.id.tv_clause, item.text)
            // The listener changes the bound item, which is the same object in adapter.data that
            // the cancel button checks.
            holder.getView<CheckBox>(R.id.cb_ok).setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
            }
        }
    }

    override fun onCancelSuc() {
        ToastUtil.show("注销成功")
        // The screen closes only after success; on failure it stays open so the user can try
        // again.
        finish()
    }

    override fun onCancelFail() {
        ToastUtil.show("很抱歉，注销失败，请稍后重试")
    }
}
