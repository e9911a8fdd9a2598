/*
 * Shows a tip dialog whose title, body and button label come from the host, with a native ad below
 * them. The button starts disabled and is enabled only when onLoadNativeAdSuc runs. A click
 * dismisses the dialog and then runs the close callback. updateTxt rewrites all three texts on an
 * open dialog and does nothing once the view is gone.
 */
package com.lanrenor.lib_coin.account.redpackage

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.coin.base.logic.redpackage.Analytics
import app.coin.base.logic.redpackage.NativeAdLoadListener
import com.doads.sdk.IDoNativeAd
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment

class TipsAdDialog(private val title: String, private val cont: String, private val btn_ok: String, private val close: () -> Unit) : AbsMvpDialogFragment(R.layout.coin__red_package_tip_dialog), NativeAdLoadListener {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this("", "", "", {})

    override fun onLoadNativeAdSuc(nativeAd: IDoNativeAd?) {
        requireView().findViewById<TextView>(R.id.tip_btn_ok).isEnabled = true
        nativeAd?.show(requireActivity(), requireView().findViewById(R.id.ad_container))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        registerPresenters(arrayOf(Analytics()))
        getPresenter(Analytics::class.java).report(requireActivity(), "Coin_Native_Envelopes_Dialog", "red_package_thaw_suc")
        requireView().findViewById<TextView>(R.id.dialog_title)?.text = title
        // A body of more than 100 characters is left-aligned, and anything up to 100 is centered.
        // A 101-character message goes left, and a 100-character one is centered. If the content
        // view cannot be found, the exception is only logged.
        try {
            // 内容较长时左对齐，否则居中
            if (cont.length > 100) {
                requireView().findViewById<TextView>(R.id.content).gravity = Gravity.LEFT
            } else {
                requireView().findViewById<TextView>(R.id.content).gravity = Gravity.CENTER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        requireView().findViewById<TextView>(R.id.content)?.text = cont
        requireView().findViewById<TextView>(R.id.tip_btn_ok)?.text = btn_ok
        // The button stays disabled until onLoadNativeAdSuc enables it.
        requireView().findViewById<TextView>(R.id.tip_btn_ok)?.isEnabled = false
        requireView().findViewById<TextView>(R.id.tip_btn_ok)?.setOnClickListener {
            dismiss()
            close()
        }

    }

    /**
     * Unlike onViewCreated, this keeps the body's current alignment whatever the length of the new
     * text.
     */
    fun updateTxt(title: String, cont: String, btn_ok: String) {
        view?.findViewById<TextView>(R.id.dialog_title)?.text = title
        view?.findViewById<TextView>(R.id.content)?.text = cont
        view?.findViewById<TextView>(R.id.tip_btn_ok)?.text = btn_ok
    }


}
