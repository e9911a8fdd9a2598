package app.coin.base.common.format

import java.math.BigDecimal
import java.math.RoundingMode

/** Coins as cash: 10000 coins are 1 yuan. */
object CoinFormatter {
    private const val COINS_PER_YUAN = 10000L

    /** The cash value of [coins] in yuan, two decimals. */
    fun format(coins: Long): String =
        BigDecimal(coins).divide(BigDecimal(COINS_PER_YUAN), 2, RoundingMode.DOWN).toPlainString()

    fun formatCash(coins: Long): String = format(coins)
}
