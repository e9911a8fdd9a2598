package dl

/** Coins to yuan: 10000 coins are 1 yuan, shown with two decimals. */
object MoneyFormat {
    const val COINS_PER_YUAN = 10000.0

    fun format(coins: Long): String = "%.2f".format(coins / COINS_PER_YUAN)
}
