/*
 * Provides a base activity that owns a PresenterManager and a ForegroundViewProxy and links them:
 * loading changes reported by the manager reach onLoadingChange, which lets the proxy show or hide
 * the dialog built by createLoadingDialog. Subclasses register their presenters once through
 * registerPresenters, normally in onCreate, and then fetch them by class with getPresenter. Exec
 * start and end events from presenters are forwarded to the manager. It also sets status and
 * navigation bar modes, requests permissions, and maps activity results to callbacks by list
 * index, and onDestroy tears down both proxies.
 */
package com.lanrenor.lib_coin.core.mvp

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.PermissionUtils

import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.exec.ForegroundViewProxy
import app.exec.PresenterManager

abstract class AbsMvpActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId), BaseLoadListener {

    constructor() : this(0)

    /**
     * Both proxies are lazy, so neither exists until first use; the first loading change from the
     * manager creates the foreground proxy on demand.
     */
    private val presentersProxy by lazy { PresenterManager { type, count -> onLoadingChange(type, count) } }
    private val foregroundViewProxy by lazy { ForegroundViewProxy(factory = object : ForegroundViewProxy.LoadingDialogFactory {
        override fun createDialog(context: Context): Dialog {
            return createLoadingDialog(context)
        }
        override val context: Context
            get() = this@AbsMvpActivity

    }) }

    /**
     * Override to supply a custom dialog; the foreground proxy calls this through its factory,
     * with this activity as the context.
     */
    open fun createLoadingDialog(context: Context): Dialog {
        return LoadingDialog(context)
    }

    /**
     * 设置状态栏亮色模式
     */
    open fun setStatusBarMode(light: Boolean) {
        // Light status bar icons exist only from API 23; below that the call does nothing. Only
        // the one flag is set or cleared, and the other system UI bits are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            var systemUI = decorView.systemUiVisibility
            systemUI = if (light) {
                systemUI or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUI and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = systemUI
        }
    }

    open fun light():Boolean {
        return false;
    }


    companion object {

        const val EXPAND_DEFAULT = 0//默认启动
        const val EXPAND_STATUS_BAR = 1//状态栏透明模式


        const val EXPAND_NAVIGATION = 2//沉浸式
    }

    /**
     * expand is a bit mask of the companion constants; e.g. 3 (1 or 2) makes the status bar
     * transparent and the navigation bar translucent, while 0 clears both. Without bit 1, the same
     * status bar flags are cleared.
     */
    fun expandActivity(expand: Int) {
        val window = window
        val decorView = window.decorView
        //透明状态栏
        if (expand and EXPAND_STATUS_BAR != 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                //设置状态栏颜色透明
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {
                val attributes = window.attributes
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {//显示状态栏
                //清除透明状态栏Flag
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                )
                decorView.systemUiVisibility = decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
            } else {
                val attributes = window.attributes
                attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
        }
        //透明导航栏
        if (expand and EXPAND_NAVIGATION != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        } else {
            //清除透明导航栏Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }



    /**
     * Request permissions
     *
     * @param permissions request permissions
     * @param after       granted consumer
     * @param refuse      refused Consumer
     */
    fun getPermission(permissions: Array<String>, after: () -> Unit, refuse: () -> Unit) {

        PermissionUtils.permission(*permissions).let { permissionUtils ->
            permissionUtils.callback(object : PermissionUtils.FullCallback {
                // Any denied permission, whether denied forever or not, routes to refuse; after
                // runs only from onGranted.
                override fun onGranted(permissionsGranted: List<String>) = after()

                override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) = refuse()
            }).request()
        }
    }

    inline fun <reified T : BasePresenter<*>> getPresenter(): T = getPresenter(T::class.java)

    /**
     * Indexed by request code. Slots are set to null after their result and never removed, so
     * later request codes stay distinct.
     */
    private val list = ArrayList<ResultCallback?>()

    fun onLoadingChange(type: Int, count: Int) {
        foregroundViewProxy.loadingChange(type, count)
    }

    /**
     * onResult(data) receives only RESULT_OK; every other code goes to the two-argument overload,
     * which does nothing unless overridden.
     */
    interface ResultCallback {
        open fun onResult(resultCode: Int, data: Intent?) {}
        abstract fun onResult(data: Intent?)
    }

    fun startActivityForResult(intent: Intent, resultBack: ResultCallback) {
        // A callback that is already pending is ignored and no activity starts; otherwise its new
        // index becomes the request code, e.g. the third callback added uses code 2.
        if (list.indexOf(resultBack) < 0) {
            list.add(resultBack)
            startActivityForResult(intent, list.size - 1)
        }
    }

    /**
     * Throws if no presenter of that class was registered; the cast to EP is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <EP : BasePresenter<*>> getPresenter(clazz: Class<EP>): EP = (presentersProxy.getPresenter(clazz)
            ?: throw RuntimeException("$clazz"+ "这种类型的注册过了？"+"onCreate里面registerPresenters去注册")) as EP

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes outside the list, or for slots already answered, are ignored; the size check below
        // keeps the null assignment from throwing on unknown codes.
        list.getOrNull(requestCode)?.apply {
            if (resultCode == RESULT_OK) {
                onResult(data)
            } else {
                onResult(resultCode, data)
            }
        }
        if (list.size > requestCode) list[requestCode] = null
    }

    /**
     * May run only once, as reported by the manager's registered flag; after all presenters are
     * added, this activity is bound as their listener so onExecStart and onExecEnd reach the
     * manager.
     */
    fun <EP : BasePresenter<*>> registerPresenters(vararg presenter: EP) {
        if (presentersProxy.registered) {
            throw RuntimeException("这玩意只能调用一次")
        }
        for (item in presenter) {
            presentersProxy.registerPresenter(item)
        }
        presentersProxy.bindListener(this)
    }

    @JvmName("registerPresenterArray")
    fun registerPresenters(presenters: Array<out BasePresenter<*>>) = registerPresenters(*presenters)

    override fun onDestroy() {
        // Both proxies are torn down before super.onDestroy(); touching a lazy proxy here creates
        // it if it was never used.
        presentersProxy.destroy()
        foregroundViewProxy.destroy()
        super.onDestroy()
    }

    override fun onExecEnd(exec: BasePresenter.Exec<*>?) {
        presentersProxy.notifyExecEnd(exec)
    }

    override fun onExecStart(exec: BasePresenter.Exec<*>?) {
        presentersProxy.addExec( exec)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // light() returns false by default, so a subclass overrides it to get dark icons on a
        // light status bar.
        setStatusBarMode(light());
    }
}
