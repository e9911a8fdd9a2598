/*
 * Makes a tapped stretch of text open the privacy policy through the browser router.
 */
package com.lanrenor.lib_coin.dialog

import android.text.style.ClickableSpan
import android.view.View

import app.coin.core.RouterManager

class PrivacyPolicyClickSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        RouterManager.BrowserRouter.getInstance().openPrivacyPolicy()
    }
}
