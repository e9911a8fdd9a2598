package sdk.coin.base.support.event

/** Posted when the user answers the privacy consent dialog. */
data class AgreeEvent(val agree: Boolean)
