package modules.base.mvp.splash

import app.error.AdError
import app.exec.BaseLoadListener

/** The splash screen as its presenters see it. */
interface SplashView : BaseLoadListener {
    /** The new-user money amount to show over the splash. */
    fun onMoneyGet(m: String)

    /** The splash ad is over (closed, skipped, timed out or failed). */
    fun onDone()

    /** The start data is ready: go on to the main screen. */
    fun onLaunchFinish()

    /** The start data could not be fetched. */
    fun onLaunchFail(e: AdError)
}
