package lib.coin.core

/** App-wide helpers of the coin pages. */
object AppHelper {
    /** What a page runs after its ad closed when it needs nothing more: nothing. */
    fun defaultCloseAction(): () -> Unit = {}
}
