package app.core.event

/** The coin balance may have changed; [notify] asks the listeners to tell the user. */
class CoinEvent(val notify: Boolean)
