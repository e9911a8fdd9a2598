/*
 * Shows a centered withdrawal-result dialog with the app name and the amount after a ￥ sign, with
 * the amount pulsing without end. onStart sizes and dims the window, and onViewCreated wires the
 * close icon to cancel and the title5 view to btn. Each of those handlers calls its callback first
 * and then dismisses. A copy rebuilt by the fragment manager closes at once instead of showing a
 * zero amount.
 */
package com.lanrenor.lib_coin.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment

import app.config.ConfigManager

class WithDrawResDialog(
    private val cash: Long,
    private val btn: () -> Unit,
    private val cancel: () -> Unit
) : AbsMvpDialogFragment(R.layout.coin__account_withdraw_result) {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this(0, {}, {})

    /**
     * Scales the view to 90% and back, 600 ms each way, and repeats until the view goes away.
     */
    private fun shakeAnimation(v: View) {
        val anim1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f)
        val anim2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(v, anim1, anim2)
        animator.duration = 600
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog's window exists by then; the 0.90 dim darkens most
        // of the screen behind the dialog.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.dimAmount = 0.90f
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            cancel()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.title5).setOnClickListener {
            btn()
            dismiss()
        }
        // cash counts hundredths, so 1234 becomes 12.34 and shows as ￥12.34, always with two
        // decimals.
        requireView().findViewById<TextView>(R.id.title3).text = "￥" + String.format("%.2f", cash.toFloat() / 100.0f)
        requireView().findViewById<TextView>(R.id.title).text = ConfigManager.appName
        shakeAnimation(requireView().findViewById(R.id.title3))
    }
}
