package shared.coin.app.net.event

/** Posted when a reward task (the timer's doubled reward) has been paid. */
class TaskFinishedEvent
