package lib.coin.core.task.event

/** Posted when a guide dialog is closed; [confirmed] is true when closed with its OK button. */
class DialogCloseEvent(val confirmed: Boolean)
