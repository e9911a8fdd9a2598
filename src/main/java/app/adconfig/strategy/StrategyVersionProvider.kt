package app.adconfig.strategy

/** The version of the ad strategy in use: the built-in one, version 0, as no remote strategy is loaded. */
object StrategyVersionProvider {
    @JvmStatic
    fun getVersion(): Int = 0
}
