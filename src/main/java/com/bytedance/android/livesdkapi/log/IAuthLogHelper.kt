/*
 * Declares logging hooks for an auth popup, a one-click popup and a switch. The click hooks take a
 * ButtonType, whose type field holds a lowercase string.
 */
package com.bytedance.android.livesdkapi.log

interface IAuthLogHelper {
    fun authPopupShow()

    fun authPopupClick(type: ButtonType)

    fun awemeAuthSwitch()

    fun oneClickPopupShow()

    fun oneClickPopupClick(type: ButtonType)

    enum class RequestPage(val page: String) {
        AWEME("aweme"),
        PHONE("phone"),
        ONECLICK("oneclick")
    }

    enum class ButtonType(val type: String) {
        CONFIRM("confirm"),
        CANCEL("cancel"),
        DOUYIN_LOGIN("douyin_login")
    }
}
