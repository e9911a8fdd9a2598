/*
 * Holds integer identifiers for the drawable resources of the com.bf.bdfeeds package as named
 * constants, so other code can refer to a drawable by field name instead of a raw number. The
 * class has no methods and shares no mutable state. Every field is a compile-time constant, so
 * Java copies its value into each class that reads it, and a changed value here reaches those
 * classes only once they are rebuilt. Fields are listed in name order, not value order. Every
 * value begins with 0x7f07 and differs only in its low 16 bits, from 0x7f070006 up to 0x7f070577.
 */
package com.bf.bdfeeds;

/**
 * Final and made only of static fields, so it has no instance state. No constructor is declared,
 * so Java supplies the default public one, but an instance would add nothing over the static
 * fields.
 */
public final class R$drawable {
    /**
     * Opens the abc_ group, which is sorted by name. Its value 0x7f070006 is the smallest in the
     * class, yet neighbouring names do not always hold neighbouring values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * Name order and value order part here: this field sits between 0x7f070009 and 0x7f07000a by
     * name, but its value is 0x7f07007a, a jump of 0x71 (113). Code must read each field by name
     * rather than add an offset to a neighbour.
     */
    public static final int abc_btn_check_material_anim = 0x7f07007a;
    /**
     * The _000 and _015 suffixes are not offsets: the two values are consecutive, 0x7f07000a and
     * 0x7f07000b, so they differ by 1, not 15.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
    public static final int abc_btn_colored_material = 0x7f07000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
    public static final int abc_btn_radio_material = 0x7f07000e;
    /**
     * Like the check animation above, this value (0x7f07007b) comes right after 0x7f07007a rather
     * than next to the radio entries at 0x7f07000e and 0x7f07000f.
     */
    public static final int abc_btn_radio_material_anim = 0x7f07007b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
    /**
     * The suffixes 00001 and 00012 differ by 11, but the values 0x7f070011 and 0x7f070012 differ
     * by 1, so the number in a name says nothing about its value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
    public static final int abc_cab_background_internal_bg = 0x7f070013;
    public static final int abc_cab_background_top_material = 0x7f070014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
    public static final int abc_control_background_material = 0x7f070016;
    public static final int abc_dialog_material_background = 0x7f070017;
    public static final int abc_edit_text_material = 0x7f070018;
    public static final int abc_ic_ab_back_material = 0x7f070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
    public static final int abc_ic_clear_material = 0x7f07001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
    public static final int abc_ic_go_search_api_material = 0x7f07001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_menu_overflow_material = 0x7f070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_search_api_material = 0x7f070024;
    /**
     * The three full-star sizes take 0x7f070025 to 0x7f070027 and the three half-star sizes take
     * 0x7f070028 to 0x7f07002a. The 16, 36 and 48 in the names are labels, not steps between
     * values.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070025;
    public static final int abc_ic_star_black_36dp = 0x7f070026;
    public static final int abc_ic_star_black_48dp = 0x7f070027;
    public static final int abc_ic_star_half_black_16dp = 0x7f070028;
    public static final int abc_ic_star_half_black_36dp = 0x7f070029;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
    public static final int abc_ic_voice_search_api_material = 0x7f07002b;
    public static final int abc_item_background_holo_dark = 0x7f07002c;
    public static final int abc_item_background_holo_light = 0x7f07002d;
    public static final int abc_list_divider_material = 0x7f07002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
    public static final int abc_list_focused_holo = 0x7f070030;
    public static final int abc_list_longpressed_holo = 0x7f070031;
    public static final int abc_list_pressed_holo_dark = 0x7f070032;
    public static final int abc_list_pressed_holo_light = 0x7f070033;
    /**
     * The dark and light forms of a name sit next to each other in value as well, for example
     * 0x7f070034 then 0x7f070035, because the names differ only in their last word.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
    public static final int abc_list_selector_holo_dark = 0x7f070038;
    public static final int abc_list_selector_holo_light = 0x7f070039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
    public static final int abc_ratingbar_indicator_material = 0x7f07003c;
    public static final int abc_ratingbar_material = 0x7f07003d;
    public static final int abc_ratingbar_small_material = 0x7f07003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
    /**
     * The _000 and _005 suffixes map to 0x7f070040 and 0x7f070041, one apart, so the numeric
     * suffix is again not an offset.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
    public static final int abc_seekbar_thumb_material = 0x7f070044;
    public static final int abc_seekbar_tick_mark_material = 0x7f070045;
    public static final int abc_seekbar_track_material = 0x7f070046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
    public static final int abc_spinner_textfield_background_material = 0x7f070048;
    public static final int abc_switch_thumb_material = 0x7f070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public static final int abc_tab_indicator_material = 0x7f07004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    public static final int abc_text_cursor_material = 0x7f07004d;
    /**
     * The six left, middle and right handle entries run without a break from 0x7f07004e to
     * 0x7f070053. Their order follows the names (left, middle, right, each dark then light), not
     * any layout rule.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_material = 0x7f070058;
    /**
     * This is the last abc_ field by name, at 0x7f070059. The two _anim fields at 0x7f07007a and
     * 0x7f07007b are the largest values in the abc_ group.
     */
    public static final int abc_vector_test = 0x7f070059;
    /**
     * Opens the ad_ group. Its twenty fields run without a break from 0x7f07007c to 0x7f07008f in
     * name order. For example, ad_close is 0x7f070085, which is this value plus 9, matching its
     * tenth place, but callers should still name each field rather than compute it.
     */
    public static final int ad_btn_default_bg = 0x7f07007c;
    public static final int ad_btn_download_bg = 0x7f07007d;
    public static final int ad_btn_download_select_bg = 0x7f07007e;
    /**
     * Each plain background and its _select form are consecutive: 0x7f07007f then 0x7f070080 here,
     * and the same pattern repeats for the next two pairs.
     */
    public static final int ad_btn_open_alipay_bg = 0x7f07007f;
    public static final int ad_btn_open_alipay_select_bg = 0x7f070080;
    public static final int ad_btn_open_qq_bg = 0x7f070081;
    public static final int ad_btn_open_qq_select_bg = 0x7f070082;
    public static final int ad_btn_open_wechat_bg = 0x7f070083;
    public static final int ad_btn_open_wechat_select_bg = 0x7f070084;
    public static final int ad_close = 0x7f070085;
    public static final int ad_dialog_bg = 0x7f070086;
    public static final int ad_dialog_cancel_btn = 0x7f070087;
    public static final int ad_dialog_confirm_btn = 0x7f070088;
    public static final int ad_logo = 0x7f070089;
    public static final int ad_reward_video_bottom_bg = 0x7f07008a;
    public static final int ad_reward_video_text_bg = 0x7f07008b;
    public static final int ad_splash_default_bg = 0x7f07008c;
    public static final int ad_splash_text_bg = 0x7f07008d;
    public static final int ad_text_logo = 0x7f07008e;
    public static final int ad_video_loading = 0x7f07008f;
    /**
     * Value order drops back to 0x7f07005a after the ad_ group ended at 0x7f07008f, showing again
     * that the fields are sorted by name only.
     */
    public static final int avd_hide_password = 0x7f07005a;
    public static final int avd_show_password = 0x7f07005b;
    /**
     * back_black at 0x7f070091 and background_circle at 0x7f070092 follow each other in both name
     * and value.
     */
    public static final int back_black = 0x7f070091;
    public static final int background_circle = 0x7f070092;
    /**
     * The two bd_ fields are consecutive, 0x7f070093 and 0x7f070094.
     */
    public static final int bd_bg_square_round_corner_blue = 0x7f070093;
    public static final int bd_progress_bar_horizontal_blue = 0x7f070094;
    /**
     * biz_video_list_play_icon_big stands alone at 0x7f070099.
     */
    public static final int biz_video_list_play_icon_big = 0x7f070099;
    /**
     * The nine btn_ fields run from 0x7f07009e to 0x7f0700a6 without a break, in name order.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07009e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07009f;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700a0;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700a1;
    public static final int btn_radio_off_mtrl = 0x7f0700a2;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700a3;
    public static final int btn_radio_on_mtrl = 0x7f0700a4;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700a5;
    /**
     * btn_square_round_corner_blue (0x7f0700a6) and bd_bg_square_round_corner_blue (0x7f070093)
     * are separate fields with different values, so one cannot stand in for the other.
     */
    public static final int btn_square_round_corner_blue = 0x7f0700a6;
    /**
     * The six design_ fields fall in the low range, 0x7f07005c to 0x7f070061, between the abc_
     * values and the _anim pair.
     */
    public static final int design_bottom_navigation_item_background = 0x7f07005c;
    public static final int design_fab_background = 0x7f07005d;
    public static final int design_ic_visibility = 0x7f07005e;
    public static final int design_ic_visibility_off = 0x7f07005f;
    public static final int design_password_eye = 0x7f070060;
    public static final int design_snackbar_background = 0x7f070061;
    /**
     * Opens the gdt_ group. Its 28 fields take every value from 0x7f070133 to 0x7f07014e in name
     * order, so for this group the value order matches the name order exactly.
     */
    public static final int gdt_ic_back = 0x7f070133;
    public static final int gdt_ic_browse = 0x7f070134;
    public static final int gdt_ic_download = 0x7f070135;
    public static final int gdt_ic_enter_fullscreen = 0x7f070136;
    public static final int gdt_ic_exit_fullscreen = 0x7f070137;
    public static final int gdt_ic_express_back_to_port = 0x7f070138;
    public static final int gdt_ic_express_close = 0x7f070139;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f07013a;
    public static final int gdt_ic_express_pause = 0x7f07013b;
    public static final int gdt_ic_express_play = 0x7f07013c;
    public static final int gdt_ic_express_volume_off = 0x7f07013d;
    public static final int gdt_ic_express_volume_on = 0x7f07013e;
    public static final int gdt_ic_gesture_arrow_down = 0x7f07013f;
    public static final int gdt_ic_gesture_arrow_right = 0x7f070140;
    public static final int gdt_ic_gesture_hand = 0x7f070141;
    /**
     * The gdt_ic_native_ fields (0x7f070142 to 0x7f070145) are distinct from the plain gdt_ic_ and
     * gdt_ic_express_ fields with similar endings, such as gdt_ic_volume_on at 0x7f07014e and
     * gdt_ic_express_volume_on at 0x7f07013e.
     */
    public static final int gdt_ic_native_back = 0x7f070142;
    public static final int gdt_ic_native_download = 0x7f070143;
    public static final int gdt_ic_native_volume_off = 0x7f070144;
    public static final int gdt_ic_native_volume_on = 0x7f070145;
    public static final int gdt_ic_pause = 0x7f070146;
    public static final int gdt_ic_play = 0x7f070147;
    public static final int gdt_ic_progress_thumb_normal = 0x7f070148;
    public static final int gdt_ic_replay = 0x7f070149;
    public static final int gdt_ic_seekbar_background = 0x7f07014a;
    public static final int gdt_ic_seekbar_progress = 0x7f07014b;
    public static final int gdt_ic_video_detail_close = 0x7f07014c;
    public static final int gdt_ic_volume_off = 0x7f07014d;
    public static final int gdt_ic_volume_on = 0x7f07014e;
    /**
     * The two home_ values, 0x7f07014f and 0x7f070150, follow straight after the last gdt_ value,
     * 0x7f07014e.
     */
    public static final int home_head_img = 0x7f07014f;
    public static final int home_inter_layers = 0x7f070150;
    /**
     * ic_mtrl_checked_circle is 0x7f07015d, while the three ic_mtrl_chip_ fields below sit far
     * lower, at 0x7f070063 to 0x7f070065, even though the names sort together.
     */
    public static final int ic_mtrl_checked_circle = 0x7f07015d;
    public static final int ic_mtrl_chip_checked_black = 0x7f070063;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070064;
    public static final int ic_mtrl_chip_close_circle = 0x7f070065;
    /**
     * ic_stat_bd_notif_download (0x7f070165) and the two icon_ fields (0x7f070166, 0x7f070167) are
     * consecutive across the change of prefix.
     */
    public static final int ic_stat_bd_notif_download = 0x7f070165;
    public static final int icon_circle_close = 0x7f070166;
    public static final int icon_return_top = 0x7f070167;
    /**
     * interstitial_background is 0x7f070169.
     */
    public static final int interstitial_background = 0x7f070169;
    /**
     * The kasd_ pair, 0x7f070188 and 0x7f070189, sorts before ksad_ because 'a' precedes 's'.
     * Callers must use the exact spelling, since kasd_ and ksad_ fields are different fields.
     */
    public static final int kasd_news_detail_expand_icon = 0x7f070188;
    public static final int kasd_news_more_icon = 0x7f070189;
    /**
     * Opens the ksad_ group, the largest in the class. It starts at 0x7f07018e and ends at
     * 0x7f0703c9, rising in name order but with jumps where values are skipped.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f07018e;
    public static final int ksad_ad_dislike_gray = 0x7f07018f;
    public static final int ksad_ad_dislike_white = 0x7f070190;
    public static final int ksad_app_score_gray = 0x7f070191;
    public static final int ksad_app_score_half = 0x7f070192;
    public static final int ksad_app_score_yellow = 0x7f070193;
    public static final int ksad_arrow_left = 0x7f070194;
    public static final int ksad_author_icon_bg = 0x7f070195;
    public static final int ksad_author_live_tip = 0x7f070196;
    public static final int ksad_bottom_ad_tag_icon = 0x7f070198;
    public static final int ksad_bottom_adtag_bg = 0x7f070199;
    public static final int ksad_btn_arrow_gray = 0x7f07019a;
    public static final int ksad_btn_arrow_light = 0x7f07019b;
    public static final int ksad_comment_bottom_ad_bg = 0x7f07019c;
    /**
     * Each day field and its _night form take adjacent values, here 0x7f07019c and 0x7f07019d. The
     * same pattern holds for the other _night pairs in this group.
     */
    public static final int ksad_comment_bottom_ad_night_bg = 0x7f07019d;
    public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f07019e;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f07019f;
    public static final int ksad_comment_bottom_link_btn_bg = 0x7f0701a0;
    public static final int ksad_compliance_view_bg = 0x7f0701a1;
    public static final int ksad_content_ad_dislike_bottom = 0x7f0701a2;
    public static final int ksad_content_alliance_detail_bottom_bg = 0x7f0701a3;
    public static final int ksad_content_bottom_ec_red = 0x7f0701a5;
    public static final int ksad_content_detail_wallpaper_enter_bg = 0x7f0701a6;
    public static final int ksad_content_draw_force_look_icon = 0x7f0701a7;
    public static final int ksad_content_feed_home_item_bg = 0x7f0701a8;
    /**
     * A _night entry directly follows its base: 0x7f0701a9 for the base and 0x7f0701aa for the
     * night form.
     */
    public static final int ksad_content_feed_item_close = 0x7f0701a9;
    public static final int ksad_content_feed_item_close_night = 0x7f0701aa;
    public static final int ksad_content_feed_item_video_bottom_bg = 0x7f0701ab;
    public static final int ksad_content_feed_item_video_dislike_img = 0x7f0701ac;
    public static final int ksad_content_feed_item_video_play_img = 0x7f0701ad;
    public static final int ksad_content_feed_item_video_title_bg = 0x7f0701ae;
    public static final int ksad_content_feed_play = 0x7f0701af;
    public static final int ksad_content_feed_right_arrow = 0x7f0701b0;
    public static final int ksad_content_logo_bg = 0x7f0701b1;
    public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f0701b2;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f0701b3;
    public static final int ksad_content_navi_back = 0x7f0701b4;
    public static final int ksad_content_network_error = 0x7f0701b5;
    public static final int ksad_convert_app_icon_blank = 0x7f0701b6;
    public static final int ksad_convert_app_icon_white = 0x7f0701b7;
    /**
     * The three small-icon and blank/white convert fields form two runs of three: app at
     * 0x7f0701b6 to 0x7f0701b8 and h5 at 0x7f0701b9 to 0x7f0701bb.
     */
    public static final int ksad_convert_app_small_icon_blue = 0x7f0701b8;
    public static final int ksad_convert_h5_icon_blank = 0x7f0701b9;
    public static final int ksad_convert_h5_icon_white = 0x7f0701ba;
    public static final int ksad_convert_h5_small_icon_blue = 0x7f0701bb;
    public static final int ksad_coupon_entry_close_img = 0x7f0701be;
    public static final int ksad_default_ad_author_icon = 0x7f0701bf;
    public static final int ksad_default_app_icon = 0x7f0701c0;
    public static final int ksad_dialog_left_button_bg = 0x7f0701c1;
    public static final int ksad_dialog_panel_bg = 0x7f0701c2;
    public static final int ksad_dialog_right_button_bg = 0x7f0701c3;
    public static final int ksad_download_progress_mask_bg = 0x7f0701c4;
    public static final int ksad_draw_bottom_bg = 0x7f0701c5;
    public static final int ksad_draw_card_close = 0x7f0701c6;
    public static final int ksad_draw_card_white_bg = 0x7f0701c7;
    public static final int ksad_draw_concert_light_bg = 0x7f0701c8;
    public static final int ksad_draw_convert_light_press = 0x7f0701c9;
    public static final int ksad_draw_convert_light_unpress = 0x7f0701ca;
    public static final int ksad_draw_convert_normal_bg = 0x7f0701cb;
    public static final int ksad_draw_download_progress = 0x7f0701cc;
    public static final int ksad_draw_force_look_bg = 0x7f0701cd;
    public static final int ksad_edittext_background = 0x7f0701ce;
    public static final int ksad_emotion_loading = 0x7f0701cf;
    public static final int ksad_enter_5_like = 0x7f0701d0;
    public static final int ksad_entry_5_video_bg = 0x7f0701d1;
    public static final int ksad_entry_arrow = 0x7f0701d2;
    public static final int ksad_entry_bg_ad_bottom = 0x7f0701d3;
    /**
     * Each of the black and gray entry groups is a run of three (plain, _pressed, _selector):
     * 0x7f0701d4 to 0x7f0701d6 and 0x7f0701d7 to 0x7f0701d9.
     */
    public static final int ksad_entry_bg_black = 0x7f0701d4;
    public static final int ksad_entry_bg_black_pressed = 0x7f0701d5;
    public static final int ksad_entry_bg_black_selector = 0x7f0701d6;
    public static final int ksad_entry_bg_gray = 0x7f0701d7;
    public static final int ksad_entry_bg_gray_pressed = 0x7f0701d8;
    public static final int ksad_entry_bg_gray_selector = 0x7f0701d9;
    public static final int ksad_entry_item_ad_button_bg = 0x7f0701db;
    public static final int ksad_entry_item_ad_button_bg_selector = 0x7f0701dc;
    public static final int ksad_entry_item_ad_button_focus_bg = 0x7f0701dd;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f0701de;
    public static final int ksad_entry_like = 0x7f0701df;
    /**
     * The play trios follow the same plain, _pressed, _selector order: 0x7f0701e1 to 0x7f0701e3,
     * then entrybig at 0x7f0701e4 to 0x7f0701e6.
     */
    public static final int ksad_entry_play = 0x7f0701e1;
    public static final int ksad_entry_play_pressed = 0x7f0701e2;
    public static final int ksad_entry_play_selector = 0x7f0701e3;
    public static final int ksad_entrybig_play = 0x7f0701e4;
    public static final int ksad_entrybig_play_pressed = 0x7f0701e5;
    public static final int ksad_entrybig_play_selector = 0x7f0701e6;
    public static final int ksad_entryitem4_play = 0x7f0701e7;
    public static final int ksad_entryitem5_play = 0x7f0701e8;
    public static final int ksad_entryitem_top_bg = 0x7f0701e9;
    public static final int ksad_entrytitle_arrow = 0x7f0701ea;
    public static final int ksad_entrytitle_arrow_night = 0x7f0701eb;
    public static final int ksad_feed_app_download_before_bg = 0x7f0701ec;
    public static final int ksad_feed_download_progress = 0x7f0701ed;
    public static final int ksad_feed_immerse_image_bg = 0x7f0701ee;
    public static final int ksad_feed_item_cover_bg = 0x7f0701ef;
    public static final int ksad_feed_item_cover_bg_night = 0x7f0701f0;
    public static final int ksad_feed_item_cover_large_bg = 0x7f0701f1;
    public static final int ksad_feed_item_cover_large_bg_night = 0x7f0701f2;
    public static final int ksad_feed_item_cover_small_bg = 0x7f0701f3;
    public static final int ksad_feed_item_cover_small_bg_night = 0x7f0701f4;
    /**
     * The covert_btn fields mix finish and idle states with normal, selected and _night forms.
     * Twelve values run from 0x7f0701f5 to 0x7f070200 in name order, so a name's position alone
     * does not tell its state.
     */
    public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f0701f5;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f0701f6;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f0701f7;
    public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f0701f8;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f0701f9;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f0701fa;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f0701fb;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f0701fc;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f0701fd;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f0701fe;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f0701ff;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f070200;
    public static final int ksad_feed_wallpaper_like_selected = 0x7f070201;
    public static final int ksad_feed_wallpaper_like_unselected = 0x7f070202;
    public static final int ksad_feed_wallpaper_video_like_item = 0x7f070203;
    public static final int ksad_feedback_submit_btn_gb = 0x7f070204;
    public static final int ksad_feedback_submit_btn_gb_pressed = 0x7f070205;
    public static final int ksad_feedback_submit_btn_gb_selector = 0x7f070206;
    public static final int ksad_front_page_close = 0x7f070207;
    public static final int ksad_front_page_float_close = 0x7f070208;
    /**
     * Each func_button field is followed by its _night form at the next value, from 0x7f070209 up
     * to 0x7f070212.
     */
    public static final int ksad_func_button_media_share = 0x7f070209;
    public static final int ksad_func_button_media_share_night = 0x7f07020a;
    public static final int ksad_func_button_photo_author_shield = 0x7f07020b;
    public static final int ksad_func_button_photo_author_shield_night = 0x7f07020c;
    public static final int ksad_func_button_photo_report_dislike = 0x7f07020d;
    public static final int ksad_func_button_photo_report_dislike_night = 0x7f07020e;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f07020f;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f070210;
    /**
     * ksad_func_button_photo_share_2 (0x7f070211) and ksad_func_button_photo_share_night
     * (0x7f070212) are adjacent by value, but their names differ beyond the _night suffix.
     */
    public static final int ksad_func_button_photo_share_2 = 0x7f070211;
    public static final int ksad_func_button_photo_share_night = 0x7f070212;
    public static final int ksad_home_banner_ad_link_btn = 0x7f070213;
    public static final int ksad_home_banner_bg = 0x7f070214;
    public static final int ksad_home_banner_close_img = 0x7f070215;
    public static final int ksad_home_feed_item_like_icon = 0x7f070216;
    public static final int ksad_home_tab_color = 0x7f070217;
    /**
     * The horizontal_ fields run from 0x7f070218 to 0x7f07022e in name order.
     */
    public static final int ksad_horizontal_back_btn = 0x7f070218;
    public static final int ksad_horizontal_detail_ad_close = 0x7f070219;
    public static final int ksad_horizontal_detail_bottom_bg = 0x7f07021a;
    public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f07021b;
    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f07021c;
    public static final int ksad_horizontal_detail_related_cover_bg = 0x7f07021d;
    public static final int ksad_horizontal_detail_top_bg = 0x7f07021e;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f07021f;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f070220;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f070221;
    public static final int ksad_horizontal_detail_video_pause_img = 0x7f070222;
    public static final int ksad_horizontal_detail_video_play_img = 0x7f070223;
    public static final int ksad_horizontal_detail_video_progress_bg = 0x7f070224;
    public static final int ksad_horizontal_detail_video_related_arrow = 0x7f070225;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f070226;
    public static final int ksad_horizontal_detail_video_replay_img = 0x7f070227;
    /**
     * The like and unlike forms are consecutive: 0x7f070228 and 0x7f070229.
     */
    public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f070228;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f070229;
    public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f07022a;
    public static final int ksad_horizontal_feed_news_divider_bg = 0x7f07022b;
    public static final int ksad_horizontal_feed_video_pause_img = 0x7f07022c;
    public static final int ksad_horizontal_feed_video_play_img = 0x7f07022d;
    public static final int ksad_horizontal_video_like_item = 0x7f07022e;
    public static final int ksad_ic_ad_logo_weak = 0x7f07022f;
    public static final int ksad_ic_arrow_right = 0x7f070230;
    public static final int ksad_ic_fire = 0x7f070231;
    public static final int ksad_ic_reflux_recommend = 0x7f070232;
    public static final int ksad_ic_relate_vide_play = 0x7f070233;
    public static final int ksad_ic_shopping = 0x7f070236;
    public static final int ksad_icon_ad_logo = 0x7f070237;
    public static final int ksad_icon_auto_close = 0x7f070238;
    public static final int ksad_install_tips_bg = 0x7f070239;
    public static final int ksad_install_tips_btn_install_bg = 0x7f07023a;
    public static final int ksad_install_tips_ic_close = 0x7f07023b;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f07023c;
    public static final int ksad_interstitial_btn_bg = 0x7f07023d;
    public static final int ksad_interstitial_btn_voice = 0x7f07023e;
    public static final int ksad_interstitial_close = 0x7f07023f;
    /**
     * The mute and unmute fields are not adjacent: mute is 0x7f070240 and unmute is 0x7f070244,
     * with the timer background at 0x7f070241 between them by name.
     */
    public static final int ksad_interstitial_mute = 0x7f070240;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f070241;
    public static final int ksad_interstitial_unmute = 0x7f070244;
    public static final int ksad_interstitial_video_play = 0x7f070245;
    /**
     * The doubled ksad_ksad_ prefix is part of the field names and must be written as it stands.
     * The values are 0x7f070248 and 0x7f070249.
     */
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f070248;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f070249;
    public static final int ksad_live_top_back = 0x7f07024e;
    public static final int ksad_loading_btn_bg = 0x7f07024f;
    public static final int ksad_loading_btn_rect_bg = 0x7f070250;
    public static final int ksad_loading_entry = 0x7f070251;
    public static final int ksad_login_back = 0x7f070252;
    public static final int ksad_logo_gray = 0x7f070253;
    public static final int ksad_logo_white = 0x7f070254;
    public static final int ksad_look_related_close_btn = 0x7f070255;
    public static final int ksad_message_toast_2_bg = 0x7f070256;
    public static final int ksad_message_toast_bg = 0x7f070257;
    public static final int ksad_native_video_duration_bg = 0x7f070258;
    /**
     * The white back and more buttons each come in _normal and _shadow forms, taking 0x7f070259 to
     * 0x7f07025c.
     */
    public static final int ksad_nav_btn_back_white_normal = 0x7f070259;
    public static final int ksad_nav_btn_back_white_shadow = 0x7f07025a;
    public static final int ksad_nav_btn_more_white_normal = 0x7f07025b;
    public static final int ksad_nav_btn_more_white_shadow = 0x7f07025c;
    public static final int ksad_navi_back_selector = 0x7f07025d;
    public static final int ksad_navi_close_selector = 0x7f07025e;
    /**
     * The navigation back and close fields each pair a plain form with a _pressed form at the next
     * value: 0x7f07025f and 0x7f070260, then 0x7f070261 and 0x7f070262.
     */
    public static final int ksad_navigation_back = 0x7f07025f;
    public static final int ksad_navigation_back_pressed = 0x7f070260;
    public static final int ksad_navigation_close = 0x7f070261;
    public static final int ksad_navigation_close_pressed = 0x7f070262;
    public static final int ksad_news_back_icon = 0x7f070264;
    public static final int ksad_news_detail_expand_bg = 0x7f070265;
    public static final int ksad_news_web_expand_bg = 0x7f070266;
    /**
     * The checked and unchecked notification button backgrounds are consecutive, 0x7f070267 and
     * 0x7f070268.
     */
    public static final int ksad_notification_control_btn_bg_checked = 0x7f070267;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f070268;
    public static final int ksad_notification_default_icon = 0x7f070269;
    public static final int ksad_notification_install_bg = 0x7f07026a;
    public static final int ksad_notification_progress = 0x7f07026b;
    public static final int ksad_notification_small_icon = 0x7f07026c;
    public static final int ksad_page_close = 0x7f07026d;
    public static final int ksad_page_loading_error_retry_dark_bg = 0x7f07026e;
    public static final int ksad_page_loading_error_retry_light_bg = 0x7f07026f;
    public static final int ksad_page_loading_network_error = 0x7f070270;
    public static final int ksad_patch_ad_actionbar_bg = 0x7f070271;
    public static final int ksad_patch_ad_close_btn = 0x7f070272;
    /**
     * The three goods_source fields take consecutive values, 0x7f070273 to 0x7f070275, in name
     * order.
     */
    public static final int ksad_patch_goods_source_jd = 0x7f070273;
    public static final int ksad_patch_goods_source_kwai = 0x7f070274;
    public static final int ksad_patch_goods_source_tb = 0x7f070275;
    public static final int ksad_photo_bottom_ec_text_bg = 0x7f070276;
    public static final int ksad_photo_bottom_panel_bg = 0x7f070277;
    public static final int ksad_photo_bottom_panel_night_bg = 0x7f070278;
    public static final int ksad_photo_comment_ad_item_link_img = 0x7f070279;
    public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f07027a;
    public static final int ksad_photo_comment_button_2 = 0x7f07027b;
    public static final int ksad_photo_comment_button_normal = 0x7f07027c;
    public static final int ksad_photo_comment_button_pressed = 0x7f07027d;
    public static final int ksad_photo_comment_item_self = 0x7f07027e;
    /**
     * Each like button has _normal and _selected forms at adjacent values, for example 0x7f07027f
     * and 0x7f070280.
     */
    public static final int ksad_photo_comment_like_button_2_normal = 0x7f07027f;
    public static final int ksad_photo_comment_like_button_2_selected = 0x7f070280;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f070281;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f070282;
    public static final int ksad_photo_default_author_icon = 0x7f070283;
    public static final int ksad_photo_default_author_icon_2 = 0x7f070284;
    public static final int ksad_photo_detail_bottom_mask_bg = 0x7f070285;
    public static final int ksad_photo_detail_top_mask_bg = 0x7f070286;
    public static final int ksad_photo_hot_enter_label = 0x7f070287;
    public static final int ksad_photo_like_button_2_normal = 0x7f070288;
    public static final int ksad_photo_like_button_2_selected = 0x7f070289;
    public static final int ksad_photo_look_related_bottom_button = 0x7f07028a;
    public static final int ksad_photo_more_button_2_bg = 0x7f07028b;
    public static final int ksad_photo_more_button_normal = 0x7f07028c;
    public static final int ksad_photo_more_button_pressed = 0x7f07028d;
    public static final int ksad_photo_related_cover_bg = 0x7f07028e;
    public static final int ksad_photo_video_play_icon = 0x7f07028f;
    public static final int ksad_photo_video_play_icon_2 = 0x7f070290;
    public static final int ksad_profile_author_icon = 0x7f070291;
    public static final int ksad_profile_author_shield_image = 0x7f070292;
    public static final int ksad_profile_like_icon = 0x7f070293;
    /**
     * The profile nav buttons alternate shadow and white forms for back and more, 0x7f070294 to
     * 0x7f070297.
     */
    public static final int ksad_profile_nav_btn_back_shadow = 0x7f070294;
    public static final int ksad_profile_nav_btn_back_white = 0x7f070295;
    public static final int ksad_profile_nav_btn_more_shadow = 0x7f070296;
    public static final int ksad_profile_nav_btn_more_white = 0x7f070297;
    public static final int ksad_profile_shield_relief_btn_bg = 0x7f070298;
    public static final int ksad_profile_watched_icon = 0x7f070299;
    public static final int ksad_progress_panel_bg = 0x7f07029a;
    public static final int ksad_realted_video_cover_bg = 0x7f07029b;
    public static final int ksad_reflux_actionbar_bg = 0x7f07029c;
    public static final int ksad_reflux_card_cover = 0x7f07029d;
    public static final int ksad_reflux_card_divider = 0x7f07029e;
    public static final int ksad_reflux_left_app_download_before_bg = 0x7f07029f;
    public static final int ksad_reflux_left_download_progress = 0x7f0702a0;
    public static final int ksad_reflux_title_bg = 0x7f0702a1;
    public static final int ksad_reflux_top_app_download_before_bg = 0x7f0702a2;
    /**
     * This is the last value in the lower ksad_ run, 0x7f0702a3. The next field by name,
     * ksad_related_item_bottom_bg, jumps to 0x7f070344, a gap of 0xa1 (161).
     */
    public static final int ksad_reflux_top_download_progress = 0x7f0702a3;
    /**
     * The ksad_ group resumes here at 0x7f070344 and continues upward by name.
     */
    public static final int ksad_related_item_bottom_bg = 0x7f070344;
    public static final int ksad_related_panel_bg = 0x7f070345;
    public static final int ksad_reward_apk_rating_bar = 0x7f070346;
    public static final int ksad_reward_apk_stars_divider = 0x7f070347;
    public static final int ksad_reward_apk_tags_divider = 0x7f070348;
    public static final int ksad_reward_call_bg = 0x7f070349;
    public static final int ksad_reward_card_bg = 0x7f07034a;
    public static final int ksad_reward_card_close = 0x7f07034b;
    public static final int ksad_reward_card_tag_bg = 0x7f07034c;
    public static final int ksad_reward_dialog_image = 0x7f07034d;
    public static final int ksad_reward_end_replay = 0x7f07034e;
    public static final int ksad_reward_follow_add = 0x7f07034f;
    public static final int ksad_reward_follow_arrow_down = 0x7f070350;
    public static final int ksad_reward_follow_arrow_down_orange = 0x7f070351;
    public static final int ksad_reward_icon_detail = 0x7f070352;
    public static final int ksad_reward_icon_end = 0x7f070353;
    public static final int ksad_reward_install_btn_bg = 0x7f070354;
    /**
     * ksad_reward_open_land_page_time_bg is 0x7f070356, two above the install background at
     * 0x7f070354, so the reward_ fields are not fully consecutive.
     */
    public static final int ksad_reward_open_land_page_time_bg = 0x7f070356;
    public static final int ksad_reward_reflux_recommand = 0x7f070358;
    public static final int ksad_reward_reflux_title_close = 0x7f070359;
    public static final int ksad_reward_step_big_icon_forground = 0x7f07035a;
    /**
     * The unchecked background and the checked icon for a reward step are adjacent, 0x7f07035b and
     * 0x7f07035c.
     */
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f07035b;
    public static final int ksad_reward_step_icon_checked = 0x7f07035c;
    public static final int ksad_reward_task_dialog_bg = 0x7f07035d;
    public static final int ksad_round_light = 0x7f07035e;
    public static final int ksad_sdk_logo = 0x7f07035f;
    public static final int ksad_seekbar_btn_slider = 0x7f070360;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f070361;
    public static final int ksad_skip_view_bg = 0x7f070364;
    /**
     * The four profile corner fields (left-bottom, left-top, right-bottom, right-top) take
     * 0x7f070365 to 0x7f070368 in that name order.
     */
    public static final int ksad_slide_profile_corner_left_bottom = 0x7f070365;
    public static final int ksad_slide_profile_corner_left_top = 0x7f070366;
    public static final int ksad_slide_profile_corner_right_bottom = 0x7f070367;
    public static final int ksad_slide_profile_corner_right_top = 0x7f070368;
    /**
     * The item background and its _normal and _selected forms are consecutive, 0x7f070369 to
     * 0x7f07036b.
     */
    public static final int ksad_slide_profile_item_bg = 0x7f070369;
    public static final int ksad_slide_profile_item_bg_normal = 0x7f07036a;
    public static final int ksad_slide_profile_item_bg_selected = 0x7f07036b;
    public static final int ksad_slide_profile_item_play_icon = 0x7f07036c;
    public static final int ksad_slide_profile_pause = 0x7f07036d;
    public static final int ksad_slide_profile_play = 0x7f07036e;
    public static final int ksad_splash_actionbar_bg = 0x7f07036f;
    public static final int ksad_splash_logo = 0x7f070371;
    public static final int ksad_splash_logo_bg = 0x7f070372;
    /**
     * The splash mute and unmute fields each have a _pressed form at the next value, 0x7f070373
     * and 0x7f070374, and 0x7f070377 and 0x7f070378, with the preload and selector fields between
     * them by name.
     */
    public static final int ksad_splash_mute = 0x7f070373;
    public static final int ksad_splash_mute_pressed = 0x7f070374;
    public static final int ksad_splash_preload = 0x7f070375;
    public static final int ksad_splash_sound_selector = 0x7f070376;
    public static final int ksad_splash_unmute = 0x7f070377;
    public static final int ksad_splash_unmute_pressed = 0x7f070378;
    public static final int ksad_splash_vplus_close = 0x7f070379;
    /**
     * The checked and unchecked star fields are consecutive, 0x7f07037a and 0x7f07037b.
     */
    public static final int ksad_star_checked = 0x7f07037a;
    public static final int ksad_star_unchecked = 0x7f07037b;
    public static final int ksad_stay_dialog_bg = 0x7f07037c;
    public static final int ksad_stay_dialog_close = 0x7f07037d;
    public static final int ksad_stay_dialog_header = 0x7f07037e;
    public static final int ksad_stay_dialog_positive_btn_bg = 0x7f07037f;
    public static final int ksad_stay_dialog_right_arrow = 0x7f070380;
    public static final int ksad_toast_text = 0x7f070381;
    /**
     * The numbered logos map in order: logo_1 is 0x7f070382, logo_2 is 0x7f070383, logo_3 is
     * 0x7f070384. For this group, the suffix n gives logo_1 plus n minus 1.
     */
    public static final int ksad_trend_list_logo_1 = 0x7f070382;
    public static final int ksad_trend_list_logo_2 = 0x7f070383;
    public static final int ksad_trend_list_logo_3 = 0x7f070384;
    public static final int ksad_trend_list_panel_bg = 0x7f070385;
    public static final int ksad_trend_list_panel_close_button = 0x7f070386;
    public static final int ksad_trend_panel_item_cover_bg = 0x7f070387;
    public static final int ksad_trend_title_bg = 0x7f070388;
    public static final int ksad_trends_rolling_bg = 0x7f070389;
    public static final int ksad_trends_rolling_up_arrow = 0x7f07038a;
    /**
     * The tube_ fields are spread out: 0x7f07038e, then 0x7f070391 to 0x7f070393, 0x7f070395 and
     * 0x7f070396, then a jump to 0x7f0703a4.
     */
    public static final int ksad_tube_detail_tag_bg = 0x7f07038e;
    public static final int ksad_tube_enter_icon = 0x7f070391;
    public static final int ksad_tube_episode_cover_bg = 0x7f070392;
    public static final int ksad_tube_episode_more_button = 0x7f070393;
    public static final int ksad_tube_fragment_loading_masker = 0x7f070395;
    public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f070396;
    public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f0703a4;
    public static final int ksad_tube_trend_title_drawable = 0x7f0703a5;
    public static final int ksad_universal_icon_closepanel_grey_s_normal = 0x7f0703a6;
    public static final int ksad_video_actionbar_app_progress = 0x7f0703a7;
    public static final int ksad_video_actionbar_cover_bg = 0x7f0703a8;
    public static final int ksad_video_actionbar_cover_normal = 0x7f0703a9;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f0703aa;
    public static final int ksad_video_actionbar_h5_bg = 0x7f0703ab;
    /**
     * The 12, 16 and 20 suffixes map to consecutive values 0x7f0703ac to 0x7f0703ae, so they are
     * labels, not steps.
     */
    public static final int ksad_video_app_12_bg = 0x7f0703ac;
    public static final int ksad_video_app_16_bg = 0x7f0703ad;
    public static final int ksad_video_app_20_bg = 0x7f0703ae;
    public static final int ksad_video_btn_bg = 0x7f0703af;
    public static final int ksad_video_closedialog_bg = 0x7f0703b0;
    public static final int ksad_video_install_bg = 0x7f0703b1;
    public static final int ksad_video_play = 0x7f0703b2;
    public static final int ksad_video_player_back_btn = 0x7f0703b3;
    /**
     * The exit_fullscreen and fullscreen buttons are adjacent, 0x7f0703b4 and 0x7f0703b5, because
     * exit sorts before fullscreen.
     */
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0703b4;
    public static final int ksad_video_player_fullscreen_btn = 0x7f0703b5;
    public static final int ksad_video_player_pause_btn = 0x7f0703b6;
    public static final int ksad_video_player_pause_center = 0x7f0703b7;
    public static final int ksad_video_player_play_btn = 0x7f0703b8;
    public static final int ksad_video_player_play_center = 0x7f0703b9;
    public static final int ksad_video_progress = 0x7f0703ba;
    public static final int ksad_video_progress_normal = 0x7f0703bb;
    public static final int ksad_video_reward_icon = 0x7f0703bc;
    public static final int ksad_video_seek_line = 0x7f0703bd;
    public static final int ksad_video_skip_icon = 0x7f0703be;
    /**
     * The sound close, open and selector fields run 0x7f0703bf to 0x7f0703c1.
     */
    public static final int ksad_video_sound_close = 0x7f0703bf;
    public static final int ksad_video_sound_open = 0x7f0703c0;
    public static final int ksad_video_sound_selector = 0x7f0703c1;
    public static final int ksad_video_water_mark_icon = 0x7f0703c2;
    public static final int ksad_wallpaper_icon = 0x7f0703c3;
    public static final int ksad_water_logo = 0x7f0703c4;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0703c5;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0703c6;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0703c7;
    public static final int ksad_web_tip_bar_close_button = 0x7f0703c8;
    public static final int ksad_webview_titlebar_back = 0x7f0703c9;
    /**
     * This is the last ksad_ field, at 0x7f0703ca.
     */
    public static final int ksad_webview_titlebar_back_normal = 0x7f0703ca;
    /**
     * load_failed is 0x7f0703cc.
     */
    public static final int load_failed = 0x7f0703cc;
    /**
     * Opens the mbridge_ group, which runs from 0x7f0703d0 to 0x7f07043b in name order with jumps
     * between sub-groups.
     */
    public static final int mbridge_cm_alertview_bg = 0x7f0703d0;
    /**
     * The cancel and confirm fields each come as a base, _nor and _pressed trio: 0x7f0703d1 to
     * 0x7f0703d3, then 0x7f0703d4 to 0x7f0703d6.
     */
    public static final int mbridge_cm_alertview_cancel_bg = 0x7f0703d1;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f0703d2;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f0703d3;
    public static final int mbridge_cm_alertview_confirm_bg = 0x7f0703d4;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f0703d5;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f0703d6;
    /**
     * The backward and forward fields each come as a base, _disabled, _nor and _selected group of
     * four: 0x7f0703d7 to 0x7f0703da, and 0x7f0703e6 to 0x7f0703e9.
     */
    public static final int mbridge_cm_backward = 0x7f0703d7;
    public static final int mbridge_cm_backward_disabled = 0x7f0703d8;
    public static final int mbridge_cm_backward_nor = 0x7f0703d9;
    public static final int mbridge_cm_backward_selected = 0x7f0703da;
    public static final int mbridge_cm_end_animation = 0x7f0703dc;
    public static final int mbridge_cm_exits = 0x7f0703dd;
    public static final int mbridge_cm_exits_nor = 0x7f0703de;
    public static final int mbridge_cm_exits_selected = 0x7f0703df;
    public static final int mbridge_cm_forward = 0x7f0703e6;
    public static final int mbridge_cm_forward_disabled = 0x7f0703e7;
    public static final int mbridge_cm_forward_nor = 0x7f0703e8;
    public static final int mbridge_cm_forward_selected = 0x7f0703e9;
    public static final int mbridge_cm_head = 0x7f0703ea;
    public static final int mbridge_cm_highlight = 0x7f0703eb;
    public static final int mbridge_cm_progress = 0x7f0703ec;
    public static final int mbridge_cm_progress_drawable = 0x7f0703ed;
    public static final int mbridge_cm_progress_icon = 0x7f0703ee;
    /**
     * The refresh field has _nor and _selected forms at the next two values, 0x7f0703f0 and
     * 0x7f0703f1.
     */
    public static final int mbridge_cm_refresh = 0x7f0703ef;
    public static final int mbridge_cm_refresh_nor = 0x7f0703f0;
    public static final int mbridge_cm_refresh_selected = 0x7f0703f1;
    public static final int mbridge_cm_tail = 0x7f0703f2;
    public static final int mbridge_demo_star_nor = 0x7f0703f4;
    public static final int mbridge_demo_star_sel = 0x7f0703f5;
    public static final int mbridge_download_notice_content_icon_download = 0x7f0703fd;
    public static final int mbridge_download_progress_drawable = 0x7f0703fe;
    public static final int mbridge_native_bg_loading_camera = 0x7f070405;
    public static final int mbridge_nativex_close = 0x7f070406;
    /**
     * The cta fields pair land and por forms, each with _nor and _pre, across 0x7f070407 to
     * 0x7f07040a.
     */
    public static final int mbridge_nativex_cta_land_nor = 0x7f070407;
    public static final int mbridge_nativex_cta_land_pre = 0x7f070408;
    public static final int mbridge_nativex_cta_por_nor = 0x7f070409;
    public static final int mbridge_nativex_cta_por_pre = 0x7f07040a;
    public static final int mbridge_nativex_full_land_close = 0x7f07040b;
    public static final int mbridge_nativex_full_protial_close = 0x7f07040c;
    public static final int mbridge_nativex_fullview_background = 0x7f07040d;
    public static final int mbridge_nativex_pause = 0x7f07040e;
    public static final int mbridge_nativex_play = 0x7f07040f;
    public static final int mbridge_nativex_play_bg = 0x7f070410;
    public static final int mbridge_nativex_play_progress = 0x7f070411;
    /**
     * sound1 through sound8 take consecutive values 0x7f070412 to 0x7f070419, so sound1 plus (n
     * minus 1) gives soundn for n from 1 to 8. For example, n equal to 5 gives 0x7f070416, which
     * is sound5.
     */
    public static final int mbridge_nativex_sound1 = 0x7f070412;
    public static final int mbridge_nativex_sound2 = 0x7f070413;
    public static final int mbridge_nativex_sound3 = 0x7f070414;
    public static final int mbridge_nativex_sound4 = 0x7f070415;
    public static final int mbridge_nativex_sound5 = 0x7f070416;
    public static final int mbridge_nativex_sound6 = 0x7f070417;
    public static final int mbridge_nativex_sound7 = 0x7f070418;
    public static final int mbridge_nativex_sound8 = 0x7f070419;
    /**
     * The animation, background, close and open sound fields continue straight after sound8, at
     * 0x7f07041a to 0x7f07041d.
     */
    public static final int mbridge_nativex_sound_animation = 0x7f07041a;
    public static final int mbridge_nativex_sound_bg = 0x7f07041b;
    public static final int mbridge_nativex_sound_close = 0x7f07041c;
    public static final int mbridge_nativex_sound_open = 0x7f07041d;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f07041e;
    public static final int mbridge_reward_close = 0x7f07041f;
    public static final int mbridge_reward_close_ec = 0x7f070420;
    public static final int mbridge_reward_end_close_shape_oval = 0x7f070421;
    public static final int mbridge_reward_end_land_shape = 0x7f070422;
    public static final int mbridge_reward_end_pager_logo = 0x7f070423;
    public static final int mbridge_reward_end_shape_oval = 0x7f070424;
    /**
     * The cn and en flags are consecutive, 0x7f070425 and 0x7f070426.
     */
    public static final int mbridge_reward_flag_cn = 0x7f070425;
    public static final int mbridge_reward_flag_en = 0x7f070426;
    public static final int mbridge_reward_notice = 0x7f070427;
    public static final int mbridge_reward_shape_end_pager = 0x7f070428;
    public static final int mbridge_reward_shape_progress = 0x7f070429;
    public static final int mbridge_reward_sound_close = 0x7f07042a;
    public static final int mbridge_reward_sound_open = 0x7f07042b;
    public static final int mbridge_reward_user = 0x7f07042c;
    /**
     * The vast end close and ok fields are 0x7f07042d and 0x7f07042e. The splash field below jumps
     * to 0x7f070436.
     */
    public static final int mbridge_reward_vast_end_close = 0x7f07042d;
    public static final int mbridge_reward_vast_end_ok = 0x7f07042e;
    public static final int mbridge_splash_close_bg = 0x7f070436;
    /**
     * The full, full-while and half star fields take 0x7f070439 to 0x7f07043b, the largest
     * mbridge_ values.
     */
    public static final int mbridge_video_common_full_star = 0x7f070439;
    public static final int mbridge_video_common_full_while_star = 0x7f07043a;
    public static final int mbridge_video_common_half_star = 0x7f07043b;
    /**
     * mob_adicon_2x stands alone at 0x7f070473.
     */
    public static final int mob_adicon_2x = 0x7f070473;
    /**
     * The mtrl_ fields from here run 0x7f0704b9 to 0x7f0704c0, but mtrl_tabs_default_indicator
     * sits far lower, at 0x7f070068.
     */
    public static final int mtrl_dialog_background = 0x7f0704b9;
    public static final int mtrl_dropdown_arrow = 0x7f0704ba;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0704bb;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0704bc;
    public static final int mtrl_ic_cancel = 0x7f0704bd;
    public static final int mtrl_ic_error = 0x7f0704be;
    public static final int mtrl_popupmenu_background = 0x7f0704bf;
    public static final int mtrl_popupmenu_background_dark = 0x7f0704c0;
    /**
     * At 0x7f070068, this value falls in the low range with the design_ and notification_ fields,
     * not with the other mtrl_ values.
     */
    public static final int mtrl_tabs_default_indicator = 0x7f070068;
    /**
     * The two native_ fields, 0x7f0704c1 and 0x7f0704c2, follow directly after the last
     * mtrl_popupmenu value, 0x7f0704c0.
     */
    public static final int native_done_bg_csj = 0x7f0704c1;
    public static final int native_item_btn_bg = 0x7f0704c2;
    /**
     * navigation_empty_icon is 0x7f070069, one above mtrl_tabs_default_indicator, even though
     * several fields come between them by name.
     */
    public static final int navigation_empty_icon = 0x7f070069;
    /**
     * new_bg_logo is 0x7f0704c3.
     */
    public static final int new_bg_logo = 0x7f0704c3;
    /**
     * The notification_ fields mostly take the low run 0x7f07006a to 0x7f070074.
     * notification_close is the exception, at 0x7f0704c4, so the prefix does not fix the value
     * range.
     */
    public static final int notification_action_background = 0x7f07006a;
    public static final int notification_bg = 0x7f07006b;
    public static final int notification_bg_low = 0x7f07006c;
    public static final int notification_bg_low_normal = 0x7f07006d;
    public static final int notification_bg_low_pressed = 0x7f07006e;
    public static final int notification_bg_normal = 0x7f07006f;
    public static final int notification_bg_normal_pressed = 0x7f070070;
    public static final int notification_close = 0x7f0704c4;
    public static final int notification_icon_background = 0x7f070071;
    public static final int notification_template_icon_bg = 0x7f070072;
    public static final int notification_template_icon_low_bg = 0x7f070073;
    public static final int notification_tile_bg = 0x7f070074;
    /**
     * notify_panel_notification_icon_bg is 0x7f070075, next after notification_tile_bg.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f070075;
    /**
     * The six ripple_ fields take 0x7f0704c9 to 0x7f0704ce in name order, and
     * rldownload_square_bg_gray follows at 0x7f0704cf.
     */
    public static final int ripple_2495f3_radius_3 = 0x7f0704c9;
    public static final int ripple_ad_btn = 0x7f0704ca;
    public static final int ripple_ad_btn_blue = 0x7f0704cb;
    public static final int ripple_ad_btn_blue_banner = 0x7f0704cc;
    public static final int ripple_ad_btn_blue_page = 0x7f0704cd;
    public static final int ripple_ad_btn_circle = 0x7f0704ce;
    public static final int rldownload_square_bg_gray = 0x7f0704cf;
    /**
     * The two shape_ fields are 0x7f0704d8 and 0x7f0704db, three apart.
     */
    public static final int shape_dcf0ff_radius_8 = 0x7f0704d8;
    public static final int shape_white_radius_14 = 0x7f0704db;
    /**
     * splash_ad_native_btn (0x7f0704ec) and test_custom_background (0x7f0704ed) are consecutive.
     */
    public static final int splash_ad_native_btn = 0x7f0704ec;
    public static final int test_custom_background = 0x7f0704ed;
    /**
     * The dark and light tooltip frames take 0x7f070077 and 0x7f070078 in the low range.
     */
    public static final int tooltip_frame_dark = 0x7f070077;
    public static final int tooltip_frame_light = 0x7f070078;
    /**
     * The tt_appdownloader_ fields (0x7f0704ef to 0x7f0704f5) and the ttdownloader_ fields below
     * (0x7f0704f6 to 0x7f070500) form one run of eighteen consecutive values, since tt_ sorts
     * before ttd.
     */
    public static final int tt_appdownloader_action_bg = 0x7f0704ef;
    public static final int tt_appdownloader_action_new_bg = 0x7f0704f0;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0704f1;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0704f2;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0704f3;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0704f4;
    /**
     * This _night progress bar is 0x7f0704f5, adjacent to the _new form at 0x7f0704f4.
     */
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0704f5;
    /**
     * The ttdownloader_ fields continue without a break from 0x7f0704f6 to 0x7f070500.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0704f6;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0704f7;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0704f8;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0704f9;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0704fa;
    public static final int ttdownloader_bg_transparent = 0x7f0704fb;
    public static final int ttdownloader_bg_white_corner = 0x7f0704fc;
    public static final int ttdownloader_dash_line = 0x7f0704fd;
    public static final int ttdownloader_icon_back_arrow = 0x7f0704fe;
    public static final int ttdownloader_icon_download = 0x7f0704ff;
    public static final int ttdownloader_icon_yes = 0x7f070500;
    /**
     * The two uvv_ fields, 0x7f070576 and 0x7f070577, are the last by name. 0x7f070577 is the
     * largest value in the class.
     */
    public static final int uvv_progress_rotate = 0x7f070576;
    public static final int uvv_star_play_progress_seek = 0x7f070577;
}
