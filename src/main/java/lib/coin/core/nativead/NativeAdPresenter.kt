package lib.coin.core.nativead

import lib.coin.core.ad.AdPresenter

/** [AdPresenter] for views whose countdown starts with [startCountDown]. */
class NativeAdPresenter : AdPresenter() {
    fun startCountDown() = start()
}
