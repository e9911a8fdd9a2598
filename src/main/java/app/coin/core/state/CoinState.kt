package app.coin.core.state

import app.config.ConfigManager

/**
 * What the server config turns on: the coin tab (bottom_nav has "coin") and the new-user red
 * packet (extend.rp_lg_cf).
 */
object CoinState {
    fun isCoinEnabled(): Boolean = ConfigManager.getConfig().bottom_nav.any { it.jump == "coin" }

    fun isRedPacketEnabled(): Boolean = ConfigManager.getConfig().extend?.redPackageLoginConfig != null

    /** Coin mode: rewards are shown as coins, not as a money amount. */
    fun isEnabled(): Boolean = isCoinEnabled() && !isRedPacketEnabled()
}
