/*
 * Declares one string constant, USE_DY_AUTH, whose value matches its name.
 */
package com.bytedance.android.livesdkapi.auth

object AuthDialogCallbackExtraButton {
    const val USE_DY_AUTH = "USE_DY_AUTH"
}
