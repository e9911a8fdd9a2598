package lib.base.app.model.banner

import com.google.gson.annotations.SerializedName

/** One balance line of the withdraw page: a coin amount, and the old page's caption of it. */
class RewardBanner(@SerializedName("coins") val coins: Long = 0, @SerializedName("tip") val tip: String? = null)
