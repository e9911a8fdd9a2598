package lib.base.app.model.banner

import com.google.gson.annotations.SerializedName

/** One balance line of the withdraw page: a coin amount. */
class RewardBanner(@SerializedName("coins") val coins: Long = 0)
