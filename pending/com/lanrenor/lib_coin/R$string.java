/*
 * Maps string names to int identifiers laid out in Android's resource-ID form, where the top byte
 * is the package, the next byte the resource type and the low 16 bits the entry index. Each value
 * shown lies between 0x7F0C0000 and 0x7F0C032E. Most fields are constant variables, so javac
 * copies their values into any class that reads them. Nineteen fields are declared blank and
 * filled by the static initializer at the end, so other classes read those at run time through
 * this class, and the first such read triggers its initialization. The class declares no methods,
 * and every field is final, so nothing can change after initialization.
 */
package com.lanrenor.lib_coin;

/**
 * The class is final and declares only static fields and no constructor, so Java supplies an
 * implicit public no-arg constructor. An instance of it would hold no state; all access goes
 * through the static fields.
 */
public final class R$string {
    /**
     * Equals 0x7F0C00A0, entry 160. Fields are declared in name order, not value order: a_dns two
     * lines below holds entry 0. Code must not assume that declaration order follows numeric
     * order.
     */
    public static final int a_cache = 2131493024;
    public static final int a_delay = 2131493025;
    /**
     * 2131492864 is 0x7F0C0000, entry 0, the lowest value in the class. Subtracting it from any
     * other field gives that field's entry index; for example, a_trans_connect on the next line
     * minus this value is 1.
     */
    public static final int a_dns = 2131492864;
    public static final int a_trans_connect = 2131492865;
    public static final int a_trans_first_packet = 2131492866;
    /**
     * Worked example of the layout: 2131492867 − 2131492864 = 3, so this is entry 0x0003 with
     * package byte 0x7F and type byte 0x0C.
     */
    public static final int abc_action_bar_home_description = 2131492867;
    public static final int abc_action_bar_up_description = 2131492868;
    public static final int abc_action_menu_overflow_description = 2131492869;
    public static final int abc_action_mode_done = 2131492870;
    public static final int abc_activity_chooser_view_see_all = 2131492871;
    public static final int abc_activitychooserview_choose_application = 2131492872;
    public static final int abc_capital_off = 2131492873;
    public static final int abc_capital_on = 2131492874;
    /**
     * Entry 23 (0x17). From here the abc_ fields run consecutively through
     * abc_toolbar_collapse_description at entry 41, following name order.
     */
    public static final int abc_menu_alt_shortcut_label = 2131492887;
    public static final int abc_menu_ctrl_shortcut_label = 2131492888;
    public static final int abc_menu_delete_shortcut_label = 2131492889;
    public static final int abc_menu_enter_shortcut_label = 2131492890;
    public static final int abc_menu_function_shortcut_label = 2131492891;
    public static final int abc_menu_meta_shortcut_label = 2131492892;
    public static final int abc_menu_shift_shortcut_label = 2131492893;
    public static final int abc_menu_space_shortcut_label = 2131492894;
    public static final int abc_menu_sym_shortcut_label = 2131492895;
    public static final int abc_prepend_shortcut_label = 2131492896;
    public static final int abc_search_hint = 2131492897;
    public static final int abc_searchview_description_clear = 2131492898;
    public static final int abc_searchview_description_query = 2131492899;
    public static final int abc_searchview_description_search = 2131492900;
    public static final int abc_searchview_description_submit = 2131492901;
    public static final int abc_searchview_description_voice = 2131492902;
    public static final int abc_shareactionprovider_share_with = 2131492903;
    public static final int abc_shareactionprovider_share_with_application = 2131492904;
    public static final int abc_toolbar_collapse_description = 2131492905;
    /**
     * Entry 162 (0xA2). The next field has no initializer, and ad_app_detail after it is entry
     * 164; the value the static block assigns to account_coin_statistic is 163, which fits between
     * these two.
     */
    public static final int accessibility_description = 2131493026;
    /**
     * Blank final: Java requires the static initializer to assign it exactly once, and removing
     * that assignment is a compile error. Because it is not a constant variable, it cannot be used
     * as a case label in a switch statement, and callers read its value at run time instead of
     * having it copied in.
     */
    public static final int account_coin_statistic;
    /**
     * Entry 42 (0x2A), one after abc_toolbar_collapse_description. Fields with entries below 160
     * and fields with entries from 160 up are mixed together in one alphabetical list.
     */
    public static final int activeHours = 2131492906;
    /**
     * Entry 164 (0xA4). The ad_ fields from here count up one per line, with ad_err as the one
     * exception further down.
     */
    public static final int ad_app_detail = 2131493028;
    public static final int ad_app_download_cancel = 2131493029;
    public static final int ad_app_download_comfirm = 2131493030;
    public static final int ad_app_owner = 2131493031;
    public static final int ad_app_privacy = 2131493032;
    public static final int ad_app_version = 2131493033;
    public static final int ad_cancel = 2131493034;
    public static final int ad_comment_number = 2131493035;
    public static final int ad_container_null = 2131493036;
    public static final int ad_container_with_one_child = 2131493037;
    public static final int ad_count_illegal = 2131493038;
    public static final int ad_data_error = 2131493039;
    public static final int ad_data_null = 2131493040;
    public static final int ad_downlaod_hint = 2131493041;
    public static final int ad_engine_not_started = 2131493042;
    /**
     * Entry 43 (0x2B), while its neighbours ad_engine_not_started and ad_module_not_found hold 178
     * and 179. Sharing a name prefix does not mean sharing a numeric run.
     */
    public static final int ad_err = 2131492907;
    public static final int ad_module_not_found = 2131493043;
    public static final int ad_no_permissions = 2131493044;
    public static final int ad_notification_channel = 2131493045;
    public static final int ad_notification_download = 2131493046;
    public static final int ad_notification_download_failed = 2131493047;
    public static final int ad_notification_download_start = 2131493048;
    public static final int ad_notification_install = 2131493049;
    /**
     * Entry 186 (0xBA), continuing the ad_ run after ad_notification_install at 185.
     */
    public static final int ad_ok = 2131493050;
    public static final int ad_reweard_videe_close = 2131493051;
    public static final int ad_size_illegal = 2131493052;
    public static final int ad_text = 2131493053;
    public static final int ad_title_complaint = 2131493054;
    public static final int ad_type_undefined = 2131493055;
    public static final int ad_video_alipay_copied = 2131493056;
    public static final int ad_video_alipay_not_installed = 2131493057;
    public static final int ad_video_alipay_number = 2131493058;
    public static final int ad_video_jump_cancel = 2131493059;
    public static final int ad_video_jump_confirm = 2131493060;
    public static final int ad_video_jump_failed = 2131493061;
    public static final int ad_video_jump_hint = 2131493062;
    public static final int ad_video_playable_failed = 2131493063;
    public static final int ad_video_qq_copied = 2131493064;
    public static final int ad_video_qq_not_installed = 2131493065;
    public static final int ad_video_qq_number = 2131493066;
    public static final int ad_video_timeout = 2131493067;
    public static final int ad_video_wechat_copied = 2131493068;
    public static final int ad_video_wechat_not_installed = 2131493069;
    public static final int ad_video_wechat_number = 2131493070;
    public static final int ad_video_wepub_copied = 2131493071;
    public static final int ad_video_wepub_number = 2131493072;
    public static final int add_now = 2131493073;
    public static final int ads_downloading = 2131493074;
    public static final int ads_initialize_error = 2131493075;
    public static final int aenc_init = 2131493076;
    public static final int after_first_frame_decode = 2131493077;
    public static final int aout_info = 2131493079;
    /**
     * Entry 44 (0x2C), one below the value the static block gives app_name.
     */
    public static final int api_string = 2131492908;
    /**
     * Blank final, assigned 2131492909 in the static block. That value is entry 45, between
     * api_string (44) and appbar_scrolling_view_behavior (46).
     */
    public static final int app_name;
    /**
     * Entry 46 (0x2E). Its value is a literal here, so a class compiled against this one keeps
     * 2131492910 inside its own bytecode.
     */
    public static final int appbar_scrolling_view_behavior = 2131492910;
    public static final int appid = 2131492911;
    public static final int audio_codec = 2131493080;
    public static final int audio_codec_id = 2131492912;
    public static final int audio_device_open = 2131492913;
    public static final int audio_device_opened = 2131492914;
    public static final int audio_length = 2131492915;
    public static final int auth = 2131492916;
    public static final int aweme_loading = 2131492917;
    public static final int aweme_open_error_tips_cancel = 2131492918;
    public static final int aweme_open_network_error_confirm = 2131492919;
    public static final int aweme_open_network_error_tips = 2131492920;
    public static final int aweme_open_network_error_title = 2131492921;
    public static final int aweme_open_ssl_cancel = 2131492922;
    public static final int aweme_open_ssl_continue = 2131492923;
    public static final int aweme_open_ssl_error = 2131492924;
    public static final int aweme_open_ssl_expired = 2131492925;
    public static final int aweme_open_ssl_mismatched = 2131492926;
    public static final int aweme_open_ssl_notyetvalid = 2131492927;
    public static final int aweme_open_ssl_ok = 2131492928;
    public static final int aweme_open_ssl_untrusted = 2131492929;
    public static final int aweme_open_ssl_warning = 2131492930;
    /**
     * Entry 217 (0xD9). The b fields mix both runs; for example, bash_enable two lines down is
     * entry 67.
     */
    public static final int background_downloading = 2131493081;
    public static final int banner_adapter_null_error = 2131493082;
    public static final int banner_adapter_use_error = 2131493083;
    public static final int bash_enable = 2131492931;
    public static final int basic_info = 2131493084;
    public static final int bitrate = 2131492932;
    public static final int bottom_sheet_behavior = 2131492933;
    public static final int brvah_load_complete = 2131493085;
    public static final int brvah_load_end = 2131493086;
    public static final int brvah_load_failed = 2131493087;
    public static final int brvah_loading = 2131493088;
    public static final int buffer_accu_t = 2131492934;
    public static final int buffer_type = 2131492935;
    /**
     * Entry 225 (0xE1). The bxm_sdk_ fields take three consecutive entries, 225 to 227.
     */
    public static final int bxm_sdk_ad_mark = 2131493089;
    public static final int bxm_sdk_app_install_tip = 2131493090;
    public static final int bxm_sdk_wifi_mark = 2131493091;
    public static final int cache_buffer_ds_info = 2131493092;
    public static final int cache_enabled = 2131493093;
    public static final int cache_http_connect_ms = 2131493094;
    public static final int cache_total_room = 2131493095;
    public static final int cache_type_info = 2131493096;
    public static final int cached_total = 2131493097;
    public static final int character_counter_content_description = 2131492936;
    public static final int character_counter_overflowed_content_description = 2131493098;
    public static final int character_counter_pattern = 2131492937;
    public static final int chip_text = 2131493099;
    public static final int clear_text_end_icon_content_description = 2131493100;
    public static final int click_hint = 2131493101;
    public static final int click_to_close = 2131493102;
    public static final int click_to_close_timer = 2131493103;
    public static final int click_to_close_timer_reward = 2131493104;
    public static final int click_to_get_reward = 2131493105;
    public static final int click_to_skip = 2131493106;
    public static final int clock_diff = 2131492938;
    public static final int codec_type = 2131492939;
    /**
     * Although it has the coin__ prefix, this field is a constant with entry 243 (0xF3). The
     * prefix does not decide whether a field is initialized inline or in the static block.
     */
    public static final int coin__account_day_next_tip_text = 2131493107;
    /**
     * Blank final holding entry 244, which falls between coin__account_day_next_tip_text (243) and
     * coin__account_scene_tip (245).
     */
    public static final int coin__account_day_tip_text;
    /**
     * Inline constant, entry 245 (0xF5). The blank coin__ fields on either side take the
     * neighbouring entries 244 and 246.
     */
    public static final int coin__account_scene_tip = 2131493109;
    /**
     * This field and the eight coin__ fields after it are all blank finals. The static block gives
     * them entries 246 to 254, one per field in declaration order.
     */
    public static final int coin__account_sign_dialog_succ_text;
    public static final int coin__account_task_reward_fail;
    public static final int coin__account_timer_reward_count;
    public static final int coin__bad_net_info;
    public static final int coin__fake_notification_desc_idiom;
    public static final int coin__new_withdraw_desc_dialog_tip;
    public static final int coin__profit_dialog_tip;
    public static final int coin__user_has_cancelled;
    public static final int coin__user_need_reregister;
    /**
     * Entry 255 (0xFF), one past coin__user_need_reregister's 254. Java does not check that
     * resource values are distinct, so an edited static-block value that duplicates a constant
     * like this one would still compile.
     */
    public static final int comment = 2131493119;
    /**
     * Entry 257 (0x101). The entry indexes here need more than one byte but stay well inside the
     * 16-bit entry field.
     */
    public static final int connect_time = 2131493121;
    public static final int container_fps = 2131492940;
    public static final int continue_downloading = 2131493122;
    public static final int current_read_uri = 2131493123;
    public static final int current_resolution = 2131492941;
    public static final int current_state = 2131493124;
    public static final int current_volume = 2131492942;
    public static final int dash_abr = 2131492943;
    public static final int dataloader_enable = 2131492944;
    public static final int decode_first_audio_frame = 2131492945;
    public static final int decode_first_video_frame = 2131492946;
    public static final int default_na_value = 2131493125;
    public static final int description = 2131492947;
    public static final int deviceid = 2131492948;
    public static final int dialog_new = 2131493126;
    public static final int dialog_new_size = 2131493127;
    public static final int dns = 2131492949;
    public static final int dns_analyze_time = 2131493128;
    public static final int dns_info = 2131492950;
    public static final int dns_type = 2131492951;
    public static final int do_ads_click_to_skip = 2131493129;
    public static final int download_completed = 2131493130;
    public static final int download_error = 2131493131;
    public static final int downloaded_apk_install = 2131493132;
    public static final int drop_count = 2131492952;
    public static final int dropped_duration = 2131493133;
    public static final int duration = 2131492953;
    public static final int dynamic_ype = 2131492954;
    public static final int endTime = 2131492955;
    public static final int engine_failed = 2131493134;
    public static final int engine_idle = 2131493135;
    public static final int engine_started = 2131493136;
    public static final int engine_starting = 2131493137;
    public static final int error_icon_content_description = 2131493138;
    public static final int expired = 2131492956;
    public static final int exposed_dropdown_menu_content_description = 2131493139;
    public static final int extra_info = 2131492957;
    public static final int fab_transformation_scrim_behavior = 2131492958;
    public static final int fab_transformation_sheet_behavior = 2131492959;
    public static final int feedback_hint = 2131493140;
    public static final int find_stream_info = 2131493141;
    public static final int first_frame_render = 2131493142;
    public static final int first_frame_t = 2131492960;
    public static final int first_screen_time = 2131493143;
    public static final int follow_now = 2131493144;
    public static final int forbid_p2p = 2131492961;
    public static final int format_type = 2131492962;
    public static final int fps = 2131493145;
    public static final int free_download = 2131493146;
    public static final int height = 2131492963;
    public static final int hide_bottom_view_on_scroll_behavior = 2131492964;
    public static final int hijack = 2131492965;
    public static final int hijack_retry_dns = 2131492966;
    /**
     * Entry 313 (0x139). host_info on the next line is 314.
     */
    public static final int host = 2131493177;
    public static final int host_info = 2131493178;
    public static final int hours_ago = 2131492967;
    public static final int http_1st_pkt_time = 2131493179;
    public static final int icon_content_description = 2131493180;
    public static final int indicator_color_error = 2131493181;
    public static final int indicator_null_error = 2131493182;
    public static final int inquire_now = 2131493183;
    public static final int install = 2131493184;
    /**
     * Entry 104 (0x68), from the lower run, placed between install (320) and isLiveAdaptive (321)
     * by name.
     */
    public static final int internal_ip = 2131492968;
    public static final int isLiveAdaptive = 2131493185;
    public static final int is_mute = 2131492969;
    public static final int is_playing = 2131493186;
    public static final int just_now = 2131492970;
    /**
     * Entry 326 (0x146). The ksad_ fields that follow run consecutively through
     * ksad_watch_next_video at 391.
     */
    public static final int ksad_ad_default_adDescription_normal = 2131493190;
    public static final int ksad_ad_default_author = 2131493191;
    public static final int ksad_ad_default_username = 2131493192;
    public static final int ksad_ad_default_username_normal = 2131493193;
    public static final int ksad_ad_function_disable = 2131493194;
    public static final int ksad_buy_good = 2131493195;
    public static final int ksad_click_to_next_video = 2131493196;
    public static final int ksad_data_error_toast = 2131493197;
    public static final int ksad_deep_link_dialog_content = 2131493198;
    public static final int ksad_default_no_more_tip_or_toast_txt = 2131493199;
    public static final int ksad_download_kwai_waiting = 2131493200;
    public static final int ksad_draw_ad_force_look_count_down_format = 2131493201;
    public static final int ksad_entry_tab_like_format = 2131493202;
    public static final int ksad_half_page_loading_error_tip = 2131493203;
    public static final int ksad_half_page_loading_no_comment_tip = 2131493204;
    public static final int ksad_half_page_loading_no_related_tip = 2131493205;
    public static final int ksad_has_joined_blacklist = 2131493206;
    public static final int ksad_has_removed_blacklist = 2131493207;
    public static final int ksad_home_banner_installed_format = 2131493208;
    public static final int ksad_home_banner_uninstalled_format = 2131493209;
    public static final int ksad_in_blacklist = 2131493210;
    public static final int ksad_install_tips = 2131493211;
    public static final int ksad_launch_tips = 2131493212;
    public static final int ksad_look_related_button = 2131493213;
    public static final int ksad_look_related_title = 2131493214;
    public static final int ksad_network_dataFlow_tip = 2131493215;
    public static final int ksad_network_error_toast = 2131493216;
    public static final int ksad_news_expand_tip = 2131493217;
    public static final int ksad_news_feed_title = 2131493218;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 2131493219;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 2131493220;
    public static final int ksad_operation_failed_tips = 2131493221;
    public static final int ksad_out_blacklist = 2131493222;
    public static final int ksad_page_load_more_tip = 2131493223;
    public static final int ksad_page_load_no_more_tip = 2131493224;
    public static final int ksad_page_loading_data_error_sub_title = 2131493225;
    public static final int ksad_page_loading_data_error_title = 2131493226;
    public static final int ksad_page_loading_data_limit_error_title = 2131493227;
    public static final int ksad_page_loading_error_retry = 2131493228;
    public static final int ksad_page_loading_network_error_sub_title = 2131493229;
    public static final int ksad_page_loading_network_error_title = 2131493230;
    public static final int ksad_page_loading_no_more_data_error_title = 2131493231;
    public static final int ksad_photo_hot_enter_label_text = 2131493232;
    public static final int ksad_photo_hot_enter_watch_count_format = 2131493233;
    public static final int ksad_photo_hot_scroll_more_hot_label = 2131493234;
    public static final int ksad_progress_panel_text_format = 2131493235;
    public static final int ksad_request_install_content = 2131493236;
    public static final int ksad_request_install_nagative = 2131493237;
    public static final int ksad_request_install_positive = 2131493238;
    public static final int ksad_request_install_title = 2131493239;
    public static final int ksad_return_back = 2131493240;
    public static final int ksad_reward_default_tip = 2131493241;
    public static final int ksad_reward_success_tip = 2131493242;
    public static final int ksad_shield_relief = 2131493243;
    public static final int ksad_shield_tip = 2131493244;
    public static final int ksad_slide_left_tips = 2131493245;
    public static final int ksad_slide_up_tips = 2131493246;
    public static final int ksad_trend_is_no_valid = 2131493247;
    public static final int ksad_trend_list_item_photo_count_format = 2131493248;
    public static final int ksad_trend_list_panel_title = 2131493249;
    public static final int ksad_trend_title_info_format = 2131493250;
    public static final int ksad_tube_enter_title = 2131493251;
    public static final int ksad_tube_no_more_tip = 2131493252;
    public static final int ksad_tube_recommend_title = 2131493253;
    public static final int ksad_video_no_found = 2131493254;
    public static final int ksad_watch_next_video = 2131493255;
    /**
     * Entry 393 (0x189). layout, license and licenseVersion below drop back to entries 107 to 109.
     */
    public static final int last_error = 2131493257;
    public static final int latest_version = 2131493258;
    public static final int layout = 2131492971;
    public static final int license = 2131492972;
    public static final int licenseVersion = 2131492973;
    /**
     * Entry 395 (0x18B). The live fields count up one per line through liveVideoTotalBytes at 421.
     */
    public static final int liveAEncInit = 2131493259;
    public static final int liveAudioBufLen = 2131493260;
    public static final int liveAudioBufTime = 2131493261;
    public static final int liveAudioTotalBytes = 2131493262;
    public static final int liveBandwidth = 2131493263;
    public static final int liveComment = 2131493264;
    public static final int liveDroppedTotal = 2131493265;
    public static final int liveE2EDelay = 2131493266;
    public static final int liveFirstScreenTimeCodecOpen = 2131493267;
    public static final int liveFirstScreenTimeDecode = 2131493268;
    public static final int liveFirstScreenTimeDnsAnalyze = 2131493269;
    public static final int liveFirstScreenTimeDroppedDuration = 2131493270;
    public static final int liveFirstScreenTimeHttpConnect = 2131493271;
    public static final int liveFirstScreenTimeInputOpen = 2131493272;
    public static final int liveFirstScreenTimePktRecv = 2131493273;
    public static final int liveFirstScreenTimePreDecode = 2131493274;
    public static final int liveFirstScreenTimeRender = 2131493275;
    public static final int liveFirstScreenTimeStreamFind = 2131493276;
    public static final int liveFirstScreenTimeTotal = 2131493277;
    public static final int liveFirstScreenTimeWaitForPlay = 2131493278;
    public static final int liveHostInfo = 2131493279;
    public static final int livePlayingBitrate = 2131493280;
    public static final int liveVEncDynamic = 2131493281;
    public static final int liveVEncInit = 2131493282;
    public static final int liveVideoBufLen = 2131493283;
    public static final int liveVideoBufTime = 2131493284;
    public static final int liveVideoTotalBytes = 2131493285;
    public static final int load_state = 2131492974;
    public static final int loaded_progress = 2131492975;
    public static final int log_stored_in = 2131492976;
    /**
     * Blank final, assigned entry 424 in the static block. By name it sorts before
     * luck_succ_dialog_tip_text, which gets 425, so both stay in name order.
     */
    public static final int luck_succ_dialog_tip_my_text;
    /**
     * Blank final holding entry 425. mbridge_cm_feedback_btn_text on the next line continues with
     * 426.
     */
    public static final int luck_succ_dialog_tip_text;
    /**
     * Entry 426 (0x1AA). The mbridge_ fields run consecutively to
     * mbridge_splash_count_time_can_skip_s at 465.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131493290;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131493291;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131493292;
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131493293;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 2131493294;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131493295;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 2131493296;
    public static final int mbridge_cm_feedback_dialog_title = 2131493297;
    public static final int mbridge_cm_progress_status_descri_default = 2131493298;
    public static final int mbridge_cm_progress_status_descri_ins = 2131493299;
    public static final int mbridge_cm_progress_status_descri_open = 2131493300;
    public static final int mbridge_cm_progress_status_descri_pause = 2131493301;
    public static final int mbridge_download_notify_cancel = 2131493302;
    public static final int mbridge_download_notify_continue = 2131493303;
    public static final int mbridge_download_notify_download_failed = 2131493304;
    public static final int mbridge_download_notify_download_finish_to_install = 2131493305;
    public static final int mbridge_download_notify_download_interrupt = 2131493306;
    public static final int mbridge_download_notify_downloading = 2131493307;
    public static final int mbridge_download_notify_ins = 2131493308;
    public static final int mbridge_download_notify_ins_progress_des = 2131493309;
    public static final int mbridge_download_notify_network_error = 2131493310;
    public static final int mbridge_download_notify_open = 2131493311;
    public static final int mbridge_download_notify_open_progress_des = 2131493312;
    public static final int mbridge_download_notify_pause = 2131493313;
    public static final int mbridge_download_notify_prefix_download = 2131493314;
    public static final int mbridge_download_notify_prefix_pause = 2131493315;
    public static final int mbridge_download_notify_start_download = 2131493316;
    public static final int mbridge_download_notify_update_finish_to_install = 2131493317;
    public static final int mbridge_download_notify_update_package = 2131493318;
    public static final int mbridge_reward_appdesc = 2131493319;
    public static final int mbridge_reward_apptitle = 2131493320;
    public static final int mbridge_reward_clickable_cta_btntext = 2131493321;
    public static final int mbridge_reward_endcard_ad = 2131493322;
    public static final int mbridge_reward_endcard_vast_notice = 2131493323;
    public static final int mbridge_reward_install = 2131493324;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131493325;
    public static final int mbridge_reward_video_view_reward_time_left = 2131493326;
    public static final int mbridge_splash_count_time_can_skip = 2131493327;
    public static final int mbridge_splash_count_time_can_skip_not = 2131493328;
    public static final int mbridge_splash_count_time_can_skip_s = 2131493329;
    public static final int mdl_info = 2131492977;
    public static final int mdtec_service_feedback = 2131493330;
    public static final int minutes_ago = 2131492978;
    public static final int module_init_failed = 2131493331;
    public static final int module_not_found = 2131493332;
    public static final int module_ok = 2131493333;
    public static final int modules = 2131492979;
    /**
     * Entry 470 (0x1D6). The moku_ fields span entries 470 to 528 without a break.
     */
    public static final int moku_answer_incorrect_content = 2131493334;
    public static final int moku_answer_incorrect_content_for_cpa_dialog = 2131493335;
    public static final int moku_answer_incorrect_content_for_follow_up_task_group = 2131493336;
    public static final int moku_answer_incorrect_content_for_task_group = 2131493337;
    public static final int moku_answer_incorrect_title = 2131493338;
    public static final int moku_basic_info_tip = 2131493339;
    public static final int moku_broadcast_name_action_task_submit = 2131493340;
    public static final int moku_btn_confirm = 2131493341;
    public static final int moku_btn_continue = 2131493342;
    public static final int moku_btn_continue_task = 2131493343;
    public static final int moku_btn_no = 2131493344;
    public static final int moku_btn_ok = 2131493345;
    public static final int moku_cpa_answer_basic_info_tip = 2131493346;
    public static final int moku_cpa_normal_basic_info_tip = 2131493347;
    public static final int moku_data_error = 2131493348;
    public static final int moku_dialog_btn_text__i_know = 2131493349;
    public static final int moku_dialog_detail_text_qr_code_scan_tip = 2131493350;
    public static final int moku_do_not_use_emulators = 2131493351;
    public static final int moku_intent_extra__submit_task = 2131493352;
    public static final int moku_intent_extra__video_url = 2131493353;
    public static final int moku_internet_error_no_comment = 2131493354;
    public static final int moku_internet_error_tip = 2131493355;
    public static final int moku_loading_tips = 2131493356;
    public static final int moku_masking_btn_text__i_know = 2131493357;
    public static final int moku_my_participate_in = 2131493358;
    public static final int moku_net_tip_time_out = 2131493359;
    public static final int moku_option_is_check_usage = 2131493360;
    public static final int moku_option_is_show_all_task_list_page = 2131493361;
    public static final int moku_option_is_show_customer_service = 2131493362;
    public static final int moku_option_is_show_high_task_list_page = 2131493363;
    public static final int moku_option_is_show_simple_task_list_page = 2131493364;
    public static final int moku_sdk_name = 2131493365;
    public static final int moku_sp_android_id = 2131493366;
    public static final int moku_sp_android_version = 2131493367;
    public static final int moku_sp_device_id = 2131493368;
    public static final int moku_sp_domain_name = 2131493369;
    public static final int moku_sp_imei = 2131493370;
    public static final int moku_sp_imsi = 2131493371;
    public static final int moku_sp_ip = 2131493372;
    public static final int moku_sp_is_show_dialog_gallery_tip = 2131493373;
    public static final int moku_sp_is_show_guide_my_participate_in_tip = 2131493374;
    public static final int moku_sp_is_show_qr_code_scan_tip = 2131493375;
    public static final int moku_sp_is_show_video = 2131493376;
    public static final int moku_sp_last_submit_time = 2131493377;
    public static final int moku_sp_location = 2131493378;
    public static final int moku_sp_mobile_brand_model = 2131493379;
    public static final int moku_sp_mobile_brand_name = 2131493380;
    public static final int moku_sp_mobile_network = 2131493381;
    public static final int moku_sp_mobile_operators = 2131493382;
    public static final int moku_sp_moku_options = 2131493383;
    public static final int moku_sp_style_config = 2131493384;
    public static final int moku_sp_version_code = 2131493385;
    public static final int moku_sp_version_name = 2131493386;
    public static final int moku_start_task_btn_text__take_up = 2131493387;
    public static final int moku_start_task_btn_text_pkg_exist = 2131493388;
    public static final int moku_task_continue_content = 2131493389;
    public static final int moku_task_reward_arrived = 2131493390;
    public static final int moku_uninstall = 2131493391;
    public static final int moku_video_tip_default = 2131493392;
    /**
     * Entry 529 (0x211), directly after moku_video_tip_default's 528.
     */
    public static final int mtrl_badge_numberless_content_description = 2131493393;
    public static final int mtrl_chip_close_icon_content_description = 2131492980;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131493394;
    public static final int mtrl_picker_a11y_next_month = 2131493395;
    public static final int mtrl_picker_a11y_prev_month = 2131493396;
    public static final int mtrl_picker_announce_current_selection = 2131493397;
    public static final int mtrl_picker_cancel = 2131493398;
    public static final int mtrl_picker_confirm = 2131493399;
    public static final int mtrl_picker_date_header_selected = 2131493400;
    public static final int mtrl_picker_date_header_title = 2131493401;
    public static final int mtrl_picker_date_header_unselected = 2131493402;
    public static final int mtrl_picker_day_of_week_column_header = 2131493403;
    public static final int mtrl_picker_invalid_format = 2131493404;
    public static final int mtrl_picker_invalid_format_example = 2131493405;
    public static final int mtrl_picker_invalid_format_use = 2131493406;
    public static final int mtrl_picker_invalid_range = 2131493407;
    public static final int mtrl_picker_navigate_to_year_description = 2131493408;
    public static final int mtrl_picker_out_of_range = 2131493409;
    public static final int mtrl_picker_range_header_only_end_selected = 2131493410;
    public static final int mtrl_picker_range_header_only_start_selected = 2131493411;
    public static final int mtrl_picker_range_header_selected = 2131493412;
    public static final int mtrl_picker_range_header_title = 2131493413;
    public static final int mtrl_picker_range_header_unselected = 2131493414;
    public static final int mtrl_picker_save = 2131493415;
    public static final int mtrl_picker_text_input_date_hint = 2131493416;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131493417;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131493418;
    public static final int mtrl_picker_text_input_day_abbr = 2131493419;
    public static final int mtrl_picker_text_input_month_abbr = 2131493420;
    public static final int mtrl_picker_text_input_year_abbr = 2131493421;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131493422;
    public static final int mtrl_picker_toggle_to_day_selection = 2131493423;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131493424;
    public static final int mtrl_picker_toggle_to_year_selection = 2131493425;
    public static final int net_client = 2131492981;
    public static final int no_url = 2131493428;
    public static final int not_dash = 2131492982;
    public static final int not_support = 2131492983;
    public static final int notification_luck = 2131493429;
    public static final int notification_luck1 = 2131493430;
    public static final int open_decoder = 2131493431;
    public static final int open_input = 2131493432;
    public static final int option_check_normal = 2131492984;
    public static final int outpt_fps = 2131492985;
    public static final int p2p_type = 2131492986;
    public static final int page_load_failed = 2131493433;
    public static final int password_toggle_content_description = 2131492987;
    public static final int path_password_eye = 2131492988;
    public static final int path_password_eye_mask_strike_through = 2131492989;
    public static final int path_password_eye_mask_visible = 2131492990;
    public static final int path_password_strike_through = 2131492991;
    public static final int pc = 2131492992;
    public static final int pkgName = 2131492993;
    public static final int play_time = 2131492994;
    public static final int playback_state = 2131492995;
    public static final int player_config_info = 2131493434;
    public static final int playing_url = 2131492996;
    public static final int pre_first_frame_decode = 2131493435;
    public static final int pre_load_finish = 2131493436;
    public static final int prepared = 2131492997;
    /**
     * Entry 575 (0x23F). realname_auth_tips on the next line is blank and receives 577 from the
     * static block.
     */
    public static final int qq_num = 2131493439;
    /**
     * Blank final holding entry 577, between qq_num (575) and red_packet_dialog_timer (578).
     */
    public static final int realname_auth_tips;
    public static final int receive_first_audio_frame = 2131492998;
    public static final int receive_first_video_frame = 2131492999;
    public static final int record_logcat = 2131493000;
    /**
     * Entry 578 (0x242), one above realname_auth_tips.
     */
    public static final int red_packet_dialog_timer = 2131493442;
    public static final int refuse_tips = 2131493443;
    public static final int render_type = 2131493001;
    public static final int reopen_count = 2131493445;
    public static final int reporter_init_failed = 2131493446;
    public static final int reporter_not_found = 2131493447;
    public static final int reporter_ok = 2131493448;
    public static final int retry = 2131493449;
    public static final int reuse_socket = 2131493002;
    public static final int reward_ad_jump = 2131493450;
    public static final int sdk_version = 2131493003;
    public static final int search_menu_title = 2131493004;
    public static final int section_cache_not_used = 2131493451;
    public static final int section_cache_used = 2131493452;
    public static final int server_ip = 2131493453;
    public static final int sig_ad = 2131493454;
    public static final int sig_back = 2131493455;
    public static final int sig_close = 2131493456;
    public static final int sig_close_ad_cancel = 2131493457;
    public static final int sig_close_ad_message = 2131493458;
    public static final int sig_close_ad_ok = 2131493459;
    public static final int sig_close_ad_title = 2131493460;
    public static final int sig_close_args = 2131493461;
    public static final int sig_skip_ad_args = 2131493462;
    public static final int sig_skip_args_1 = 2131493463;
    public static final int sig_skip_args_2 = 2131493464;
    public static final int source_type = 2131493005;
    public static final int splash_ad_jump = 2131493466;
    public static final int startTime = 2131493006;
    public static final int start_download = 2131493467;
    public static final int start_download_hint = 2131493468;
    public static final int start_downloading = 2131493469;
    public static final int start_logging = 2131493007;
    public static final int status_bar_notification_info_overflow = 2131493008;
    public static final int stop_record_logcat = 2131493009;
    /**
     * Entry 606 (0x25E). The str fields run consecutively to strUpgradeDialogVersionLabel at 629.
     */
    public static final int strNetworkTipsCancelBtn = 2131493470;
    public static final int strNetworkTipsConfirmBtn = 2131493471;
    public static final int strNetworkTipsMessage = 2131493472;
    public static final int strNetworkTipsTitle = 2131493473;
    public static final int strNotificationClickToContinue = 2131493474;
    public static final int strNotificationClickToInstall = 2131493475;
    public static final int strNotificationClickToRetry = 2131493476;
    public static final int strNotificationClickToView = 2131493477;
    public static final int strNotificationDownloadError = 2131493478;
    public static final int strNotificationDownloadSucc = 2131493479;
    public static final int strNotificationDownloading = 2131493480;
    public static final int strNotificationHaveNewVersion = 2131493481;
    public static final int strToastCheckUpgradeError = 2131493482;
    public static final int strToastCheckingUpgrade = 2131493483;
    public static final int strToastYourAreTheLatestVersion = 2131493484;
    public static final int strUpgradeDialogCancelBtn = 2131493485;
    public static final int strUpgradeDialogContinueBtn = 2131493486;
    public static final int strUpgradeDialogFeatureLabel = 2131493487;
    public static final int strUpgradeDialogFileSizeLabel = 2131493488;
    public static final int strUpgradeDialogInstallBtn = 2131493489;
    public static final int strUpgradeDialogRetryBtn = 2131493490;
    public static final int strUpgradeDialogUpdateTimeLabel = 2131493491;
    public static final int strUpgradeDialogUpgradeBtn = 2131493492;
    public static final int strUpgradeDialogVersionLabel = 2131493493;
    public static final int text_ad_pv = 2131493495;
    public static final int tips_not_wifi = 2131493496;
    public static final int tips_not_wifi_cancel = 2131493497;
    public static final int tips_not_wifi_confirm = 2131493498;
    public static final int title_mute_video = 2131493499;
    public static final int title_pause_video = 2131493500;
    public static final int title_play_video = 2131493501;
    public static final int title_resume_video = 2131493502;
    public static final int title_stop_video = 2131493504;
    public static final int trans_connect = 2131493010;
    public static final int trans_first_packet = 2131493011;
    /**
     * Entry 642 (0x282). The tt_appdownloader_ fields run consecutively to 690.
     */
    public static final int tt_appdownloader_button_cancel_download = 2131493506;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131493507;
    public static final int tt_appdownloader_button_start_now = 2131493508;
    public static final int tt_appdownloader_download_percent = 2131493509;
    public static final int tt_appdownloader_download_remaining = 2131493510;
    public static final int tt_appdownloader_download_unknown_title = 2131493511;
    public static final int tt_appdownloader_duration_hours = 2131493512;
    public static final int tt_appdownloader_duration_minutes = 2131493513;
    public static final int tt_appdownloader_duration_seconds = 2131493514;
    public static final int tt_appdownloader_jump_unknown_source = 2131493515;
    public static final int tt_appdownloader_label_cancel = 2131493516;
    public static final int tt_appdownloader_label_cancel_directly = 2131493517;
    public static final int tt_appdownloader_label_ok = 2131493518;
    public static final int tt_appdownloader_label_reserve_wifi = 2131493519;
    public static final int tt_appdownloader_notification_download = 2131493520;
    public static final int tt_appdownloader_notification_download_complete_open = 2131493521;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131493522;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131493523;
    public static final int tt_appdownloader_notification_download_continue = 2131493524;
    public static final int tt_appdownloader_notification_download_delete = 2131493525;
    public static final int tt_appdownloader_notification_download_failed = 2131493526;
    public static final int tt_appdownloader_notification_download_install = 2131493527;
    public static final int tt_appdownloader_notification_download_open = 2131493528;
    public static final int tt_appdownloader_notification_download_pause = 2131493529;
    public static final int tt_appdownloader_notification_download_restart = 2131493530;
    public static final int tt_appdownloader_notification_download_resume = 2131493531;
    public static final int tt_appdownloader_notification_download_space_failed = 2131493532;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131493533;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131493534;
    public static final int tt_appdownloader_notification_downloading = 2131493535;
    public static final int tt_appdownloader_notification_install_finished_open = 2131493536;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131493537;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131493538;
    public static final int tt_appdownloader_notification_no_internet_error = 2131493539;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131493540;
    public static final int tt_appdownloader_notification_paused_in_background = 2131493541;
    public static final int tt_appdownloader_notification_pausing = 2131493542;
    public static final int tt_appdownloader_notification_prepare = 2131493543;
    public static final int tt_appdownloader_notification_request_btn_no = 2131493544;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131493545;
    public static final int tt_appdownloader_notification_request_message = 2131493546;
    public static final int tt_appdownloader_notification_request_title = 2131493547;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131493548;
    public static final int tt_appdownloader_resume_in_wifi = 2131493549;
    public static final int tt_appdownloader_tip = 2131493550;
    public static final int tt_appdownloader_wifi_recommended_body = 2131493551;
    public static final int tt_appdownloader_wifi_recommended_title = 2131493552;
    public static final int tt_appdownloader_wifi_required_body = 2131493553;
    public static final int tt_appdownloader_wifi_required_title = 2131493554;
    public static final int tt_mediation_format_adapter_name = 2131493555;
    public static final int tt_mediation_format_error_msg = 2131493556;
    public static final int tt_mediation_format_no_ad_error_msg = 2131493557;
    public static final int tt_mediation_format_setting_error_msg = 2131493558;
    public static final int tt_mediation_format_show_success_msg = 2131493559;
    public static final int tt_mediation_format_success_msg = 2131493560;
    public static final int tt_mediation_label_cancel = 2131493561;
    public static final int tt_mediation_label_ok = 2131493562;
    public static final int tt_mediation_permission_denied = 2131493563;
    public static final int tt_mediation_request_permission_descript_external_storage = 2131493564;
    public static final int tt_mediation_request_permission_descript_location = 2131493565;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 2131493566;
    /**
     * Entry 703 (0x2BF). The ttdp_ fields continue one per line to ttdp_video_card_text at 771.
     */
    public static final int ttdp_back_tip = 2131493567;
    public static final int ttdp_complete = 2131493568;
    public static final int ttdp_dislike_index_dislike_hint = 2131493569;
    public static final int ttdp_dislike_index_dislike_text = 2131493570;
    public static final int ttdp_dislike_toast = 2131493571;
    public static final int ttdp_dislike_video = 2131493572;
    public static final int ttdp_draw_item_native_ad_click_retry_text = 2131493573;
    public static final int ttdp_news_draw_video_text = 2131493574;
    public static final int ttdp_news_error_toast_text = 2131493575;
    public static final int ttdp_news_favor_cancel_text = 2131493576;
    public static final int ttdp_news_favor_success_text = 2131493577;
    public static final int ttdp_news_favor_text = 2131493578;
    public static final int ttdp_news_has_favor_text = 2131493579;
    public static final int ttdp_news_has_like_text = 2131493580;
    public static final int ttdp_news_like_text = 2131493581;
    public static final int ttdp_news_loading_text = 2131493582;
    public static final int ttdp_news_no_data = 2131493583;
    public static final int ttdp_news_no_network_tip = 2131493584;
    public static final int ttdp_news_no_update_toast_text = 2131493585;
    public static final int ttdp_news_share_text = 2131493586;
    public static final int ttdp_news_stick_text = 2131493587;
    public static final int ttdp_news_update_toast_text = 2131493588;
    public static final int ttdp_news_update_toast_text_for_recommendation = 2131493589;
    public static final int ttdp_no_more_data_tip = 2131493590;
    public static final int ttdp_open_live_from_micro_video_failed_hint = 2131493591;
    public static final int ttdp_privacy_desc = 2131493592;
    public static final int ttdp_red_first_tip = 2131493593;
    public static final int ttdp_report_fail_tip = 2131493594;
    public static final int ttdp_report_item_select_tip = 2131493595;
    public static final int ttdp_report_no_network_tip = 2131493596;
    public static final int ttdp_report_original_correct_link_tip = 2131493597;
    public static final int ttdp_report_original_link_tip = 2131493598;
    public static final int ttdp_report_success_tip = 2131493599;
    public static final int ttdp_request_fail_tip = 2131493600;
    public static final int ttdp_search_related = 2131493601;
    public static final int ttdp_str_author_page_error = 2131493602;
    public static final int ttdp_str_back = 2131493603;
    public static final int ttdp_str_cancel = 2131493604;
    public static final int ttdp_str_choose = 2131493605;
    public static final int ttdp_str_comment_count = 2131493606;
    public static final int ttdp_str_comment_count2 = 2131493607;
    public static final int ttdp_str_comment_tag1 = 2131493608;
    public static final int ttdp_str_comment_tag2 = 2131493609;
    public static final int ttdp_str_copy_success = 2131493610;
    public static final int ttdp_str_copylink = 2131493611;
    public static final int ttdp_str_draw_comment_error = 2131493612;
    public static final int ttdp_str_draw_guide = 2131493613;
    public static final int ttdp_str_draw_more = 2131493614;
    public static final int ttdp_str_draw_ringtone = 2131493615;
    public static final int ttdp_str_error_tip1 = 2131493616;
    public static final int ttdp_str_look_more = 2131493617;
    public static final int ttdp_str_network_error = 2131493618;
    public static final int ttdp_str_network_error_retry = 2131493619;
    public static final int ttdp_str_no_comment_tip = 2131493620;
    public static final int ttdp_str_no_network_tip = 2131493621;
    public static final int ttdp_str_no_wifi_tip = 2131493622;
    public static final int ttdp_str_privacy_setting = 2131493623;
    public static final int ttdp_str_report = 2131493624;
    public static final int ttdp_str_retry = 2131493625;
    public static final int ttdp_str_seek_net_tip = 2131493626;
    public static final int ttdp_str_settle = 2131493627;
    public static final int ttdp_str_share_tag1 = 2131493628;
    public static final int ttdp_str_video_error = 2131493629;
    public static final int ttdp_str_video_replay = 2131493630;
    public static final int ttdp_title_personalized_recommendation = 2131493631;
    public static final int ttdp_today_hot = 2131493632;
    public static final int ttdp_video_card_load_text = 2131493633;
    public static final int ttdp_video_card_refresh_text = 2131493634;
    public static final int ttdp_video_card_text = 2131493635;
    public static final int update = 2131493636;
    public static final int use_pre_load = 2131493661;
    public static final int v_cache = 2131493662;
    public static final int v_delay = 2131493663;
    /**
     * Entry 148 (0x94), from the lower run, placed among higher entries such as vdec at 800.
     */
    public static final int vd_err = 2131493012;
    public static final int vdec = 2131493664;
    public static final int venc_dynamic = 2131493665;
    public static final int venc_init = 2131493666;
    public static final int video_codec = 2131493667;
    public static final int video_codec_id = 2131493013;
    public static final int video_device_open = 2131493014;
    public static final int video_device_opened = 2131493015;
    public static final int video_id = 2131493016;
    public static final int video_length = 2131493017;
    public static final int video_model = 2131493018;
    public static final int view_detail = 2131493668;
    public static final int vpls = 2131493019;
    public static final int vr_err = 2131493020;
    public static final int vv_time = 2131493021;
    public static final int watched_duration = 2131493022;
    public static final int welcome_dialog_content = 2131493669;
    public static final int wgs_screen_web_back_icon = 2131493670;
    /**
     * Entry 159 (0x9F), the highest entry below a_cache's 160.
     */
    public static final int width = 2131493023;
    /**
     * This field and the three withdraw_ fields after it are blank finals. The static block gives
     * them entries 807 to 810 in declaration order, just before zxing_app_name at 811.
     */
    public static final int withdraw_realname_protocol;
    public static final int withdraw_realname_protocol_extra;
    public static final int withdraw_refuse_tips;
    public static final int withdraw_rewardad_toast;
    /**
     * Entry 811 (0x32B), one past withdraw_rewardad_toast's 810.
     */
    public static final int zxing_app_name = 2131493675;
    public static final int zxing_button_ok = 2131493676;
    public static final int zxing_msg_camera_framework_bug = 2131493677;
    /**
     * Entry 814 (0x32E), the highest value in the class. Because the top byte is 0x7F, the sign
     * bit is clear, so every value here is a positive int.
     */
    public static final int zxing_msg_default_status = 2131493678;

