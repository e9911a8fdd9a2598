/*
 * Collects a real name, ID number and mobile number, and sends them to RealNamePresenter for
 * verification. Each text watcher updates one validity flag and calls updateSubmitStatus, which
 * enables the submit button only when all three flags are true. The presenter answers through
 * authSuccess, authDuplicate or authFail. A duplicate can be reported through AuthReportPresenter,
 * and onFinish, from FeedbackView, shows a confirmation toast. Both presenters are registered in
 * onCreate before either is used.
 */
package com.lanrenor.lib_coin.account.withdraw.realname

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity

import app.reward.coin.logic.feedback.AuthReportPresenter
import app.reward.coin.logic.feedback.FeedbackView
import app.reward.coin.logic.account.realname.RealNamePresenter
import app.reward.coin.logic.account.realname.RealNameView
import app.reward.coin.logic.account.dialog.RealNameDialogs
import app.reward.coin.common.model.AuthMessage
import app.reward.coin.common.ui.ProtocolSpans
import app.ui.widget.toast.ToastUtil
import app.reward.coin.view.ViewHelper
import app.reward.coin.view.ViewHelperListener

class RealNameActivity : AbsMvpActivity(R.layout.coin__withdraw_realname_activity), RealNameView,
  FeedbackView {
  /**
   * Each flag starts false, so submit stays disabled until every field has been edited to a valid
   * value.
   */
  private var nameValid = false
  private var mobileValid = false
  private var idNumValid = false

  private fun updateSubmitStatus() {
    findViewById<Button>(R.id.btn_withdraw).isEnabled = nameValid && mobileValid && idNumValid
  }

  override fun authSuccess() {
    ToastUtil.show("实名认证完成~")
    finish()
  }

  /**
   * The parameter order realName, mobile, cardNo differs from authenticate's name, idNum, mobile;
   * the dialog callback files a report with all three values and type 2.
   */
  override fun authDuplicate(msg: AuthMessage, realName: String, mobile: String, cardNo: String) {
    RealNameDialogs.showDuplicateDialog(this) {
      getPresenter<AuthReportPresenter>(AuthReportPresenter::class.java).report(
        "证件冒用: {姓名:$realName,手机号:$mobile,证件号:$cardNo}",
        2
      )
    }
  }

  override fun authFail(reason: String) {
    // The dialog callback moves focus back to the ID number field.
    RealNameDialogs.showFailDialog(this, reason) { findViewById<EditText>(R.id.et_idNum).requestFocus() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    registerPresenters(RealNamePresenter(), AuthReportPresenter())
    expandActivity(1)
    findViewById<TextView>(R.id.name).text = title
    findViewById<ImageView>(R.id.pic_view).setOnClickListener {
      finish()
    }

    val protocol_extra = getString(R.string.withdraw_realname_protocol_extra)
    val protocol = getString(R.string.withdraw_realname_protocol)
    // The two strings are joined with protocol first; the LinkMovementMethod set below is what
    // lets click spans in this text respond to taps.
    val tips = ProtocolSpans.build(this, protocol + protocol_extra)

    findViewById<TextView?>(R.id.tv_tips)?.apply {
      text = tips
      movementMethod = LinkMovementMethod.getInstance()
    }

    findViewById<Button>(R.id.btn_withdraw).isEnabled = false

    // Hooks focus handling for the ID number field
    ViewHelper.bind(ViewHelperListener(this), findViewById<EditText>(R.id.et_idNum))

    findViewById<EditText>(R.id.et_idNum).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null, empty, or outside 15 to 18 characters is invalid, so 17 characters passes while 14
        // or 19 fails; only the length is checked.
        idNumValid = !(s.isNullOrEmpty() || s.toString().length !in 15..18)
        updateSubmitStatus()
      }
    })

    findViewById<EditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Any non-empty text counts as a valid name.
        nameValid = !(s.toString().isNullOrEmpty())
        updateSubmitStatus()
      }
    })

    findViewById<EditText>(R.id.et_mobile).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        val mobile = s.toString()
        // Valid only at exactly 11 characters of any kind, so 10 or 12 characters fails.
        mobileValid = !(s.isNullOrEmpty() || mobile.length != 11)
        updateSubmitStatus()
      }
    })

    // Sends the field texts as they are at click time, in the order name, idNum, mobile.
    findViewById<Button>(R.id.btn_withdraw).setOnClickListener {
      val name = findViewById<EditText>(R.id.et_name).text.toString()
      val idNum = findViewById<EditText>(R.id.et_idNum).text.toString()
      val mobile = findViewById<EditText>(R.id.et_mobile).text.toString()


      getPresenter<RealNamePresenter>(RealNamePresenter::class.java).authenticate(
        name, idNum, mobile
      )
    }
  }

  override fun onFinish() {
    ToastUtil.show("问题反馈成功，请耐心等候~")
  }
}
