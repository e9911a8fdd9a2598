package ad.reward

/** A granted scene reward: the coins granted and the times the reward video multiplies them. */
class AdResult(val amount: Int, val times: Int)
