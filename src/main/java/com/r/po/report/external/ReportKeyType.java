/*
 * Holds the event keys reported for the external alert's show, close, settings-click and
 * function-click; the notification package's key type declares the same four strings.
 */
package com.r.po.report.external;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 外部弹窗导流的上报点
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ReportKeyType {
    //通知弹窗导流相关
    String EXTERNAL_ALTERT_SHOW = "ExternalContent_Alert_Show";
    String EXTERNAL_ALTERT_CLOSED = "ExternalContent_Alert_Closed";
    String EXTERNAL_ALTERT_SETTINGS_CLICKED =
            "ExternalContent_Alert_Settings_Clicked";
    String EXTERNAL_ALTERT_FUNC_CLICKED =
            "ExternalContent_Alert_Func_Clicked";

}
