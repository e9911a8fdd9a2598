package app

import app.coin.core.AccountManager

/**
 * Guest mode: the device uses the app on a visitor session, and a WeChat sign-in binds WeChat to
 * that visitor account (keeping its coins) instead of opening another account.
 */
object GuestMode {
    fun isEnabled() = AccountManager.getLoginState() == AccountManager.LoginState.VISITOR
}
