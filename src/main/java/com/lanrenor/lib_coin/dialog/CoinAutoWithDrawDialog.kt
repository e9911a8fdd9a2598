package com.lanrenor.lib_coin.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import app.config.ConfigManager

class CoinAutoWithDrawDialog(val coin:Int,val callback:()->Unit) : AbsMvpDialogFragment(R.layout.dialog_layout_coin_autowithdraw) {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this(0, {})

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        // The dialog is dismissed before the callback runs, so the callback runs after the close
        // has been requested.
        view?.findViewById<ConstraintLayout>(R.id.btn_ok)!!.setOnClickListener {
            dismiss()
            callback.invoke()
        }
        // The coin amount is shown as a plain decimal, e.g. 1500 shows "1500".
        view?.findViewById<TextView>(R.id.tv_coin)!!.text=coin.toString()
        view?.findViewById<ImageView>(R.id.iv_logo)!!.setImageDrawable(ConfigManager.appIcon)
    }

}
