package lib.app.core.common.event

/** Asks the coin tab's icon to show the "task finished" tip. */
data class TaskTipEvent(val type: Int, val tip: Boolean, val show: Boolean)
