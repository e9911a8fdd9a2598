package lib.app.core.common.util

/** Texts of the new-user login prompt for a reward in coins. */
object NewUserDataFactory {
    data class NewUserData(val title: String, val reward: String, val button: String)

    fun create(reward: Long): NewUserData =
        NewUserData("新人专享", if (reward > 0) "+$reward 金币" else "登录领取新人红包", "微信登录领取")
}
