package ad.tnc.impl

/** The TNC manager of the app's other processes; it works as the main process's one does. */
class SubProcessTncManager : MainProcessTncManager()
