package app.coin.core.common

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.lanrenor.lib_coin.R

/** A tip bubble above a view that goes away by itself after a while. */
class PopTipView {
    private var popup: PopupWindow? = null

    fun show(activity: Activity, anchor: View, text: String, duration: Long) {
        if (activity.isFinishing) return
        popup?.dismiss()
        val content = activity.layoutInflater.inflate(R.layout.coin__pop_tip_layout, null) as TextView
        content.text = text
        val window = PopupWindow(content, -2, -2)
        popup = window
        window.showAsDropDown(anchor, 0, -anchor.height * 2)
        anchor.postDelayed({ if (window.isShowing) window.dismiss() }, duration)
    }
}
