package lib.coin.core.mergead

import app.coin.core.account.AccountView

/** A page showing a merged ad through [MergeAdPresenter]: told how the ad and its reward report ended. */
interface AdRewardListener : AccountView
