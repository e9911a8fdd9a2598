package app.main.lib.common.event

/** Posted when the sign calendar's "确定" closes it; [type] 1 = the user confirmed. */
class SignToUserEvent(val type: Int)
