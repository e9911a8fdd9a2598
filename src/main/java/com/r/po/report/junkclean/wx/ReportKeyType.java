/*
 * Holds the event keys reported by the WeChat cleanup screens: main page and list views, list
 * clicks, picture and video delete clicks, and done-page and done-animation shows.
 */
package com.r.po.report.junkclean.wx;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 微信清理里的上报点
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ReportKeyType {
    String WX_CLEAN_MAIN_PAGE_SHOW = "WeChat_clean_main_page_show";
    String WX_LIST_CLICKED = "WeChat_list_click";
    String WX_DONE_RESIDUAL_SHOW = "DonePage__WeChat_Junk_Files_Show";
    String WX_DONE_PROGRAM_SHOW = "DonePage__WeChat_Mini_Program_Show";
    String WX_DONE_VOICE_SHOW = "DonePage__WeChat_Voice_Show";
    /**
     * These animation keys pair one to one with the three done-page keys above, for junk files,
     * mini programs and voice.
     */
    String WX_DONE_ANIM_RESIDUAL_SHOW =
            "DoneAnimation_WeChat_Junk_Files_Show";
    String WX_DONE_ANIM_PROGRAM_SHOW =
            "DoneAnimation_WeChat_Mini_Program_Show";
    String WX_DONE_ANIM_VOICE_SHOW =
            "DoneAnimation_WeChat_Voice_Show";
    String WX_LIST_SHOW =
            "WeChat_list_show";

    String WX_PICTURES_DELETE_CLICK = "WeChat_Pictures_delete_click";
    String WX_VIDEOS_DELETE_CLICK = "WeChat_Videos_delete_click";
}
