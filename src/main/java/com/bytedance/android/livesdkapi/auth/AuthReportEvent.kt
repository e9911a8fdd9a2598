/*
 * Groups string constants for reporting: event names, page names and button names. Every event and
 * button value ends in from_host; the page names do not.
 */
package com.bytedance.android.livesdkapi.auth

object AuthReportEvent {
    const val SHOW_PHONE_NUMBER_AUTH = "livesdk_phone_oneclick_login_popup_show_from_host"
    const val SHOW_AUTH_DIALOG = "livesdk_phone_authorization_popup_show_from_host"
    const val AUTH_RESULT = "livesdk_aweme_authorization_result_from_host"
    const val DOUYIN_AUTH_OPEN = "livesdk_aweme_authorization_switch_from_host"

    const val PHONE_NUMBER_AUTH_PAGE_NAME = "phone_oneclick_login_popup"
    const val AUTH_DIALOG_PAGE_NAME = "phone_authorization_popup"
    const val DOUYIN_AUTH_PAGE_NAME = "douyin_authorization_popup"

    const val CONFIRM_BTN_NAME = "confirm_from_host"
    const val CANCEL_BTN_NAME = "cancel_from_host"
    const val USE_DY_AUTH_BTN_NAME = "douyin_login_from_host"
}
