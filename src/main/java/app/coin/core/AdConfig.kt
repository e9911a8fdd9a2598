package app.coin.core

/**
 * The app's ad settings: the DoAds placement names each place in the app loads its ads from.
 */
object AdConfig {
    /** The mediation config in use (19 lets the load type decide whether the splash ad loads). */
    private const val CONFIG_TYPE = 0

    @JvmStatic
    val instance: AdConfig
        get() = this

    @JvmStatic
    fun get(): AdConfig = this

    fun getConfigType(): Int = CONFIG_TYPE

    fun getConfig(): AdConfig = this

    /** The Coral login-key mode; 1 also offers the browser download link in settings. No config sets it. */
    val loginKey: Int = 0

    fun adIds(): AdIds = AdIds

    fun placements(): Placements = Placements

    /** Native ads inside the app's dialogs, and the withdrawal popup's reward video. */
    object AdIds {
        fun nativeAdId(): String = "Native"

        fun withdrawNativeId(): String = "NativeWithdraw"

        fun withdrawRewardVideoId(): String = "RewardWithdraw"
    }

    /** Interstitials and the exit dialog's native ad of the main screen. */
    object Placements {
        fun pageInterstitialId(): String = "InterstitialPage"

        fun tabInterstitialId(): String = "InterstitialTab"

        fun exitNativeId(): String = "NativeExit"
    }
}
