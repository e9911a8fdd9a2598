package app.coin.core.feature.withdraw

import com.google.gson.annotations.SerializedName

/** The Coral download-task slot of the withdraw page: how many ads to pull and show, and the task's coins. */
class ShanhuInfo(
    @SerializedName("max_count") val maxCount: Int = 0,
    @SerializedName("task_id") val taskId: Int = 0,
    @SerializedName("ad_count") val adCount: Int? = null,
    /** The old withdraw screen's names for the same: ads shown at most, the task's coins, ads to pull. */
    @SerializedName("limit") val limit: Int = 0,
    @SerializedName("tag") val tag: Int = 0,
    @SerializedName("count") val count: Int? = null
)
