package app.exec

/** The view side of a presenter: told on the main thread when each of its execs starts and ends. */
interface BaseLoadListener {
    fun onExecStart(exec: BasePresenter.Exec<*>?)

    fun onExecEnd(exec: BasePresenter.Exec<*>?)
}
