/*
 * Groups the event keys for notification and alert traffic into external, func and guidance
 * sections, with done-page alerts recording only a show event and no close or click key. Source
 * retention keeps the annotation out of compiled classes, so only the string constants matter.
 */
package com.r.po.report.notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通知与弹窗导流的上报点
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ReportKeyType {
    // ************************** external **************************
    //通知栏导流点击相关
    String EXTERNAL_NOTIS_SEND = "ExternalContent_Notis_Send";
    String EXTERNAL_NOTIS_CLICKED = "ExternalContent_Notis_Clicked";

    //通知弹窗导流相关
    String EXTERNAL_ALTERT_SHOW = "ExternalContent_Alert_Show";
    String EXTERNAL_ALTERT_CLOSED = "ExternalContent_Alert_Closed";
    String EXTERNAL_ALTERT_SETTINGS_CLICKED =
            "ExternalContent_Alert_Settings_Clicked";
    String EXTERNAL_ALTERT_FUNC_CLICKED =
            "ExternalContent_Alert_Func_Clicked";

    //done页弹窗导流相关
    String EXTERNAL_ALTERT_DONE_SHOW = "ExternalContent_DonePage_Show";

    // ************************** func **************************
    String FUNC_ALTERT_SHOW = "FuncContent_Alert_Show";
    /**
     * Together with the show key above, func alerts mirror the external alert keys but have no
     * settings-click key.
     */
    String FUNC_ALTERT_CLOSED = "FuncContent_Alert_Closed";
    String FUNC_ALTERT_FUNC_CLICKED = "FuncContent_Alert_Func_Clicked";

    // ************************** guidance **************************
    String ALERT_FUNCTION_GUIDANCE_CLICK = "Alert_FunctionGuidance_click";
    /**
     * Guidance keys end in lowercase click and show, unlike the capitalised alert keys above.
     */
    String ALERT_FUNCTION_GUIDANCE_SHOW = "Alert_FunctionGuidance_show";
}
