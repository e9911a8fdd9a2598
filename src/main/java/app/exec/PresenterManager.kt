package app.exec

/**
 * Holds the presenters of one host (activity, fragment, dialog). It counts the running execs of
 * each type (an exec's id: 1 for a modal one, 0 otherwise) and reports every change of a count to
 * [onLoadingChange] as (type, running count).
 */
class PresenterManager(private val onLoadingChange: (type: Int, count: Int) -> Unit) {
    private val presenters = ArrayList<BasePresenter<*>>()
    private val running = HashMap<Int, Int>()

    /** True once the presenters are bound to their view. */
    var registered = false
        private set

    fun registerPresenter(presenter: BasePresenter<*>) {
        presenters.add(presenter)
    }

    /** Attaches [listener] as the view of every registered presenter. */
    @Suppress("UNCHECKED_CAST")
    fun bindListener(listener: BaseLoadListener) {
        presenters.forEach { (it as BasePresenter<BaseLoadListener>).attachView(listener) }
        registered = true
    }

    fun <EP : BasePresenter<*>> getPresenter(clazz: Class<EP>): EP? =
        presenters.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }

    fun addExec(exec: BasePresenter.Exec<*>?) = count(exec, 1)

    fun notifyExecEnd(exec: BasePresenter.Exec<*>?) = count(exec, -1)

    private fun count(exec: BasePresenter.Exec<*>?, change: Int) {
        exec ?: return
        val count = maxOf(0, (running[exec.execId] ?: 0) + change)
        running[exec.execId] = count
        onLoadingChange(exec.execId, count)
    }

    /** Destroys the presenters, which cancels their running execs. */
    fun destroy() {
        presenters.forEach { it.destroy() }
        presenters.clear()
        running.clear()
    }
}
