package com.lanrenor.lib_coin.core.components

import android.app.Activity
import android.app.Dialog

/** Plain dialog of the coin screens: no title, shown only while its activity is alive. */
open class BaseDialog(private val activity: Activity) : Dialog(activity) {
    init {
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
    }

    override fun show() {
        if (activity.isFinishing || activity.isDestroyed) return
        super.show()
    }
}
