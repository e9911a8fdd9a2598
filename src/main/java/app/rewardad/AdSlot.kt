package app.rewardad

import android.app.Activity
import android.view.ViewGroup
import app.ad.AdLoader
import app.coin.core.AdConfig
import app.exec.CoroutineLauncher

/** An ad slot in the scratch-card list: a native ad shown into the slot's row. */
class AdSlot : LuckContract.RewardAdShower {
    override fun show(activity: Activity, viewGroup: ViewGroup, callback: () -> Unit) {
        CoroutineLauncher.launch {
            val ad = try {
                AdLoader.loadNativeAd(activity, AdConfig.instance.adIds().nativeAdId(), 320, "luck_list", callback)
            } catch (e: Exception) {
                null
            }
            if (ad == null || activity.isFinishing) return@launch
            viewGroup.post {
                viewGroup.removeAllViews()
                ad.show(activity, viewGroup)
            }
        }
    }
}
