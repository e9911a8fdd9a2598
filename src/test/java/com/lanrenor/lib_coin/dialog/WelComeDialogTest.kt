package com.lanrenor.lib_coin.dialog

import android.app.Activity
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import app.base.kit.common.storage.Preferences
import com.lanrenor.lib_coin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelComeDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun shown() = WelComeDialog(activity).apply { show() }

    @Test
    fun agreeingStoresTheConsentAndClosesTheDialog() {
        val dialog = shown()
        dialog.findViewById<View>(R.id.btn_double_agree).performClick()

        assertTrue(Preferences.getInstance().getBoolean("agree", false))
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun disagreeingClosesTheApp() {
        shown().findViewById<View>(R.id.btn_disagree).performClick()

        assertTrue(activity.isFinishing)
        assertFalse(Preferences.getInstance().getBoolean("agree", false))
    }

    @Test
    fun eachLinkedPhraseOpensItsOwnPageAndIsUnderlined() {
        val text = shown().findViewById<TextView>(R.id.tv_desc).text as Spanned
        fun phraseOf(span: Any) = text.substring(text.getSpanStart(span), text.getSpanEnd(span))

        assertEquals("用户协议", phraseOf(text.getSpans(0, text.length, UserAgreementClickSpan::class.java).single()))
        assertEquals("隐私政策", phraseOf(text.getSpans(0, text.length, PrivacyPolicyClickSpan::class.java).single()))
        assertEquals(setOf("用户协议", "隐私政策"), text.getSpans(0, text.length, UnderlineSpan::class.java).map { phraseOf(it) }.toSet())
    }
}
