package app.reward.coin.logic.account.history

import com.google.gson.annotations.SerializedName

/**
 * A withdraw option of `/withdraw/list` (id, name, money in fen, coin price, status 1 = may withdraw
 * now) or a record of `/withdraw/history` (title, time, content, reason).
 */
class WithdrawItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("res") val res: String = "",
    @SerializedName("money") val money: Long = 0,
    @SerializedName("coin") val coin: Long = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("remarks") val remarks: List<String> = emptyList(),
    @SerializedName("button_text") val buttonText: String? = null,
    /** The cash in fen paid when the user withdraws without the real-name check. */
    @SerializedName("code") val code: Long = 0,
    @SerializedName("limit_flag") val limitFlag: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("reason") val reason: String? = null
)
