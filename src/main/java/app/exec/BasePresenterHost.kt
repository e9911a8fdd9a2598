/*
 * Hosts presenters for an Activity. registerPresenters hands each presenter to a lazily built
 * PresenterManager and binds this host as its listener, and getPresenter looks presenters up by
 * class. Exec start and end callbacks go to the manager, whose events return through dispatchEvent
 * to a ForegroundViewProxy wrapping the activity. release builds either lazy object that was never
 * used, then destroys both.
 */
package app.exec

import android.app.Activity
import android.os.Bundle

abstract class BasePresenterHost(val activity:Activity) : BaseLoadListener {

    private val presenterManager:PresenterManager by lazy {
        PresenterManager{what,arg->
            dispatchEvent(what,arg)
        }
    }

    private val userInfo : ForegroundViewProxy by lazy {
        ForegroundViewProxy { activity }
    }

    open fun onViewCreated(savedInstanceState: Bundle?) {

    }

    open fun onStart(){}

    open fun onResume(){}

    open fun onPause(){}

    open fun onStop(){}

    open fun release(){
        presenterManager.destroy()
        userInfo.destroy()
    }

    override fun onExecStart(exec: BasePresenter.Exec<*>?) {
        presenterManager.addExec(exec)
    }

    override fun onExecEnd(exec: BasePresenter.Exec<*>?) {
        presenterManager.notifyExecEnd(exec)
    }

    fun <EP : BasePresenter<*>> getPresenter(clazz: Class<EP>): EP {
        // A failed lookup throws instead of returning null, so a class must be registered before
        // it is requested.
        @Suppress("UNCHECKED_CAST")
        return presenterManager.getPresenter(clazz)?.let { return@let it as EP } ?: throw RuntimeException("${clazz.toString()}这种类型的注册过了？onCreateView 或者onViewCreate里面" +
                "registerPresenters去注册")
    }

    fun <EP : BasePresenter<*>> registerPresenters(vararg presenter: EP){
        // A second call throws when the manager already reports itself registered.
        if(presenterManager.registered) {
            throw RuntimeException("这玩意只能调用一次")
        }
        presenter.forEach {
          presenterManager.registerPresenter(it)
        }
        presenterManager.bindListener(this)
    }

    fun dispatchEvent(what:Int,arg:Int){
        userInfo.loadingChange(what,arg)
    }
}
