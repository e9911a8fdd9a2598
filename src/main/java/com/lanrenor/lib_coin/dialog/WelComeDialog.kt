/*
 * Shows the first-launch consent dialog: a description with tappable privacy policy and service
 * agreement links, plus agree and disagree buttons. Agreeing stores the "agree" flag, posts an
 * AgreeEvent and closes the dialog. Disagreeing closes it without the dismiss listener and
 * finishes the host activity. The dialog cannot be cancelled, so the user must press one of the
 * two buttons.
 */
package com.lanrenor.lib_coin.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.components.BaseDialog

import app.analytics.AnalyticsTracker
import app.base.kit.common.storage.Preferences
import sdk.coin.base.support.event.AgreeEvent
import lib.tools.android.screen.ScreenUtils

import org.greenrobot.eventbus.EventBus

class WelComeDialog(private val context: Activity) : BaseDialog(context) {
    /**
     * The setter writes into ll_container's layout params, so it only works after init has set the
     * layout, and the params must be LinearLayout.LayoutParams or the cast fails.
     */
    var bottomMargin: Int = 0
        set(value) {
            field = value
            val layoutParams = findViewById<LinearLayout>(R.id.ll_container).layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = value
            findViewById<LinearLayout>(R.id.ll_container).layoutParams = layoutParams
        }

    private val appName: CharSequence by lazy {
        context.packageManager.getApplicationLabel(context.applicationInfo)
    }

    /**
     * Built on first read in init. Each link gets an underline, a click span and a color span over
     * the same range; for a 60-character text the privacy range is 34 to 38 and the agreement
     * range is 39 to 43.
     */
    private val description: SpannableString by lazy {
        val desc = "感谢您使用${appName}！我们非常重视对您的个人信息保护，我们依据最新法律，向您说明${appName}的隐私政策和用户协议。我们将可能申请并使用到如下权限："
        // The linked phrases sit at fixed offsets from the end of the text
        val privacyPolicyIndex = intArrayOf(desc.length - 11 - 15, desc.length - 11 - 11)
        val userAgreementIndex = intArrayOf(desc.length - 11 - 10, desc.length - 11 - 6)
        val ss = SpannableString(desc)
        ss.setSpan(UnderlineSpan(), privacyPolicyIndex[0], privacyPolicyIndex[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(UnderlineSpan(), userAgreementIndex[0], userAgreementIndex[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val privacyPolicyClickSpan = PrivacyPolicyClickSpan()
        ss.setSpan(privacyPolicyClickSpan, privacyPolicyIndex[0], privacyPolicyIndex[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val userAgreementClickSpan = UserAgreementClickSpan()
        ss.setSpan(userAgreementClickSpan, userAgreementIndex[0], userAgreementIndex[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Two separate color spans are needed because a span object can sit in a Spannable only
        // once; setting the same object again would move it.
        val foregroundColorSpan1 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.welcome_dialog_span))
        val foregroundColorSpan2 = ForegroundColorSpan(ContextCompat.getColor(context, R.color.welcome_dialog_span))
        ss.setSpan(foregroundColorSpan1, privacyPolicyIndex[0], privacyPolicyIndex[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(foregroundColorSpan2, userAgreementIndex[0], userAgreementIndex[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        ss
    }

    init {
        setContentView(R.layout.coin__account_dialog_welcome)
        findViewById<TextView>(R.id.btn_disagree).setOnClickListener {
            // The host's dismiss listener moves the launch on, so it is dropped before closing.
            setOnDismissListener(null)
            dismiss()
            context.finish()
            AnalyticsTracker.getInstance().recordEvent("launch_disagree")
        }
        findViewById<Button>(R.id.btn_double_agree).setOnClickListener {
            // Unlike disagree, this path leaves the dismiss listener attached, so the host still
            // receives its dismiss callback.
            Preferences.getInstance().putBoolean("agree", true)
            EventBus.getDefault().post(AgreeEvent(true))
            dismiss()
            AnalyticsTracker.getInstance().recordEvent("launch_agree")
        }
        findViewById<TextView>(R.id.tv_desc).text = description
        // Without LinkMovementMethod the click spans never receive taps; the transparent highlight
        // hides the tap background.
        findViewById<TextView>(R.id.tv_desc).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_desc).highlightColor = Color.TRANSPARENT
        setCancelable(false)
        window?.setDimAmount(0.20f)
        window?.setGravity(ScreenUtils.getGravity())
        window?.setWindowAnimations(R.style.BottomAnimationDialog)
    }
}
