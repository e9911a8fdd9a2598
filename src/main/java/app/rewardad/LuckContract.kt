/*
 * Describes the scratch-card list feature: the callbacks a list view receives, the presenter base
 * type bound to them, a fetch of the list endpoint, and the response and row types. fetch returns
 * the parsed response directly and writes its max_amount into CachedIdHolder.cachedId on the way
 * out. Each list row is an Item that wraps either a card or an ad slot.
 */
package app.rewardad

import android.app.Activity
import android.view.ViewGroup
import app.coin.core.AccountManager
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.sign.remind.model.ApiRequestBuilder
import com.google.gson.annotations.SerializedName

interface LuckContract {
    interface LoadListener : BaseLoadListener {
        fun onLoadStart()

        fun onLoadEnd()

        fun onLoadSucc(data: Ret)

        fun onUpdateList(list: List<Item>)
    }

    abstract class BaseListPresenter : BasePresenter<LoadListener>()


    companion object ListFetcher {
        /**
         * Calls AccountManager.checkLogin while configuring the /scratch/list request, then parses
         * the reply into Ret.
         */
        fun fetch(): Ret {
            val data = ApiRequestBuilder.Companion.create().apply {
                path("/scratch/list")
                AccountManager.checkLogin()
            }
                .responseType(Ret::class.java)
                .execute(false, false)

            CachedIdHolder.cachedId = data.max_amount

            return data
        }
    }

    /**
     * The presenter copies enable onto every LuckItem, and it gates entry on incentive == 1.
     */
    data class Ret(
        @SerializedName("coin") var coin: Long,
        @SerializedName("marquee") var marquee: List<MarqueeItem>,
        @SerializedName("enable") var enable: Int,
        @SerializedName("incentive") var incentive: Int, // 0:不看激励广告可进入  1：看激励广告才可进入
        @SerializedName("count_down") var countTime: Long,
        @SerializedName("list") var list: List<LuckItem>,
        @SerializedName("max_amount") var max_amount: Long
    )

    data class MarqueeItem(
        @SerializedName("avatar") var avatar: String,
        @SerializedName("name") var name: String,
        @SerializedName("desc") var desc: String
    )

    /**
     * enable has no SerializedName; the presenter overwrites it with Ret.enable after each fetch.
     */
    data class LuckItem(
        @SerializedName("id") var id: Long,
        @SerializedName("name") var name: String,
        @SerializedName("desc") var desc: String,
        var enable: Int,
        @SerializedName("cover_img") var cover_img: String,
        @SerializedName("lock_cover_img") var lock_cover_img: String,
    )

    /**
     * The presenter fills exactly one side: a card with a null shower, or null with an AdSlot.
     */
    data class Item(val luckitem: LuckItem?, val id: RewardAdShower?)

    interface RewardAdShower {
        fun show(activity: Activity, viewGroup: ViewGroup, callback: () -> Unit)
    }
}
