package com.lanrenor.lib_coin.dialog

import android.os.Bundle
import android.view.View
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment

/** Explains the coin and cash income of the history page. */
class ProfitDialog : AbsMvpDialogFragment(R.layout.coin__profit_dialog) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
    }
}
