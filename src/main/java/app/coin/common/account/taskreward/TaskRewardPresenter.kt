package app.coin.common.account.taskreward

import android.app.Activity
import app.ad.AdLoader
import app.coin.core.AccountManager
import app.sign.remind.model.ApiRequestBuilder
import com.doads.sdk.IDoRewardAd
import com.google.gson.annotations.SerializedName
import com.rallebex.lib.app_proxy.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Asks the server for the reward of a finished task of a category, loads the reward video that
 * pays it, and claims it once the video is watched or the user takes it without one.
 */
class TaskRewardPresenter : app.exec.BasePresenter<TaskRewardView>() {
    class Offer(@SerializedName("amount") val amount: Long = 0)

    class Received(@SerializedName("amount") val amount: Long = 0, @SerializedName("coin") val coin: Long = 0)

    fun requestReward(activity: Activity, category: String, sys: Int) {
        launch {
            val offer = try {
                AccountManager.prepare()
                ApiRequestBuilder.create().path("/task/reward").param("category", category).param("sys", sys)
                    .request(Offer::class.java).execute()
            } catch (e: Exception) {
                LogUtil.log(TAG, "request $category failed: ${e.message}")
                null
            }
            if (offer == null) {
                withContext(Dispatchers.Main) { view?.onFinish() }
                return@launch
            }
            val ad: IDoRewardAd? = try {
                withTimeoutOrNull(6000L) {
                    AdLoader.loadRewardAd("RewardTask", activity, "task_reward_result",
                        reward = { receiveReward(category) }, closed = {})
                }
            } catch (e: AdLoader.AdLoadException) {
                null
            }
            withContext(Dispatchers.Main) { view?.onGetEnd(offer.amount, ad, category) }
        }
    }

    /** Claims the offered coins; the page closes whether or not the server paid them. */
    fun receiveReward(category: String) {
        launch {
            try {
                ApiRequestBuilder.create().path("/task/reward/receive").param("category", category)
                    .request(Received::class.java).execute()
            } catch (e: Exception) {
                LogUtil.log(TAG, "receive $category failed: ${e.message}")
            }
            withContext(Dispatchers.Main) { view?.onFinish() }
        }
    }

    companion object {
        private const val TAG = "TaskReward"
    }
}
