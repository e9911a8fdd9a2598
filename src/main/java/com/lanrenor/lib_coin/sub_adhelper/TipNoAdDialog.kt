/*
 * Shows the same tip layout as the ad dialog but loads no ad, so confirm is usable at once.
 * Confirm runs click; the close icon and the cancel button run cancel; each then dismisses the
 * dialog. The optional cancel button and its gap show only when cancelText has text.
 */
package com.lanrenor.lib_coin.sub_adhelper

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment

/**
 * The callbacks live only in this instance and are never saved to a bundle.
 */
internal class TipNoAdDialog(
    private val title: CharSequence,
    private val summary: CharSequence,
    private val btn: CharSequence,
    private val click: () -> Unit,
    private val cancel: () -> Unit,
    val cancelText: String? = null
    ) : AbsMvpDialogFragment(R.layout.coin__ad_tip_dialog_layout) {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this("", "", "", {}, {})
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        requireView().findViewById<TextView>(R.id.dialog_title).text = title
        requireView().findViewById<TextView>(R.id.content).text = summary
        requireView().findViewById<TextView>(R.id.btn_ok).text = this.btn
        requireView().findViewById<TextView>(R.id.btn_cancel).text = this.cancelText
        requireView().findViewById<TextView>(R.id.btn_ok)?.visibility = View.VISIBLE
        // There is no ad to wait for, so confirm is enabled immediately.
        requireView().findViewById<TextView>(R.id.btn_ok).isEnabled = true
        // Nothing in this class makes the icon visible again, so its listener can never be
        // reached.
        requireView().findViewById<AppCompatImageView>(R.id.iv_close)?.visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener { click();dismiss() }
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener { cancel();dismiss() }
        requireView().findViewById<TextView>(R.id.btn_cancel).setOnClickListener { cancel();dismiss() }
        // For example, cancelText = null or "" hides the gap and the cancel button, while any
        // other text shows both.
        if (this.cancelText.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.gap).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_cancel).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.gap).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_cancel).visibility = View.VISIBLE
        }
    }
}
