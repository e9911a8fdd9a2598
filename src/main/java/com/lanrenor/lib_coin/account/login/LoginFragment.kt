package com.lanrenor.lib_coin.account.login

import android.os.Bundle
import android.view.View
import app.coin.core.AccountManager
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment

/** Asks a visitor to log in with WeChat before withdrawing. */
class LoginFragment : AbsMvpDialogFragment(R.layout.coin__account_login_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.login).setOnClickListener {
            dismiss()
            AccountManager.login()
        }
        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
    }
}
