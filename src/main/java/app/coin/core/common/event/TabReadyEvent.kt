package app.coin.core.common.event

/** Posted by the coin tab once its page is bound; [ready] is true then. */
class TabReadyEvent(val ready: Boolean)
