package com.lanrenor.lib_coin.dialog

import android.os.Bundle
import android.view.View
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment

/** The withdraw rules, with a link to the problem report. */
class NewWithDrawDescDialog : AbsMvpDialogFragment(R.layout.coin__withdraw_desc_dialog) {
    private var report: () -> Unit = {}

    fun setReport(report: () -> Unit) {
        this.report = report
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.report).setOnClickListener {
            dismiss()
            report()
        }
        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
    }
}
