package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.lanrenor.lib_coin.R

/** A dialog's button row: its child btn_cancel and btn_confirm; no cancel text hides cancel. */
class DialogOptionMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setConfirmText(text: String?) {
        findViewById<TextView>(R.id.btn_confirm).text = text
    }

    fun setCancelText(text: String?) {
        findViewById<TextView>(R.id.btn_cancel).apply {
            this.text = text
            visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    fun setOnOptionMenuListener(listener: () -> Unit, cancelListener: () -> Unit) {
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener { listener() }
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { cancelListener() }
    }
}
