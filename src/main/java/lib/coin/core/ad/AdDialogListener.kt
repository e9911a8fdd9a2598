package lib.coin.core.ad

import app.exec.BaseLoadListener

/** A dialog showing a native ad through [AdPresenter]; told on the main thread. */
interface AdDialogListener : BaseLoadListener {
    /** The ad loaded. */
    fun onAdCreateSucc()

    /** No ad could be loaded. */
    fun onAdCreateFail()

    /** The loaded ad was put into its container. */
    fun onAdShowSuc()

    /** The ad is on screen (impression). */
    fun onAdShow()

    fun onAdClose()

    /** Seconds left of the ad's minimum show time, down to 0. */
    fun onCount(count: Int)
}
