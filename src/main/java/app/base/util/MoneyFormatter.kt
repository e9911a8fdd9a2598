package app.base.util

import java.math.BigDecimal

/** Amounts are kept in cents (分): formats them as yuan without trailing zeros ("0.3", "20"). */
object MoneyFormatter {
    fun format(cents: Long): String = BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString()
}
