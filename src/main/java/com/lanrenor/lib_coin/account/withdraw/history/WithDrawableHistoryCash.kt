/*
 * Hands the shared history list fragment the cash records of the loaded history, or null when none
 * is loaded.
 */
package com.lanrenor.lib_coin.account.withdraw.history

import app.reward.coin.logic.account.history.WithdrawHistory
import app.reward.coin.logic.account.history.WithdrawItem

class WithDrawableHistoryCash : AbsWithDrawableHistoryFragment() {
  override fun getData(it: WithdrawHistory?): List<WithdrawItem>? {
    return it?.cashRecords()
  }
}
