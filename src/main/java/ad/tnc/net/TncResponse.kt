package ad.tnc.net

/** The answer to a [TncRequest]. The callers read nothing from it. */
class TncResponse