    static {
        // Each of the 19 blank-final fields is assigned exactly once here; a missing or repeated
        // assignment does not compile. The order of assignments does not matter because each one
        // stores a literal. The block runs when the class is initialized. Reading an inline
        // constant from another class does not start initialization, because that value was
        // already copied in, but the first read of one of these 19 fields does. 2131492909 is
        // 0x7F0C002D.
        app_name = 2131492909;
        // 2131493027 is 0x7F0C00A3, entry 163.
        account_coin_statistic = 2131493027;
        // 2131493441 − 2131492864 = 577, so this is 0x7F0C0241.
        realname_auth_tips = 2131493441;
        // Entry 425 (0x1A9), one above the next assignment's value.
        luck_succ_dialog_tip_text = 2131493289;
        // Entry 424 (0x1A8), one below the previous line's value.
        luck_succ_dialog_tip_my_text = 2131493288;
        // Entry 810 (0x32A), the highest of the four withdraw_ values.
        withdraw_rewardad_toast = 2131493674;
        // Entry 809 (0x329).
        withdraw_refuse_tips = 2131493673;
        // Entry 808 (0x328).
        withdraw_realname_protocol_extra = 2131493672;
        // Entry 807 (0x327), one past wgs_screen_web_back_icon's 806.
        withdraw_realname_protocol = 2131493671;
        // Entry 248 (0xF8).
        coin__account_timer_reward_count = 2131493112;
        // Entry 254 (0xFE), the highest coin__ value and one below comment's 255.
        coin__user_need_reregister = 2131493118;
        // Entry 253 (0xFD).
        coin__user_has_cancelled = 2131493117;
        // Entry 251 (0xFB).
        coin__new_withdraw_desc_dialog_tip = 2131493115;
        // Entry 250 (0xFA).
        coin__fake_notification_desc_idiom = 2131493114;
        // Entry 247 (0xF7).
        coin__account_task_reward_fail = 2131493111;
        // Entry 246 (0xF6), one above the inline coin__account_scene_tip's 245.
        coin__account_sign_dialog_succ_text = 2131493110;
        // Entry 249 (0xF9).
        coin__bad_net_info = 2131493113;
        // Entry 244 (0xF4), the lowest coin__ value assigned here.
        coin__account_day_tip_text = 2131493108;
        // Entry 252 (0xFC). The coin__ values assigned in this block cover 244 and 246 to 254, and
        // no two of them are equal.
        coin__profit_dialog_tip = 2131493116;
    }
}
