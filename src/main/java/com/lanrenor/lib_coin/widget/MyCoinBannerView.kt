/*
 * A card that shows a row of banner items and a notification text. setData() reuses the existing
 * item views and adds more only when the list is longer.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.lanrenor.lib_coin.R
import kotlinx.android.synthetic.main.coin__account_my_coin_layout.view.*
import lib.coin.core.view.CoinBannerItemView
import app.reward.RewardApi

/**
 * 我的币 banner
 */
class MyCoinBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs) {

    init {

        LayoutInflater.from(context)
            .inflate(R.layout.coin__account_my_coin_layout, this)
    }

    fun setData(bannerList: List<RewardApi.BannerItem>, notificationv: String) {
        val childCount = root_view.childCount
        val size = bannerList.size
        // Children are only ever added. With 2 children and 4 items, 2 more are appended with
        // width 0 and weight 1. With 3 children and 2 items, none are added.
        val innerCount = size - childCount
        if (innerCount > 0) {
            repeat(innerCount) { index->
                root_view.addView(
                    CoinBannerItemView(context),
                    LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                )

            }

        }
        repeat(root_view.childCount) { index ->
            val create = bannerList.getOrNull(index)
            val child = root_view.getChildAt(index)
            if (create!=null && child is CoinBannerItemView) {
                // True only for the last bound item, even when trailing children are hidden.
                child.bind(create, index == size - 1)
                child.visibility = View.VISIBLE
            } else {
                // Children past the end of the list, or children that are not item views, are
                // hidden with GONE so they take no space.
                child.visibility = View.GONE
            }
        }

        notification.text = notificationv
    }
}
