/*
 * Shows withdrawal records in a banner, one page per WithdrawItem. onCreateHolder inflates a page
 * sized to fill the banner. onBindView builds a congratulation message from the masked nickname
 * and the cash amount, then uses Glide to load the avatar cropped to a circle, showing the default
 * avatar while loading or on error.
 */
package com.lanrenor.lib_coin.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lanrenor.lib_coin.R
import com.youth.banner.adapter.BannerAdapter

import app.reward.RewardApi
import app.coin.core.data.scene.SceneLauncher

import java.text.DecimalFormat

/**
 * Desc: 提现成功 广告栏
 */
class WithdrawBannerAdapter(list: List<RewardApi.WithdrawItem>) : BannerAdapter<RewardApi.WithdrawItem, WithdrawBannerAdapter.WithdrawBannerViewHolder>(list) {

    override fun onBindView(holder: WithdrawBannerViewHolder?, data: RewardApi.WithdrawItem?, position: Int, size: Int) {
        val format = DecimalFormat("#0.00")
        // cash is treated as hundredths of a yuan: it is divided by 100 and formatted to two
        // decimals, so 150 becomes 1.50 and 5 becomes 0.05.
        val dis = format.format(data?.cash?.toFloat()?.div(100))
        // The nickname is passed through SceneLauncher.maskName before it is shown.
        holder?.tvWithdrawMsg?.text = "恭喜 ${data?.nickname?.let { SceneLauncher.maskName(it) }} 成功提现${dis}元"
        Glide.with(holder!!.itemView.context).load(data?.avatar).circleCrop()
            .placeholder(R.mipmap.coin__default_avatar).error(R.mipmap.coin__default_avatar)
            .into(holder.avatar!!)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): WithdrawBannerViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.coin__account_withdraw_banner_item_layout, null)
        // A null inflate root gives the view no layout params, so the page is set here to fill the
        // banner.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return WithdrawBannerViewHolder(view)
    }

    class WithdrawBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvWithdrawMsg: TextView? = itemView.findViewById(R.id.tv_withdraw_msg)
        var avatar: ImageView? = itemView.findViewById(R.id.avatar)
    }
}
