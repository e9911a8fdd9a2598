package dl

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window

/** A title-less dialog showing the view it is given; [cancelable] says whether back or an outside tap closes it. */
class TipDialog(context: Context, cancelable: Boolean) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(cancelable)
    }

    fun setDialogView(view: View) = setContentView(view)
}
