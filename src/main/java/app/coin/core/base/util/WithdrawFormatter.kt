package app.coin.core.base.util

object WithdrawFormatter {
    /** Fen to a yuan text, e.g. 150 -> "1.50元". */
    fun format(fen: Long): String = "%.2f元".format(fen / 100.0)
}
