package app.base.event

/** Asks the login screen's presenter to load the new-user money tip and the withdraw banner. */
class GetMoneyEvent
