/*
 * Shows a centered reminder dialog whose title and button text come from the constructor, with a
 * button that pulses without end. The fragment lifecycle drives it: onStart sizes and dims the
 * window, and onViewCreated wires the close icon to cancelLis and the button to btnLis. Each of
 * those handlers calls its callback first and then dismisses. A copy rebuilt by the fragment
 * manager closes at once instead of showing empty text.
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

class SignReminderDialog(
    private val titleValue: String,
    private val btnValue: String,
    private val btnLis: () -> Unit,
    private val cancelLis: () -> Unit
) : AbsMvpDialogFragment(R.layout.coin__reminder_dag_dialog) {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this("", "", {}, {})

    /**
     * Scales the view down to 90% over 600 ms and back again, repeating until the view goes away,
     * so one full pulse lasts 1.2 s.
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
        // Window attributes are applied here because the dialog's window exists by onStart; a dim
        // of 0.90 leaves the screen behind nearly black.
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
            cancelLis()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.btn).setOnClickListener {
            btnLis()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.title).text = titleValue
        requireView().findViewById<TextView>(R.id.btn).text = btnValue
        shakeAnimation(requireView().findViewById(R.id.btn))
    }

}
