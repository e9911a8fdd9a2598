/*
 * Runs coroutine tasks for a presenter bound to a view, and reports each task's start and end back
 * to that view. execFromStack launches a coroutine in the presenter's SupervisorJob scope and
 * wraps it in a MainExec. On the main thread, the MainExec's callback adds it to execs and later
 * removes it, which fires the view's onExecStart and onExecEnd. Exceptions from the block, other
 * than cancellation of the coroutine itself, go to an ExecListener on the main thread. When
 * stackIndex is positive, a second call from the same stack frame returns null until the first
 * coroutine completes. destroy cancels every launched coroutine and drops the view.
 */
package app.exec

import android.app.Activity
import android.content.Context
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import app.error.AdError
import app.scene.AdScene
import app.scene.AdSceneProvider
import app.thread.ThreadChecks
import com.rallebex.lib.app_proxy.app.AppProxy
import com.rallebex.lib.app_proxy.utils.LogUtil
import java.util.Collections
import java.util.HashSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BasePresenter<V : BaseLoadListener> : CoroutineScope {
    var view: V? = null
        private set

    open fun attachView(view: V) {
        this.view = view
    }

    companion object {
        private val dispatcher: MainCoroutineDispatcher = Dispatchers.Main

        fun mainDispatcher(): MainCoroutineDispatcher {
            return dispatcher
        }
    }

    /**
     * Hashes of caller stack frames whose coroutines are still running. It is synchronized because
     * entries are removed in invokeOnCompletion, which may run off the main thread.
     */
    private val runningIds = Collections.synchronizedSet<Int>(HashSet())

    /**
     * Changed only through Exec.start and finish, which check for the main thread, so a plain list
     * is used.
     */
    private val execs: MutableList<Exec<*>> = ArrayList()

    /**
     * Falls back to the application context when the view is null, is of another type, or is a
     * Fragment with no context.
     */
    fun getContext(): Context {
        val v = view
        return when (v) {
            is BasePresenterHost -> v.activity
            is Activity -> v
            is Fragment -> v.context ?: AppProxy.getApp().getApplicationContext()
            else -> AppProxy.getApp().getApplicationContext()
        }
    }

    @MainThread
    fun notifyExecStart(exec: Exec<*>) {
        view?.onExecStart(exec)
    }

    @MainThread
    fun notifyExecEnd(exec: Exec<*>) {
        view?.onExecEnd(exec)
    }

    fun addExec(exec: Exec<*>) {
        execs.add(exec)
        notifyExecStart(exec)
    }

    fun removeExec(exec: Exec<*>) {
        // remove returns false for an exec that was never added, so onExecEnd reaches the view at
        // most once per added exec.
        if (execs.remove(exec)) {
            notifyExecEnd(exec)
        }
    }

    /**
     * Links the Exec callback to this presenter's addExec and removeExec.
     */
    inner class MainExec<E>(
        execId: Int
    ) : Exec<E>(execId, true, object : ExecCallback {
        override fun onExecStart(exec: Exec<*>) {
            addExec(exec)
        }

        override fun onExecEnd(exec: Exec<*>) {
            removeExec(exec)
        }
    }) {
        fun runStart() {
            start()
        }

        fun runFinish() {
            finish()
        }
    }

    interface ExecCallback {
        fun onExecStart(exec: Exec<*>)

        fun onExecEnd(exec: Exec<*>)
    }

    abstract class Exec<E> @JvmOverloads constructor(
        execId: Int, flag: Boolean, callback: ExecCallback? = null
    ) {
        val execId: Int

        private var running: Boolean = false
        private var finished: Boolean = false
        private var callback: ExecCallback? = null

        init {
            this.execId = execId
            this.callback = callback
        }


        fun start() {
            ThreadChecks.checkMainThread()
            running = true
            if (callback != null) {
                callback!!.onExecStart(this)
            }
        }

        /**
         * The callback fires only if start ran and no earlier finish followed, so calling finish
         * twice or without start never notifies the view.
         */
        fun finish() {
            ThreadChecks.checkMainThread()
            if (running) {
                running = false
                if (callback != null) {
                    callback!!.onExecEnd(this)
                }
            }
            if (!finished) {
                finished = true
            }
        }


    }

    /**
     * The context is rebuilt on each access, but it shares the one job. Blocks therefore run on
     * Dispatchers.Default, and a failed child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job + CoroutineName(javaClass.simpleName)

    private val job = SupervisorJob()

    open fun destroy() {
        job.cancel()
        view = null
    }

    /**
     * The stack frame at index 5 becomes the deduplication key. A repeat call from the same frame
     * while one is running returns null; for example, enabled=true gives execId 1.
     */
    fun execUntilEnd(
        enabled: Boolean = true,
        listener: SimpleExecListener = SimpleExecListener(),
        block: suspend CoroutineScope.(scene: AdScene) -> Unit
    ): Job? {
        return execFromStack(
            when {
                enabled -> 1
                else -> 0
            }, listener, 5, block
        )
    }

    /**
     * stackIndex 0 skips deduplication, so execFromStack always returns a Job and the !! holds.
     */
    fun exec(
        enabled: Boolean = true,
        listener: ExecListener = SimpleExecListener(),
        block: suspend CoroutineScope.(scene: AdScene) -> Unit
    ): Job {
        return execFromStack(
            when {
                enabled -> 1
                else -> 0
            }, listener, 0, block
        )!!
    }

    fun execFromStack(
        execId: Int = 1,
        listener: ExecListener,
        stackIndex: Int = 0,
        block: suspend CoroutineScope.(scene: AdScene) -> Unit
    ): Job? {
        var key: Int? = null
        when {
            stackIndex > 0 -> {
                // Calls from the same stack frame are skipped while one is still running
                val trace = Thread.currentThread().stackTrace[stackIndex]
                key = trace.hashCode()
                LogUtil.log("exec", "" + trace + key)
                if (!runningIds.contains(key)) {
                    runningIds.add(key)
                } else return null
            }
        }
        val launched = launch {
            val mainExec = MainExec<Any?>(execId)

            // Exec.start checks for the main thread, so it must be switched to from Default.
            withContext(Dispatchers.Main) {
                mainExec.runStart()
            }
            try {
                try {
                    block(
                        this, AdSceneProvider.getInstance().obtain(
                            null
                        )
                    )
                } catch (e: Exception) {
                    // A CancellationException thrown while this coroutine is still active is
                    // reported to the listener as an error; only real cancellation is rethrown.
                    if (e is CancellationException && !isActive) throw e
                    val adError = AdError(e)
                    LogUtil.logError("exec", "catch" + adError.code, e)
                    withContext(Dispatchers.Main) { listener.onError(adError) }
                }
            } finally {
                // NonCancellable lets the main-thread switch still run after cancellation, so the
                // view always receives onExecEnd.
                withContext(NonCancellable + Dispatchers.Main) {
                    mainExec.runFinish()
                }
            }
        }
        // Runs on success, failure or cancellation. It frees the key so the same call site can run
        // again.
        launched.invokeOnCompletion {
            when {
                null != key -> {
                    runningIds.remove(key)
                    LogUtil.log("exec", key.toString())
                }
            }
            when (it) {
                null -> {
                }
                else -> {
                    LogUtil.log("exec", it.toString())
                }
            }
        }
        return launched
    }
}
