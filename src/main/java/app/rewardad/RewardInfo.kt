package app.rewardad

import com.google.gson.annotations.SerializedName

/**
 * One scratch card as `/scratch/detail` answers it. [mode] 0 means the reward is [coins] plus
 * [extra] as given here; any other mode asks `/scratch/reward`. [coin] is the user's balance.
 */
class RewardInfo(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("pic_url") val picUrl: String? = null,
    @SerializedName("small_text") val smallText: String? = null,
    @SerializedName("mode") val mode: Int = 0,
    @SerializedName("coins") val coins: Long = 0,
    @SerializedName("extra") val extra: Long = 0,
    @SerializedName("coin") val coin: Long = 0
) {
    fun title() = title

    fun picUrl() = picUrl

    fun coins() = coins

    fun smallText() = smallText
}
