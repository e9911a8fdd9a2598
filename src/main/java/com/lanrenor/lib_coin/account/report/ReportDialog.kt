package com.lanrenor.lib_coin.account.report

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.reward.coin.logic.feedback.AuthReportPresenter
import app.reward.coin.logic.feedback.FeedbackView
import app.ui.widget.toast.ToastUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment

/** The user's feedback on a problem, sent as a report of type 1. */
class ReportDialog : AbsMvpDialogFragment(R.layout.coin__account_report_dialog), FeedbackView {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerPresenters(AuthReportPresenter())
        view.findViewById<View>(R.id.btn_submit).setOnClickListener {
            val text = view.findViewById<EditText>(R.id.et_content).text.toString()
            if (text.isBlank()) {
                ToastUtil.show("请填写问题描述")
            } else {
                getPresenter(AuthReportPresenter::class.java).report(text, 1)
            }
        }
        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
    }

    override fun onFinish() {
        ToastUtil.show("问题反馈成功，请耐心等候~")
        dismiss()
    }
}
