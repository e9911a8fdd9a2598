package ad.tnc.net

/** A request of the ad layer that a TNC manager hears about. The callers read nothing from it. */
class TncRequest
