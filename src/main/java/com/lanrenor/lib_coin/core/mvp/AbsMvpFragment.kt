/*
 * A fragment base that wires presenters the same way as the dialog base: a PresenterManager tracks
 * execs and reports loading changes to a ForegroundViewProxy, and both are destroyed in
 * onDestroyView. It also sends activity results to callbacks. Each callback's position in list is
 * its request code, and onActivityResult uses that code to find the callback and then clears it.
 */
package com.lanrenor.lib_coin.core.mvp

import android.app.Activity
import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.exec.ForegroundViewProxy
import app.exec.PresenterManager
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity.ResultCallback

abstract class AbsMvpFragment @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : Fragment(contentLayoutId),
    BaseLoadListener {
    /**
     * Used slots are set to null, not removed, so every later callback keeps its index as its
     * request code. The list only grows.
     */
    val list = ArrayList<ResultCallback?>()

    private val presentersProxy: PresenterManager by lazy {
        PresenterManager { type, count -> onLoadingChange(type, count) }
    }
    private val foregroundViewProxy: ForegroundViewProxy by lazy {
        ForegroundViewProxy { context }
    }



    override fun onDestroyView() {
        presentersProxy.destroy()
        foregroundViewProxy.destroy()
        super.onDestroyView()
    }

    override fun onExecStart(exec: BasePresenter.Exec<*>?) {
        presentersProxy.addExec(exec)
    }

    override fun onExecEnd(exec: BasePresenter.Exec<*>?) {
        presentersProxy.notifyExecEnd(exec)
    }

    /**
     * Open so that subclasses can show loading another way.
     */
    protected open fun onLoadingChange(type: Int, count: Int) {
        //通知视图
        (foregroundViewProxy.loadingChange(type, count))
    }

    protected inline fun <reified T : BasePresenter<*>> getPresenter(): T {
        return getPresenter(T::class.java)
    }

    protected fun startActivityForResult(intent: Intent, resultBack: ResultCallback) {
        // A callback already in the list starts nothing. Example: the first callback gets code 0
        // and the second gets 1. Once the result for code 0 clears its slot, registering the first
        // callback again appends it and gives it code 1 or higher.
        if (list.indexOf(resultBack) < 0) {// 不存在
            list.add(resultBack)
            this@AbsMvpFragment.startActivityForResult(intent, list.size - 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code that is not in the list yields null, so results this class did not start
        // are ignored.
        list.getOrNull(requestCode)?.let {
            // RESULT_OK goes to the data-only onResult. Every other code, cancellation included,
            // goes to the overload that takes the result code.
            if (resultCode == Activity.RESULT_OK) {
                it.onResult(data)
            } else {
                it.onResult(resultCode, data)

            }
        }
        // Bounds check, since request codes from other callers can be past the end of the list.
        if (list.size > requestCode) {
            list[requestCode] = null
        }
    }

    protected fun <EP : BasePresenter<*>> getPresenter(clazz: Class<EP>): EP {
        val m = presentersProxy.getPresenter(clazz)
        if (m != null) {
            return m
        }
        throw RuntimeException("$clazz" + "这种类型的注册过了？onCreateView 或者onViewCreate里面registerPresenters去注册")
    }

    /**
     * registerPresenters throws on a second call, so every presenter must be registered in one
     * call.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <EP : BasePresenter<*>> registerPresenters(vararg presenter: EP) {
        if (presentersProxy.registered) {
            throw RuntimeException("这玩意只能调用一次")
        }
        presenter.forEach {
            presentersProxy.registerPresenter(it)
        }
        presentersProxy.bindListener(this)
    }

    @JvmName("registerPresenterArray")
    protected fun registerPresenters(presenters: Array<out BasePresenter<*>>) = registerPresenters(*presenters)

}
