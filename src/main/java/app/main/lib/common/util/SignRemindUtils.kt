package app.main.lib.common.util

import android.content.Context
import app.coin.core.common.util.DensityUtil
import app.reward.RewardApi

/** Texts and sizes of the sign calendar. */
object SignRemindUtils {

    /** A signed day's coins: the day's coins plus what doubling added. */
    fun getSignRemindDialogCoinText(item: RewardApi.SignItem): String = (item.coin + item.extraCoin).toString()

    fun getStatusBarHeight(context: Context): Int = DensityUtil.getStatusBarHeight(context)

    /** The reminder tip when the config gives none. */
    fun getDefaultText(): CharSequence = "打开签到提醒，每天不错过金币"
}
