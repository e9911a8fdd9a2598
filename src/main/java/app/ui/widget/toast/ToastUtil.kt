package app.ui.widget.toast

import android.os.Looper
import android.widget.Toast
import app.config.UiDispatcher
import com.rallebex.lib.app_proxy.app.AppProxy

object ToastUtil {
    /** Shows [msg] as a short toast, from any thread; an empty message shows nothing. */
    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            UiDispatcher.post { show(msg) }
            return
        }
        Toast.makeText(AppProxy.getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
