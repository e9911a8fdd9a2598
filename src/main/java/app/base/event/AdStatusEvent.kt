package app.base.event

/** Posted on the bus when the ad state of the app changes: 2 periodic refresh, 5 logged in, 7 double reward. */
class AdStatusEvent(val status: Int)
