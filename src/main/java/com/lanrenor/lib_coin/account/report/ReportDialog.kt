package com.lanrenor.lib_coin.account.report

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.config.UiDispatcher
import app.sign.remind.model.ApiRequestBuilder
import app.ui.widget.toast.ToastUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import dl.ScopeLauncher

/** User feedback: the text goes to the backend's `/user/feedback`. */
class ReportDialog : AbsMvpDialogFragment(R.layout.coin__account_report_dialog) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_submit).setOnClickListener {
            val content = view.findViewById<EditText>(R.id.et_content).text.toString().trim()
            if (content.isEmpty()) {
                ToastUtil.show("请填写反馈内容")
                return@setOnClickListener
            }
            ScopeLauncher.launch {
                val sent = runCatching {
                    ApiRequestBuilder.create().path("/user/feedback").param("content", content)
                        .request(String::class.java).execute(true, false)
                }.isSuccess
                UiDispatcher.post {
                    ToastUtil.show(if (sent) "反馈已提交" else "反馈提交失败，请稍后重试")
                    if (sent) dismissAllowingStateLoss()
                }
            }
        }
    }
}
