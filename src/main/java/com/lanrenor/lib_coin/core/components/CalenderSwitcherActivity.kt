/*
 * Asks for calendar permission, adds a reminder and closes itself. Every branch of onCreate and of
 * the permission callback ends with finish. When the reminder is added, a request to the
 * /sign/reminder path is sent in a coroutine.
 */
package com.lanrenor.lib_coin.core.components

import android.os.Bundle
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import app.analytics.AnalyticsTracker
import app.base.util.CalendarReminderUtils
import app.exec.CoroutineLauncher
import app.sign.remind.model.ApiRequestBuilder
import app.ui.widget.toast.ToastUtil

class CalenderSwitcherActivity : AbsMvpActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance closes at once instead of asking for permission again.
        if (savedInstanceState != null) {
            finish()
            return
        }
        // If a reminder already exists, nothing is requested.
        if (CalendarReminderUtils.isReminderAdded()) {
            finish()
            return
        }
        PermissionUtils.permission(PermissionConstants.CALENDAR)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    // The server request goes out only when the local reminder was added. If
                    // adding fails, a toast asks the user to check system settings.
                    if (CalendarReminderUtils.addReminder()) {
                        CoroutineLauncher.launch {
                            ApiRequestBuilder.create().apply { path("/sign/reminder") }.send()
                        }
                    } else {
                        ToastUtil.show("添加提醒失败，请检查系统设置")
                    }
                    finish()
                }

                // On denial, a toast asks the user to enable calendar permission, and an analytics
                // event is recorded with on set to 2.
                override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                    ToastUtil.show("添加提醒失败，请开启日历权限")
                    AnalyticsTracker.getInstance().recordEvent("analytics_calendar_reminder",
                            "on" to 2)
                    finish()
                }
            }).request()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
