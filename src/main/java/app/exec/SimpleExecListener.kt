/*
 * Routes errors through an overridable reportError, which defaults to ExecListener's handling.
 */
package app.exec

import app.error.AdError

open class SimpleExecListener : ExecListener {
    override fun onError(error: AdError) {
        reportError(error)
    }

    /**
     * Overrides can call super.reportError to keep the default logging and toast.
     */
    open fun reportError(error: AdError) {
        super.onError(error)
    }
}
