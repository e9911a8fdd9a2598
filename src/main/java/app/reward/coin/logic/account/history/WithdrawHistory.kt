package app.reward.coin.logic.account.history

import com.google.gson.annotations.SerializedName

/** The answer of `/withdraw/history`: balances and the coin and cash records, newest first. */
class WithdrawHistory(
    @SerializedName("today_coin") private val todayCoin: Long = 0,
    @SerializedName("coin") private val coin: Long = 0,
    @SerializedName("cash") private val cash: Long = 0,
    @SerializedName("coins") private val coins: List<WithdrawItem>? = null,
    @SerializedName("cash_list") private val cashList: List<WithdrawItem>? = null
) {
    fun todayCoins(): Long = todayCoin

    fun coinBalance(): Long = coin

    fun cashBalance(): Long = cash

    fun coinRecords(): List<WithdrawItem>? = coins

    fun cashRecords(): List<WithdrawItem>? = cashList
}
