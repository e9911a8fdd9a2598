package app.rewardad

import com.google.gson.annotations.SerializedName

/** The coins a scratch card granted (`/scratch/reward`). */
class RewardResult(
    @SerializedName("amount") val amount: Long = 0,
    @SerializedName("extra") val extra: Long = 0
) {
    fun amount() = amount
}
