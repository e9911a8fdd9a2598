package app.coin.base.logic.redpackage

import android.app.Activity
import app.ad.AdLoader
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.sign.remind.model.ApiRequestBuilder
import app.ui.widget.toast.ToastUtil
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.withContext

/** The new user's red packet: its money in fen, the part thawed in percent, the coins a thaw just granted. */
class RedPackageInfo(
    @SerializedName("money") val money: Long = 0,
    @SerializedName("progress") val progress: Float = 0f,
    @SerializedName("coin") val coin: Long = 0
)

interface RedPackageView : BaseLoadListener {
    fun onLoadSucc(info: RedPackageInfo)

    /** A watched video thawed a part of the packet; [RedPackageInfo.coin] is above 0 once all of it is thawed. */
    fun onThawSucc(info: RedPackageInfo)
}

/** Loads the red packet (`/redPackage/info`) and thaws it one reward video at a time (`/redPackage/thaw`). */
class RedPackagePresenter : BasePresenter<RedPackageView>() {
    fun load() {
        exec {
            val ret = ApiRequestBuilder.create().path("/redPackage/info").request(RedPackageInfo::class.java).execute()
            withContext(mainDispatcher()) { view?.onLoadSucc(ret) }
        }
    }

    /** Plays a reward video; watched to its end, it thaws the next part. */
    fun thaw(activity: Activity) {
        exec {
            val ad = AdLoader.loadRewardAd("RewardRedPackage", activity, "red_package_thaw", reward = {
                exec {
                    val ret = ApiRequestBuilder.create().path("/redPackage/thaw").request(RedPackageInfo::class.java).execute(true)
                    withContext(mainDispatcher()) { view?.onThawSucc(ret) }
                }
            }, closed = {})
            withContext(mainDispatcher()) {
                if (activity.isFinishing || ad?.show(activity) != true) ToastUtil.show("视频还没准备好，请稍后再试")
            }
        }
    }
}
