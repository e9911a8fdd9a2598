/*
 * A dialog fragment base that holds presenters in a PresenterManager and shows their loading state
 * through a ForegroundViewProxy. Presenters are registered once with registerPresenters, which
 * also hands this fragment to the manager as its listener. Execs reported to onExecStart and
 * onExecEnd go to the manager, and its count callback reaches onLoadingChange. Both proxies are
 * destroyed in onDestroyView. onCreateDialog sets cancelability, and setCanCanceledByBackKey can
 * change it later through the kept dialog.
 */
package com.lanrenor.lib_coin.core.mvp

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.exec.BasePresenter
import app.exec.ForegroundViewProxy
import app.exec.PresenterManager
import app.exec.BaseLoadListener
import com.lanrenor.lib_coin.R

/**
 * mvp dialog 基类
 * @property contentLayoutId Int 内容layout
 * @property tempDialog Dialog?
 * @property closeByBackKey Function0<Unit>
 * @property presentersProxy PresenterManager
 * @property foregroundViewProxy ForegroundViewProxy
 */
open class AbsMvpDialogFragment(
    private val contentLayoutId: Int = 0
) : DialogFragment(), BaseLoadListener {

    /**
     * Kept so that setCanCanceledByBackKey can still change outside-touch behaviour after the
     * dialog has been created.
     */
    private var tempDialog: Dialog? = null

    protected var closeByBackKey: () -> Unit = {}

    /**
     * Stays null until setCanCanceledByBackKey runs, so onCreateDialog can tell an explicit choice
     * from the default.
     */
    private var backKeyCancelable: Boolean? = null

    private val presentersProxy: PresenterManager by lazy {
        PresenterManager { type, count -> onLoadingChange(type, count) }
    }
    private val foregroundViewProxy: ForegroundViewProxy by lazy {
        ForegroundViewProxy { context }
    }

    override fun onExecStart(exec: BasePresenter.Exec<*>?) {
        presentersProxy.addExec(exec)
    }

    override fun onExecEnd(exec: BasePresenter.Exec<*>?) {
        presentersProxy.notifyExecEnd(exec)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With no dialog, turning showsDialog off before the super call stops DialogFragment from
        // setting a content view on a missing dialog, and the fragment then removes itself.
        if (dialog == null) {
            showsDialog = false
            dismiss()
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.coin__fragment_dialog_theme
        )

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        tempDialog = dialog
        val window = dialog.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Cancelability comes from setCanCanceledByBackKey if it was called, otherwise from
        // getCancelOutside(), which is false by default, so back presses and outside touches do
        // not close the dialog.
        isCancelable = backKeyCancelable ?: getCancelOutside()
        dialog.setCanceledOnTouchOutside(isCancelable)
        // The listener returns false for every key, so the default handling still runs and cancels
        // the dialog only when it is cancelable.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back produces a down event and an up event, so checking only ACTION_UP runs
                    // closeByBackKey once per press.
                    if (event.action == KeyEvent.ACTION_UP) {
                        closeByBackKey.invoke()
                    }
                    false
                }
                else -> {
                    false
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A layout id of 0 means no layout was given, so no view is inflated.
        return if (contentLayoutId != 0) {
            inflater.inflate(contentLayoutId, container, false)
        } else {
            null
        }
    }

    override fun onDestroyView() {
        presentersProxy.destroy()
        foregroundViewProxy.destroy()
        super.onDestroyView()
    }

    protected fun onLoadingChange(type: Int, count: Int) {
        //通知视图
        (foregroundViewProxy.loadingChange(type, count))
    }

    protected inline fun <reified T : BasePresenter<*>> getPresenter(): T {
        return getPresenter(T::class.java)
    }

    protected fun <EP : BasePresenter<*>> getPresenter(clazz: Class<EP>): EP {
        val m = presentersProxy.getPresenter(clazz)
        if (m != null) {
            return m
        }

        // Reached when the class was never passed to registerPresenters.
        throw RuntimeException("$clazz" + "这种类型的注册过了？onCreateView 或者onViewCreate里面registerPresenters去注册")
    }

    protected fun <EP : BasePresenter<*>> registerPresenters(vararg presenter: EP) {
        // A second call throws, so all presenters must be passed in one call.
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

    open fun getCancelOutside(): Boolean {
        return false
    }

    open fun setCanCanceledByBackKey(canCancel: Boolean, closeByBackKey: () -> Unit) {
        backKeyCancelable = canCancel
        // Sets isCancelable directly so the change also takes effect when the dialog already
        // exists, and tempDialog is updated to match.
        isCancelable = canCancel
        tempDialog?.setCanceledOnTouchOutside(isCancelable)
        this.closeByBackKey = closeByBackKey


    }

    /**
     * Errors from the transaction are swallowed, so a failed show gives no sign to the caller.
     */
    open fun show(fragmentManager: FragmentManager) {
        try {
            //判断activity状态
            activity?.let {
                if (it.isDestroyed) {
                    return
                }
                if (it.isFinishing) {
                    return
                }
            }
            fragmentManager.beginTransaction().let {
                // A fragment that is already added is made visible again instead of being added
                // twice. Only this branch uses a plain commit, which can throw after state is
                // saved; the catch below absorbs that.
                if (isAdded) {
                    it.show(this).commit()
                } else {
                    it.add(this, "fragmentDialog")
                    // Allowing state loss lets the add go through even after the activity's state
                    // has been saved.
                    it.commitAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            //ignore
        }
    }
}
