package app.coin.core.common.util

import app.coin.base.common.format.CoinFormatter

/** Coins as the yuan they are worth (10000 coins are 1 yuan). */
object PriceFormatter {
    fun formatChineseNumber(coins: Long): String = CoinFormatter.format(coins)
}
