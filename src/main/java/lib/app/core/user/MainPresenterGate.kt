package lib.app.core.user

import app.base.kit.common.storage.Preferences

/** Whether the new user's automatic withdrawal was already paid (MainPresenter.withdrawCash). */
object MainPresenterGate {
    private const val KEY = "new_user_withdraw_paid"

    fun isPaid(): Boolean = Preferences.getInstance().getBoolean(KEY, false)

    fun setPaid() = Preferences.getInstance().putBoolean(KEY, true)
}
