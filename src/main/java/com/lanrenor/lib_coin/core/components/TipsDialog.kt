package com.lanrenor.lib_coin.core.components

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import com.lanrenor.lib_coin.R

/**
 * A tips dialog: title, message, a positive button and, when asked for, a negative one. A button's
 * listener returns true to keep the dialog open; otherwise the click dismisses it.
 */
class TipsDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.coin__tips_dialog)
        setCancelable(builder.cancelable)
        val title = findViewById<TextView>(R.id.tips_title)
        title.text = builder.title
        title.visibility = if (builder.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tips_message).text =
            if (builder.messageRes != 0) context.getString(builder.messageRes) else builder.message
        val positive = findViewById<TextView>(R.id.tips_positive)
        positive.text = builder.positiveText.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.coin__tips_dialog_ok)
        positive.setOnClickListener { click(builder.positiveListener, it) }
        val negative = findViewById<TextView>(R.id.tips_negative)
        negative.visibility = if (builder.negativeText != null || builder.negativeListener != null) View.VISIBLE else View.GONE
        negative.text = builder.negativeText.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.coin__tips_dialog_cancel)
        negative.setOnClickListener { click(builder.negativeListener, it) }
    }

    private fun click(listener: ((TipsDialog, View?) -> Boolean)?, view: View) {
        if (listener?.invoke(this, view) != true) dismiss()
    }

    class Builder {
        internal var title: String? = null
        internal var message: String? = null
        internal var messageRes = 0
        internal var positiveText: String? = null
        internal var negativeText: String? = null
        internal var positiveListener: ((TipsDialog, View?) -> Boolean)? = null
        internal var negativeListener: ((TipsDialog, View?) -> Boolean)? = null
        internal var cancelable = true

        fun setTitle(title: String?) = apply { this.title = title }

        fun setMessage(message: String?) = apply { this.message = message }

        fun setMessageRes(@StringRes messageRes: Int) = apply { this.messageRes = messageRes }

        fun setPositiveText(text: String?) = apply { positiveText = text }

        fun setNegativeText(text: String?) = apply { negativeText = text }

        fun onPositiveClick(listener: (TipsDialog, View?) -> Boolean) = apply { positiveListener = listener }

        fun onNegativeClick(listener: (TipsDialog, View?) -> Boolean) = apply { negativeListener = listener }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun create(context: Context): TipsDialog = TipsDialog(context, this)
    }

    companion object {
        @JvmStatic
        fun BUILDER(): Builder = Builder()
    }
}
