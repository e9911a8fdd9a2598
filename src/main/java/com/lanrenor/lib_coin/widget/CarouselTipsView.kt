package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import app.reward.RewardApi
import com.lanrenor.lib_coin.account.adapter.AccountCarouselAdapter
import com.youth.banner.Banner

/** A vertical carousel of tips on the earn page: who withdrew how much. */
class CarouselTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Banner<CarouselTipsView.TipData, AccountCarouselAdapter>(context, attrs) {

    interface TipData {
        enum class Type { TYPE_COMMON, TYPE_WITHDRAW }

        fun type(): Type
    }

    class CommonTip(private val text: String) : TipData {
        override fun type() = TipData.Type.TYPE_COMMON
        fun text(): String = text
    }

    class WithdrawTip(private val item: RewardApi.WithdrawItem) : TipData {
        override fun type() = TipData.Type.TYPE_WITHDRAW
        fun amount(): Number = item.cash
        fun nickname(): String? = item.nickname
        fun avatarUrl(): String = item.avatar
    }

    fun setData(items: List<RewardApi.WithdrawItem>) {
        setAdapter(AccountCarouselAdapter(items.map { WithdrawTip(it) }))
            .setOrientation(VERTICAL)
            .setUserInputEnabled(false)
            .setLoopTime(3000)
    }
}
