/*
 * Fills an image banner from RollBanner items. Each page is a full-size ImageView loaded from the
 * item's img, with a fallback drawable. Tapping a page opens its jump link through the browser
 * router, but only when the user is logged in.
 */
package com.lanrenor.lib_coin.account.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrenor.lib_coin.R
import com.youth.banner.adapter.BannerAdapter
import app.reward.RewardApi
import app.coin.core.AccountManager
import app.coin.core.RouterManager

open class AdBannerAdapter(list: List<RewardApi.RollBanner>) :
    BannerAdapter<RewardApi.RollBanner, AdBannerAdapter.BannerViewHolder>(list) {

    override fun onBindView(
        holder: BannerViewHolder?,
        data: RewardApi.RollBanner?,
        position: Int,
        size: Int,
    ) {
        // The holder's view is the ImageView built in onCreateHolder, which is why this cast
        // holds.
        val view = holder?.itemView as ImageView
        Glide.with(view.context)
            .load(data?.img)
            .placeholder(R.drawable.coin_account_roll_banner_cus_bitmap)
            .error(R.drawable.coin_account_roll_banner_cus_bitmap)
            .into(view)

        view.setOnClickListener {
            // A tap does nothing while the user is logged out, or when the item or its jump link
            // is null.
            if (AccountManager.isLoggedIn()) {
                if (data != null) {
                    data.jump?.let { it1 ->
                        RouterManager.BrowserRouter.getInstance().open(it1)
                    }
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(imageView)
    }

    class BannerViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)


}
