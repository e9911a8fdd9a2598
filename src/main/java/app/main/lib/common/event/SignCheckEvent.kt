package app.main.lib.common.event

/** Posted when the user ticks or unticks the sign calendar's reminder box. */
class SignCheckEvent(val isChecked: Boolean)
