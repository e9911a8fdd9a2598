package com.lanrenor.lib_coin.dialog

import android.app.Activity
import android.widget.TextView
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.components.BaseDialog
import lib.app.core.common.util.NewUserDataFactory

/** Prompts a user who never logged in to log in for the new-user reward. */
class NewUserDialog(activity: Activity) : BaseDialog(activity) {
    init {
        setContentView(R.layout.coin__new_user_dialog)
        // Only the card shows, centred in the window.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
    }

    fun setData(data: NewUserDataFactory.NewUserData, onLogin: () -> Unit, onClose: () -> Unit) {
        findViewById<TextView>(R.id.new_user_title).text = data.title
        findViewById<TextView>(R.id.new_user_reward).text = data.reward
        findViewById<TextView>(R.id.new_user_login).apply {
            text = data.button
            setOnClickListener { onLogin() }
        }
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { onClose() }
    }
}
