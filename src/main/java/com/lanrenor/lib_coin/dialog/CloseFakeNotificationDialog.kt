/*
 * Shows a confirmation dialog for closing a reward prompt, where a checkbox chooses whether it
 * closes for one day or seven days. Only the confirm button writes anything: it stores the current
 * time and the chosen interval in days in Preferences, then dismisses. The close icon and the
 * cancel button just dismiss. The title uses the red-packet wording only when coins are disabled
 * and red packets are enabled; otherwise it uses the coin wording.
 */
package com.lanrenor.lib_coin.dialog

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import app.base.kit.common.storage.Preferences
import app.coin.core.state.CoinState

class CloseFakeNotificationDialog : AbsMvpDialogFragment(R.layout.coin__close_fake_notification_dialog_layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The box is unchecked before the listener is attached, so this does not fire it. The
        // button keeps its layout text until the user toggles the box.
        view?.findViewById<CheckBox>(R.id.cb_ok)?.isChecked=false
        // This keeps the confirm label in step with the box: checked shows the 7-day text and
        // unchecked shows the 1-day text.
        view?.findViewById<CheckBox>(R.id.cb_ok)?.setOnCheckedChangeListener { cb, value ->
            this.view?.findViewById<TextView>(R.id.btn_ok)?.text =
                if (value) "关闭7天" else "关闭1天"
        }
        view?.findViewById<TextView>(R.id.dialog_title)?.text =
            if (!CoinState.isCoinEnabled() && CoinState.isRedPacketEnabled()) "关闭领红包提示?" else "关闭领金币提示?"

        view
            ?.findViewById<TextView>(R.id.btn_ok)!!.setOnClickListener {
                // Store when the prompt was closed and the chosen interval in days
                Preferences.getInstance().put("close_fake_notification_time", System.currentTimeMillis())
                // The stored interval matches the label the user saw: 7 when checked, 1 when not.
                if(this.view?.findViewById<CheckBox>(R.id.cb_ok)!!.isChecked){
                    Preferences.getInstance().put("close_fake_notification_interval",7)
                }
                else{
                    Preferences.getInstance().put("close_fake_notification_interval",1)
                }
                // The dialog dismisses only after both the time and the interval are written.
                dismiss()
            }
        view?.findViewById<AppCompatImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
        view?.findViewById<TextView>(R.id.btn_cancel)!!.setOnClickListener {
            dismiss()
        }
    }

}
