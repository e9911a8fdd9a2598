package app.coin.core.feature.withdraw

import app.reward.coin.logic.account.history.WithdrawItem
import com.google.gson.annotations.SerializedName
import lib.base.app.model.banner.RewardBanner

/** The answer of `/withdraw/list`: the balance, the options and the Coral slot. */
class WithdrawResponse(
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("coin_data") val coinData: List<RewardBanner> = emptyList(),
    @SerializedName("items") val items: List<WithdrawItem> = emptyList(),
    @SerializedName("shanhu") val shanhu: ShanhuInfo? = null,
    /** The old screen's names: today's coins, and the balance lines (coins, then the red packet still frozen, in fen). */
    @SerializedName("coin") val coin: Long = 0,
    @SerializedName("balance") val balance: List<RewardBanner> = emptyList()
)
