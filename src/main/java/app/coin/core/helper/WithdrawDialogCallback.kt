package app.coin.core.helper

/**
 * Follows the new user's red-packet guide: the floating red packet tells when it is closed and
 * minimised, the red-packet page when its reward is granted and when the user comes back.
 */
interface WithdrawDialogCallback {
    fun onClose() {}

    fun onMinimize() {}

    fun onMinimized() {}

    /** The red-packet page is left. */
    fun onDialogDismissed() {}

    /** The red packet is thawed into the user's coins. */
    fun markRewarded() {}

    /** The user is back from the red-packet page: time to offer the withdrawal. */
    fun showWithdrawDialog() {}
}
