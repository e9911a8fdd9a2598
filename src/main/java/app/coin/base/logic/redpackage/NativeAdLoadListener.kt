package app.coin.base.logic.redpackage

import app.exec.BaseLoadListener
import com.doads.sdk.IDoNativeAd

/** A red-packet page or dialog that shows a native ad once it loads (null when none did). */
interface NativeAdLoadListener : BaseLoadListener {
    fun onLoadNativeAdSuc(nativeAd: IDoNativeAd?)
}
