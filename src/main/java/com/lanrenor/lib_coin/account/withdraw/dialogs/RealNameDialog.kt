/*
 * Dialog fragment that shows a title and link-aware content and loads a native ad into its ad
 * container. Its confirm and cancel buttons stay disabled until the ad reports back. Ad events
 * arrive through AdDialogListener: onAdCreateSucc, onAdShow and onAdCreateFail each enable both
 * buttons and set the confirm label if one was given. Each of them also reveals the close icon
 * when no cancel text was given. Every button or close-icon click runs its callback first and then
 * dismisses.
 */
package com.lanrenor.lib_coin.account.withdraw.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.DialogOptionMenu
import app.coin.core.AdConfig
import lib.coin.core.ad.AdDialogListener
import lib.coin.core.ad.AdPresenter

class RealNameDialog(
    val title: CharSequence,
    val content:CharSequence,
    val confirmText:String? = null,
    val cancelText:String? = null,
    val gravity:Int = Gravity.CENTER,
    val onCancel: () -> Unit = DefaultCancelAction,
    val onConfirm: () -> Unit = DefaultConfirmAction,
    val onClose: () -> Unit = DefaultCloseAction): AbsMvpDialogFragment(R.layout.coin__withdraw_realname_dialog_layout), AdDialogListener {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this("", "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }

        // The presenter must be registered before getPresenter looks it up. With no attached
        // activity, no ad is requested.
        registerPresenters(arrayOf(AdPresenter()))
        activity?.let { activity ->
            getPresenter(AdPresenter::class.java).loadNativeAd(
                activity,
                view.findViewById<ViewGroup>(R.id.ad_container)!!,
                320,
                AdConfig.instance.adIds().withdrawNativeId(),
                "withdraw",
                6000
            )
            getPresenter(AdPresenter::class.java).start()
        }
        // The callback runs before dismiss, so it still sees the dialog attached.
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            onClose()
            dismiss()
        }

        val optionMenu = view.findViewById<DialogOptionMenu>(R.id.option_menu)
        optionMenu?.let {
            // Null texts are passed to the menu unchanged.
            it.also { menu ->
                menu.setConfirmText(confirmText)
                menu.setCancelText(cancelText)
            }
            it.setOnOptionMenuListener(
                listener = {
                    onConfirm()
                    dismiss()
                           },
                cancelListener = {
                    onCancel()
                    dismiss()
                }
            )
        }
        // These stay disabled until one of the ad callbacks enables them, so the buttons can't be
        // used before the ad outcome is known.
        view.findViewById<Button>(R.id.btn_confirm).isEnabled = false
        view.findViewById<TextView>(R.id.btn_cancel).isEnabled = false
        view.findViewById<TextView>(R.id.tv_title).text = title
        // LinkMovementMethod lets link spans inside the content respond to taps.
        view.findViewById<TextView>(R.id.tv_content)?.let { contentView ->
            contentView.text = content
            contentView.gravity = gravity
            contentView.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    override fun onCount(count: Int) {

    }

    override fun onAdCreateSucc() {
        // The close icon becomes the way out only when there is no cancel label. Null and empty
        // text both count as no label.
        if (cancelText.isNullOrEmpty()){
            view?.findViewById<ImageView>(R.id.iv_close)?.visibility = View.VISIBLE
        }
        view?.findViewById<Button>(R.id.btn_confirm)?.isEnabled = true
        view?.findViewById<TextView>(R.id.btn_cancel)?.isEnabled = true
        // With a null confirmText the button keeps the label from its layout.
        confirmText?.let { view?.findViewById<Button>(R.id.btn_confirm)?.text = it }
    }

    override fun onAdShow() {
        if (cancelText.isNullOrEmpty()){
            view?.findViewById<ImageView>(R.id.iv_close)?.visibility = View.VISIBLE
        }
        view?.findViewById<Button>(R.id.btn_confirm)?.isEnabled = true
        view?.findViewById<TextView>(R.id.btn_cancel)?.isEnabled = true
        confirmText?.let { view?.findViewById<Button>(R.id.btn_confirm)?.text = it }
    }

    override fun onAdShowSuc() {
    }

    /**
     * A failed ad unlocks the dialog just as a success does, so a failure does not leave the
     * buttons disabled.
     */
    override fun onAdCreateFail() {
        if (cancelText.isNullOrEmpty()){
            view?.findViewById<ImageView>(R.id.iv_close)?.visibility = View.VISIBLE
        }
        view?.findViewById<Button>(R.id.btn_confirm)?.isEnabled = true
        view?.findViewById<TextView>(R.id.btn_cancel)?.isEnabled = true
        confirmText?.let { view?.findViewById<Button>(R.id.btn_confirm)?.text = it }
    }

    override fun onAdClose() {
    }
}
