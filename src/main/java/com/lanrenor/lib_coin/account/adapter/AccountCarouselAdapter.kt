/*
 * Supplies the pages of a rotating tip banner. Withdraw tips get an avatar plus a message layout,
 * and every other tip gets a plain text layout. getItemViewType maps each position to its tip
 * type's ordinal, onCreateHolder picks a holder from that ordinal, and onBindView casts holder and
 * data by the same type, so a tip's type() and its class must agree.
 */
package com.lanrenor.lib_coin.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.coin.core.data.scene.SceneLauncher
import com.bumptech.glide.Glide
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.widget.CarouselTipsView
import com.youth.banner.adapter.BannerAdapter
import java.text.DecimalFormat

class AccountCarouselAdapter(list: List<CarouselTipsView.TipData>) :
    BannerAdapter<CarouselTipsView.TipData, RecyclerView.ViewHolder>(list) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Only the TYPE_WITHDRAW ordinal gets the withdraw layout. Every other value, including
        // the base view type used as a fallback, gets the common layout.
        if (viewType == CarouselTipsView.TipData.Type.TYPE_WITHDRAW.ordinal) {
            val view: View = LayoutInflater.from(parent?.context).inflate(
                R.layout.coin__account_carousel_banner_tip_item_layout,
                null
            )
            // Inflating with a null parent drops the root's XML layout params, so full-size params
            // are set here by hand.
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return WithdrawItemViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent?.context).inflate(
                R.layout.coin__account_coin_tips_item_layout,
                null
            )
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return CommonItemViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition turns the banner position into a list index before the lookup. When no
        // data comes back, the base view type is returned.
        getData(getRealPosition(position))?.run {
            return type().ordinal
        }
        return super.getItemViewType(position)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: CarouselTipsView.TipData,
        position: Int,
        size: Int,
    ) {
        when (data.type()) {
            CarouselTipsView.TipData.Type.TYPE_WITHDRAW -> {
                // This cast holds only because onCreateHolder built a WithdrawItemViewHolder for
                // this same type ordinal.
                holder as WithdrawItemViewHolder
                holder.bindData(data as CarouselTipsView.WithdrawTip)
            }
            else -> {
                holder as CommonItemViewHolder
                holder.bindData(data as CarouselTipsView.CommonTip)
            }
        }
    }

    class CommonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTips: TextView = itemView.findViewById(R.id.tv_tips)
        fun bindData(item: CarouselTipsView.CommonTip) {
            tvTips.text = item.text()
        }
    }

    class WithdrawItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvWithdrawMsg = itemView.findViewById<TextView>(R.id.tv_withdraw_msg)
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        fun bindData(item: CarouselTipsView.WithdrawTip) {
            val str = "#0.00"
            val decimalFormat = DecimalFormat(str)
            // The amount is divided by 100 and formatted with two decimals. For example, 1234
            // becomes 12.34 and 5 becomes 0.05.
            val money = decimalFormat.format(item.amount().toFloat() / 100)
            // A non-null nickname is passed through SceneLauncher.maskName before it is shown.
            tvWithdrawMsg.text =
                "恭喜 ${item.nickname()?.let { SceneLauncher.maskName(it) }} 成功提现${money}元"

            // The avatar is cropped to a circle, and the default avatar shows while loading and on
            // failure. Any exception thrown while starting the request is only printed.
            try {
                Glide.with(itemView.context)
                    .load(item.avatarUrl())
                    .circleCrop()
                    .placeholder(R.mipmap.coin__default_avatar)
                    .error(R.mipmap.coin__default_avatar)
                    .into(avatar)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
