package ad.mediation

/** What [NativeAdManager] tells the screen that shows its feed ad. */
interface NativeAdCallback {
    fun onAdLoaded()

    fun onAdShow()

    fun onAdClicked()

    fun onAdError(msg: String?)
}
