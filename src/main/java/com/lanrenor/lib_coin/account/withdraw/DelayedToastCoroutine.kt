/*
 * Suspends three seconds, then posts a RewardToastAction for the activity through MainHandler.
 */
package com.lanrenor.lib_coin.account.withdraw

import app.coin.core.common.config.MainHandler
import kotlinx.coroutines.delay

suspend fun delayedToastCoroutine(mContext: WithDrawSuccDialogActivity) {
    delay(3000L) // 等待 3000 毫秒

    MainHandler.post(RewardToastAction(mContext));

}
