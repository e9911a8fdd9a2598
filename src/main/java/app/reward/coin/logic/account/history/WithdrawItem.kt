package app.reward.coin.logic.account.history

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.tz.sdk.coral.ad.CoralAD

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
    @SerializedName("reason") val reason: String? = null,
    /** The old withdraw screen's names: the cash in fen, 1 for a once-only option, 6 for an option that resets the sign-in days. */
    @SerializedName("amount") val amount: Long = 0,
    @SerializedName("flag") val flag: Int? = null,
    @SerializedName("category") val category: Int = 0
) : MultiItemEntity {
    /** The Coral task of a cell of type 1 (the old screen's task cells; the server's options are type 0). */
    @Transient
    lateinit var adModel: CoralAD

    override val itemType: Int get() = type
}
