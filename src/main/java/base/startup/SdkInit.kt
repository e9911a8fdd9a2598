package base.startup

import app.coin.core.AccountManager

/** What the backend requests need before the first one: this device's session. */
object SdkInit {
    @JvmStatic
    fun initialize() = AccountManager.prepare()
}
