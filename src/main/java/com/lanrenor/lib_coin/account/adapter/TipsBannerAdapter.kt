/*
 * Feeds a list of strings to a youth banner, one page per string. onCreateHolder inflates the tip
 * layout and sizes it to fill the page, and onBindView writes that page's string into its tv_tips
 * text view.
 */
package com.lanrenor.lib_coin.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrenor.lib_coin.R
import com.youth.banner.adapter.BannerAdapter

/**
 * Desc: Tips 广告栏
 */
class TipsBannerAdapter(list: List<String>) : BannerAdapter<String, TipsBannerAdapter.TipsBannerViewHolder>(list) {

    override fun onBindView(holder: TipsBannerViewHolder?, data: String, position: Int, size: Int) {
        // If the holder or its tv_tips view is null, the assignment is skipped and the page shows
        // no text.
        holder?.tv_tips?.text = data
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): TipsBannerViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.coin__account_coin_tips_item_layout, null)
        // Inflating with a null root leaves the view without layout params, so they are set to
        // MATCH_PARENT in both directions to make the page fill the banner.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return TipsBannerViewHolder(view)
    }

    class TipsBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_tips: TextView? = itemView.findViewById(R.id.tv_tips)
    }
}
