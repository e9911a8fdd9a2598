package app.exec

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.lanrenor.lib_coin.core.mvp.LoadingDialog

/**
 * Shows the host's loading dialog while modal execs (type 1) run, and hides it when their count
 * drops to zero. The dialog is made by [factory] the first time it is needed.
 */
class ForegroundViewProxy(private val factory: LoadingDialogFactory) {

    interface LoadingDialogFactory {
        fun createDialog(context: Context): Dialog

        val context: Context?
    }

    /** A proxy that shows the plain [LoadingDialog] over the context [host] gives. */
    constructor(host: () -> Context?) : this(object : LoadingDialogFactory {
        override fun createDialog(context: Context): Dialog = LoadingDialog(context)

        override val context: Context?
            get() = host()
    })

    private var dialog: Dialog? = null

    fun loadingChange(type: Int, count: Int) {
        if (type != 1) return
        if (count <= 0) {
            dialog?.dismiss()
            return
        }
        val context = factory.context ?: return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val shown = dialog ?: factory.createDialog(context).also { dialog = it }
        if (!shown.isShowing) shown.show()
    }

    fun destroy() {
        dialog?.dismiss()
        dialog = null
    }
}
