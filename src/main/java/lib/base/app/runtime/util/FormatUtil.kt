package lib.base.app.runtime.util

import dl.MoneyFormat

object FormatUtil {
    /** The yuan value of [coins], e.g. 15000 -> "1.50". */
    fun formatMoney(coins: Long): String = MoneyFormat.format(coins)

    /** [seconds] left as "mm:ss", or "h:mm:ss" from an hour on, e.g. 75 -> "01:15". */
    fun formatCountdown(seconds: Long): CharSequence {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }
}
