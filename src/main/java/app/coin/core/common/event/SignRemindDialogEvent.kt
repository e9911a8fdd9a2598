package app.coin.core.common.event

/** Posted after a withdrawal's reward video (rewarded or closed): [show] asks for the sign-in reminder dialog. */
class SignRemindDialogEvent(val show: Boolean)
