package app.coin.core.common.event

/** Posted by the WeChat callback screen with the one-time code of a granted WeChat sign-in. */
class LoginEvent(val code: String)
