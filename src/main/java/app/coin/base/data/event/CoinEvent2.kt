package app.coin.base.data.event

/** Posted when a scene's coins were granted: [type] 1 = cornucopia (treasure box), 2 = suspend ball. */
class CoinEvent2(val type: Int)
