package lib.base.app.runtime.util

import dl.MoneyFormat

object FormatUtil {
    /** The yuan value of [coins], e.g. 15000 -> "1.50". */
    fun formatMoney(coins: Long): String = MoneyFormat.format(coins)
}
