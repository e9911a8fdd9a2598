/*
 * Holds int constants that name Android view ids, one per field, for code that finds views or
 * compares a view's id against a known value. Each value follows the standard Android resource id
 * layout 0xPPTTEEEE: package byte 0x7f, type byte 0x08, then a 16-bit entry index. The entries run
 * without gaps from index 0x0420 to 0x0578 and rise in step with the field names sorted by
 * character code, so the 345 fields form one contiguous, ordered block. Nothing is computed at run
 * time and there is no mutable state; callers only read these fields.
 */
package com.lanrenor.lib_coin;

/**
 * Final and made only of static constants, so it serves purely as a namespace and is never
 * instantiated by the shown code. Every field is a static final int set from a literal, which
 * makes it a compile-time constant: javac copies the number into each class that reads it. A
 * changed value therefore reaches callers only when they are recompiled. The numbers must also
 * match the resource table built into the app, because layout lookups compare ids numerically.
 */
public final class R$id {
    /**
     * First entry of the block. 0x7f080420 is 2131231776 in decimal. It stays positive as a Java
     * int because the top byte 0x7f leaves the sign bit clear. Its entry index, id & 0xffff, is
     * 0x0420, which is 1056.
     */
    public static final int ksad_horizontal_detail_video_water_mark = 0x7f080420;

    public static final int ksad_horizontal_feed_item_author_name = 0x7f080421;

    public static final int ksad_horizontal_feed_item_close = 0x7f080422;

    public static final int ksad_horizontal_feed_item_cover = 0x7f080423;

    /**
     * The numbered covers take three consecutive ids, 0x7f080424 through 0x7f080426, in the order
     * their suffix digits sort.
     */
    public static final int ksad_horizontal_feed_item_cover_1 = 0x7f080424;

    public static final int ksad_horizontal_feed_item_cover_2 = 0x7f080425;

    public static final int ksad_horizontal_feed_item_cover_3 = 0x7f080426;

    /**
     * Follows cover_3 because names are ordered by character code, and 'b' (0x62) sorts above '3'
     * (0x33). That gives 0x7f080427, one more than cover_3.
     */
    public static final int ksad_horizontal_feed_item_cover_bg = 0x7f080427;

    public static final int ksad_horizontal_feed_item_publish_date = 0x7f080428;

    public static final int ksad_horizontal_feed_item_root = 0x7f080429;

    public static final int ksad_horizontal_feed_item_suggest_log = 0x7f08042a;

    public static final int ksad_horizontal_feed_item_title = 0x7f08042b;

    public static final int ksad_horizontal_feed_item_video_author_icon = 0x7f08042c;

    public static final int ksad_horizontal_feed_item_video_author_name = 0x7f08042d;

    public static final int ksad_horizontal_feed_item_video_bg_img = 0x7f08042e;

    public static final int ksad_horizontal_feed_item_video_img = 0x7f08042f;

    public static final int ksad_horizontal_feed_item_video_like_count = 0x7f080430;

    public static final int ksad_horizontal_feed_item_video_time = 0x7f080431;

    public static final int ksad_horizontal_feed_item_video_video = 0x7f080432;

    public static final int ksad_horizontal_feed_item_video_watch_time = 0x7f080433;

    /**
     * The feed_refresh_layout name sorts after every feed_item_ name because 'r' sorts after 'i',
     * so it takes the next index, 0x0434, once that group ends at 0x0433.
     */
    public static final int ksad_horizontal_feed_refresh_layout = 0x7f080434;

    public static final int ksad_horizontal_fragment_container = 0x7f080435;

    public static final int ksad_horizontal_play_end_web_card = 0x7f080436;

    public static final int ksad_horizontal_refresh_lottie = 0x7f080437;

    public static final int ksad_horizontal_refresh_view = 0x7f080438;

    public static final int ksad_horizontal_root_container = 0x7f080439;

    public static final int ksad_horizontal_video_center_play = 0x7f08043a;

    public static final int ksad_horizontal_video_container = 0x7f08043b;

    public static final int ksad_horizontal_video_desc_author_icon = 0x7f08043c;

    public static final int ksad_horizontal_video_desc_author_name = 0x7f08043d;

    public static final int ksad_horizontal_video_desc_content_layout = 0x7f08043e;

    public static final int ksad_horizontal_video_desc_like_count = 0x7f08043f;

    public static final int ksad_horizontal_video_desc_view = 0x7f080440;

    public static final int ksad_horizontal_video_first_frame = 0x7f080441;

    public static final int ksad_horizontal_video_first_frame_bg_img = 0x7f080442;

    public static final int ksad_horizontal_video_player = 0x7f080443;

    public static final int ksad_horizontal_video_player_view = 0x7f080444;

    /**
     * Last of the ksad_horizontal_ names. That group spans entries 0x0420 to 0x0445, 0x25 + 1 = 38
     * consecutive ids.
     */
    public static final int ksad_horizontal_video_related_fragment_container = 0x7f080445;

    /**
     * ksad_host_list comes right after the ksad_horizontal_ group because "hos" sorts after "hor".
     * It takes the single free index 0x0446 between that group and the hot-list group.
     */
    public static final int ksad_host_list = 0x7f080446;

    /**
     * The ksad_hot_list_item_ names occupy 0x0447 through 0x044d, seven consecutive ids, ordered
     * by their last word: cover_img, icon, rank, rank_label, title, video_count, view_count.
     */
    public static final int ksad_hot_list_item_cover_img = 0x7f080447;

    public static final int ksad_hot_list_item_icon = 0x7f080448;

    public static final int ksad_hot_list_item_rank = 0x7f080449;

    public static final int ksad_hot_list_item_rank_label = 0x7f08044a;

    public static final int ksad_hot_list_item_title = 0x7f08044b;

    public static final int ksad_hot_list_item_video_count = 0x7f08044c;

    public static final int ksad_hot_list_item_view_count = 0x7f08044d;

    public static final int ksad_image_container = 0x7f08044e;

    public static final int ksad_info_container = 0x7f08044f;

    /**
     * The ksad_install_tips_ ids are the four values 0x0450 to 0x0453. They follow
     * ksad_info_container because "ins" sorts after "inf".
     */
    public static final int ksad_install_tips_close = 0x7f080450;

    public static final int ksad_install_tips_content = 0x7f080451;

    public static final int ksad_install_tips_icon = 0x7f080452;

    public static final int ksad_install_tips_install = 0x7f080453;

    public static final int ksad_interactive_landing_page_container = 0x7f080454;

    /**
     * The ksad_interstitial_ names run from 0x7f080455 to 0x7f080467, 0x12 + 1 = 19 consecutive
     * ids. They come after ksad_interactive_ because 's' sorts after 'a' at the first differing
     * character.
     */
    public static final int ksad_interstitial_auto_close = 0x7f080455;

    public static final int ksad_interstitial_close = 0x7f080456;

    public static final int ksad_interstitial_close_outer = 0x7f080457;

    public static final int ksad_interstitial_container = 0x7f080458;

    public static final int ksad_interstitial_count_down = 0x7f080459;

    public static final int ksad_interstitial_desc = 0x7f08045a;

    public static final int ksad_interstitial_download_btn = 0x7f08045b;

    public static final int ksad_interstitial_full_bg = 0x7f08045c;

    public static final int ksad_interstitial_logo = 0x7f08045d;

    public static final int ksad_interstitial_mute = 0x7f08045e;

    public static final int ksad_interstitial_name = 0x7f08045f;

    public static final int ksad_interstitial_native = 0x7f080460;

    public static final int ksad_interstitial_native_video_container = 0x7f080461;

    public static final int ksad_interstitial_play_end = 0x7f080462;

    public static final int ksad_interstitial_playable_timer = 0x7f080463;

    public static final int ksad_interstitial_playing = 0x7f080464;

    public static final int ksad_interstitial_toast_container = 0x7f080465;

    public static final int ksad_interstitial_video_blur = 0x7f080466;

    public static final int ksad_interstitial_video_container = 0x7f080467;

    /**
     * Sorts after every ksad_interstitial_ name because "ite" follows "int". Its value,
     * 0x7f080468, is distinct from every other id in this block.
     */
    public static final int ksad_item_touch_helper_previous_elevation = 0x7f080468;

    public static final int ksad_js_bottom = 0x7f080469;

    public static final int ksad_js_slide_black = 0x7f08046a;

    public static final int ksad_js_top = 0x7f08046b;

    /**
     * The ksad_kwad_ names cover 0x046c through 0x0477, twelve ids. "active_webview" sorts before
     * "adwebview" because 'c' (0x63) is below 'd' (0x64).
     */
    public static final int ksad_kwad_active_webview = 0x7f08046c;

    public static final int ksad_kwad_active_webview_container = 0x7f08046d;

    public static final int ksad_kwad_adwebview = 0x7f08046e;

    public static final int ksad_kwad_titlebar = 0x7f08046f;

    public static final int ksad_kwad_titlebar_back_btn = 0x7f080470;

    public static final int ksad_kwad_titlebar_lefimg = 0x7f080471;

    public static final int ksad_kwad_titlebar_right_btn = 0x7f080472;

    public static final int ksad_kwad_titlebar_title = 0x7f080473;

    public static final int ksad_kwad_web_navi_back = 0x7f080474;

    public static final int ksad_kwad_web_navi_close = 0x7f080475;

    /**
     * Placed before web_titlebar because '_' (0x5f) sorts below 'b' (0x62). The two names differ
     * only in that underscore, so a reference must match the exact spelling to get 0x7f080476
     * rather than 0x7f080477.
     */
    public static final int ksad_kwad_web_title_bar = 0x7f080476;

    public static final int ksad_kwad_web_titlebar = 0x7f080477;

    public static final int ksad_land_page_logo = 0x7f080478;

    /**
     * ksad_land_page_logo (0x0478) precedes the ksad_landing_ names (0x0479 to 0x047b) because
     * "land_" sorts before "landi", with '_' at 0x5f and 'i' at 0x69.
     */
    public static final int ksad_landing_page_container = 0x7f080479;

    public static final int ksad_landing_page_root = 0x7f08047a;

    public static final int ksad_landing_page_webview = 0x7f08047b;

    /**
     * The parts of any id here can be recovered with shifts and masks. For 0x7f08047c, (id >>> 24)
     * & 0xff gives 0x7f, (id >>> 16) & 0xff gives 0x08, and id & 0xffff gives entry 0x047c, which
     * is 1148.
     */
    public static final int ksad_light_progress = 0x7f08047c;

    public static final int ksad_live_border_anim = 0x7f08047d;

    public static final int ksad_live_entry_icon = 0x7f08047e;

    public static final int ksad_live_tip_icon = 0x7f08047f;

    public static final int ksad_load_error_tip = 0x7f080480;

    /**
     * ksad_load_error_tip (0x0480) sorts ahead of the four ksad_loading_ names (0x0481 to 0x0484)
     * for the same reason: '_' is below 'i'.
     */
    public static final int ksad_loading_anim = 0x7f080481;

    public static final int ksad_loading_lottie = 0x7f080482;

    public static final int ksad_loading_tip = 0x7f080483;

    public static final int ksad_loading_view = 0x7f080484;

    public static final int ksad_login_back = 0x7f080485;

    public static final int ksad_login_webview_container = 0x7f080486;

    public static final int ksad_logo_container = 0x7f080487;

    public static final int ksad_logo_icon = 0x7f080488;

    public static final int ksad_logo_text = 0x7f080489;

    public static final int ksad_message_toast_txt = 0x7f08048a;

    public static final int ksad_more_btn = 0x7f08048b;

    /**
     * The ksad_more_report_dislike_ names fill 0x048c to 0x0491, six ids. Field names are used
     * exactly as spelled, including panel_tilte below, since the same name identifies the view in
     * layout resources.
     */
    public static final int ksad_more_report_dislike_close_btn = 0x7f08048c;

    public static final int ksad_more_report_dislike_commit_btn = 0x7f08048d;

    public static final int ksad_more_report_dislike_content_layout = 0x7f08048e;

    public static final int ksad_more_report_dislike_panel_layout = 0x7f08048f;

    public static final int ksad_more_report_dislike_panel_tilte = 0x7f080490;

    public static final int ksad_more_report_dislike_title_layout = 0x7f080491;

    /**
     * The ksad_news_ names take 0x0492 through 0x04a0, 15 ids. ad_container comes first and
     * web_view last, following the alphabetical rule.
     */
    public static final int ksad_news_ad_container = 0x7f080492;

    public static final int ksad_news_expand_btn = 0x7f080493;

    public static final int ksad_news_expand_container = 0x7f080494;

    public static final int ksad_news_item_ad_label = 0x7f080495;

    public static final int ksad_news_item_author_name = 0x7f080496;

    public static final int ksad_news_item_close = 0x7f080497;

    public static final int ksad_news_item_convert_btn = 0x7f080498;

    public static final int ksad_news_item_convert_icon = 0x7f080499;

    public static final int ksad_news_item_cover = 0x7f08049a;

    public static final int ksad_news_item_date = 0x7f08049b;

    public static final int ksad_news_item_divider = 0x7f08049c;

    public static final int ksad_news_item_root = 0x7f08049d;

    public static final int ksad_news_item_title = 0x7f08049e;

    public static final int ksad_news_suggest_log_view = 0x7f08049f;

    public static final int ksad_news_web_view = 0x7f0804a0;

    /**
     * The five ksad_no_title_common_ ids, 0x04a1 to 0x04a5, come before ksad_normal_text because
     * "no_" sorts before "nor".
     */
    public static final int ksad_no_title_common_content_layout = 0x7f0804a1;

    public static final int ksad_no_title_common_content_text = 0x7f0804a2;

    public static final int ksad_no_title_common_dialog_layout = 0x7f0804a3;

    public static final int ksad_no_title_common_negative_btn = 0x7f0804a4;

    public static final int ksad_no_title_common_positive_btn = 0x7f0804a5;

    public static final int ksad_normal_text = 0x7f0804a6;

    public static final int ksad_other_loading_anim = 0x7f0804a7;

    public static final int ksad_page_loading = 0x7f0804a8;

    public static final int ksad_page_shielding = 0x7f0804a9;

    /**
     * The ksad_patch_ names use 0x04aa to 0x04b0, seven ids. ksad_patch_icon is last because
     * "patch_i" sorts after "patch_a".
     */
    public static final int ksad_patch_ad_app_status = 0x7f0804aa;

    public static final int ksad_patch_ad_close_btn = 0x7f0804ab;

    public static final int ksad_patch_ad_mark = 0x7f0804ac;

    public static final int ksad_patch_ad_mid_line = 0x7f0804ad;

    public static final int ksad_patch_ad_title = 0x7f0804ae;

    public static final int ksad_patch_ad_view_stub = 0x7f0804af;

    public static final int ksad_patch_icon = 0x7f0804b0;

    /**
     * The ksad_photo_ names are the largest group in the middle of the block: 0x04b1 to 0x04da,
     * 0x29 + 1 = 42 consecutive ids, from bottom_panel_buttons_layout to tube_title_container.
     */
    public static final int ksad_photo_bottom_panel_buttons_layout = 0x7f0804b1;

    public static final int ksad_photo_bottom_panel_cancel_button = 0x7f0804b2;

    public static final int ksad_photo_comment_bottom_ad_panel = 0x7f0804b3;

    public static final int ksad_photo_comment_button = 0x7f0804b4;

    public static final int ksad_photo_comment_count_text = 0x7f0804b5;

    public static final int ksad_photo_comment_frame = 0x7f0804b6;

    /**
     * The comment item names from avatar to self_img run 0x04b7 to 0x04be. They precede the like_
     * and list_ names because "item" sorts before "like", and "like" before "list" ('k' below
     * 's').
     */
    public static final int ksad_photo_comment_item_avatar = 0x7f0804b7;

    public static final int ksad_photo_comment_item_comment = 0x7f0804b8;

    public static final int ksad_photo_comment_item_content_frame = 0x7f0804b9;

    public static final int ksad_photo_comment_item_created_time = 0x7f0804ba;

    public static final int ksad_photo_comment_item_flag_img = 0x7f0804bb;

    public static final int ksad_photo_comment_item_like_frame = 0x7f0804bc;

    public static final int ksad_photo_comment_item_name = 0x7f0804bd;

    public static final int ksad_photo_comment_item_self_img = 0x7f0804be;

    public static final int ksad_photo_comment_like_animation_view = 0x7f0804bf;

    public static final int ksad_photo_comment_like_button_image = 0x7f0804c0;

    public static final int ksad_photo_comment_like_count_text = 0x7f0804c1;

    public static final int ksad_photo_comment_list_content = 0x7f0804c2;

    public static final int ksad_photo_comment_list_panel = 0x7f0804c3;

    public static final int ksad_photo_comment_list_panel_close = 0x7f0804c4;

    public static final int ksad_photo_comment_list_panel_layout = 0x7f0804c5;

    public static final int ksad_photo_comment_list_panel_title = 0x7f0804c6;

    public static final int ksad_photo_comment_list_space = 0x7f0804c7;

    public static final int ksad_photo_debug_view = 0x7f0804c8;

    public static final int ksad_photo_detail_bottom_toolbar = 0x7f0804c9;

    public static final int ksad_photo_detail_wallpaper_enter = 0x7f0804ca;

    public static final int ksad_photo_func_button_image = 0x7f0804cb;

    public static final int ksad_photo_func_button_text = 0x7f0804cc;

    public static final int ksad_photo_hot_enter_label = 0x7f0804cd;

    public static final int ksad_photo_hot_scroll_more_hot_label = 0x7f0804ce;

    public static final int ksad_photo_hot_up_arrow = 0x7f0804cf;

    public static final int ksad_photo_like_animation_view = 0x7f0804d0;

    public static final int ksad_photo_like_button_image = 0x7f0804d1;

    public static final int ksad_photo_like_count_text = 0x7f0804d2;

    public static final int ksad_photo_more_button = 0x7f0804d3;

    /**
     * Comes before more_text_origin because a name that is a prefix of another sorts first. The
     * two get adjacent ids, 0x04d4 and 0x04d5.
     */
    public static final int ksad_photo_more_text = 0x7f0804d4;

    public static final int ksad_photo_more_text_origin = 0x7f0804d5;

    public static final int ksad_photo_related_cover = 0x7f0804d6;

    public static final int ksad_photo_related_cover_layout = 0x7f0804d7;

    public static final int ksad_photo_related_look_layout = 0x7f0804d8;

    public static final int ksad_photo_trend_container = 0x7f0804d9;

    public static final int ksad_photo_tube_title_container = 0x7f0804da;

    /**
     * ksad_play_ names sort after every ksad_photo_ name because "pla" follows "pho".
     * ksad_play_web_card_webView precedes ksad_playable_activity_root because '_' (0x5f) is below
     * 'a' (0x61).
     */
    public static final int ksad_play_detail_top_toolbar = 0x7f0804db;

    public static final int ksad_play_end_top_toolbar = 0x7f0804dc;

    public static final int ksad_play_end_web_card = 0x7f0804dd;

    public static final int ksad_play_end_web_card_container = 0x7f0804de;

    /**
     * The mixed-case field name keeps its capital V. Java identifiers are case sensitive, so code
     * must write webView exactly to read 0x7f0804df.
     */
    public static final int ksad_play_web_card_webView = 0x7f0804df;

    public static final int ksad_playable_activity_root = 0x7f0804e0;

    public static final int ksad_playable_webview = 0x7f0804e1;

    public static final int ksad_playend_native_container = 0x7f0804e2;

    public static final int ksad_playend_native_jinniu = 0x7f0804e3;

    public static final int ksad_preload_container = 0x7f0804e4;

    /**
     * ksad_preload_container, ksad_product_name, ksad_product_price and the ksad_profile_ group
     * follow one another because "pre" < "pro" and "prod" < "prof".
     */
    public static final int ksad_product_name = 0x7f0804e5;

    public static final int ksad_product_price = 0x7f0804e6;

    /**
     * The ksad_profile_ names take 0x04e7 to 0x0500, 0x19 + 1 = 26 ids. Here the entry index
     * crosses from 0x04ff to 0x0500 with no gap.
     */
    public static final int ksad_profile_appbar = 0x7f0804e7;

    public static final int ksad_profile_author_icon = 0x7f0804e8;

    public static final int ksad_profile_author_name = 0x7f0804e9;

    public static final int ksad_profile_back = 0x7f0804ea;

    public static final int ksad_profile_container = 0x7f0804eb;

    public static final int ksad_profile_fans = 0x7f0804ec;

    public static final int ksad_profile_fans_count = 0x7f0804ed;

    public static final int ksad_profile_follow = 0x7f0804ee;

    public static final int ksad_profile_follow_count = 0x7f0804ef;

    public static final int ksad_profile_header_bg = 0x7f0804f0;

    public static final int ksad_profile_item_rec = 0x7f0804f1;

    public static final int ksad_profile_item_root = 0x7f0804f2;

    public static final int ksad_profile_left_back = 0x7f0804f3;

    public static final int ksad_profile_left_back_normal = 0x7f0804f4;

    public static final int ksad_profile_left_back_shadow = 0x7f0804f5;

    public static final int ksad_profile_like_count = 0x7f0804f6;

    public static final int ksad_profile_like_icon = 0x7f0804f7;

    public static final int ksad_profile_net_error_tips_layout = 0x7f0804f8;

    public static final int ksad_profile_right_more = 0x7f0804f9;

    public static final int ksad_profile_right_more_normal = 0x7f0804fa;

    public static final int ksad_profile_right_more_shadow = 0x7f0804fb;

    public static final int ksad_profile_title = 0x7f0804fc;

    public static final int ksad_profile_title_bar = 0x7f0804fd;

    public static final int ksad_profile_video_img = 0x7f0804fe;

    public static final int ksad_profile_view_pager = 0x7f0804ff;

    public static final int ksad_profile_watched_tip = 0x7f080500;

    /**
     * The ksad_progress_ names (0x0501 to 0x0505) follow the profile group because "prog" sorts
     * after "prof".
     */
    public static final int ksad_progress_bar = 0x7f080501;

    public static final int ksad_progress_bg = 0x7f080502;

    public static final int ksad_progress_container = 0x7f080503;

    public static final int ksad_progress_panel_progress = 0x7f080504;

    public static final int ksad_progress_panel_text = 0x7f080505;

    public static final int ksad_pull_to_refresh_animation_view = 0x7f080506;

    public static final int ksad_pull_to_refresh_text = 0x7f080507;

    public static final int ksad_recycler_container = 0x7f080508;

    public static final int ksad_recycler_view = 0x7f080509;

    /**
     * The ksad_reflux_ names span 0x050a to 0x051c, 19 ids. ksad_refresh_layout follows at 0x051d
     * because "refr" sorts after "refl".
     */
    public static final int ksad_reflux_app_desc = 0x7f08050a;

    public static final int ksad_reflux_app_download_btn = 0x7f08050b;

    public static final int ksad_reflux_app_icon = 0x7f08050c;

    public static final int ksad_reflux_app_name = 0x7f08050d;

    public static final int ksad_reflux_back = 0x7f08050e;

    public static final int ksad_reflux_card_blur = 0x7f08050f;

    public static final int ksad_reflux_card_divider = 0x7f080510;

    public static final int ksad_reflux_card_img = 0x7f080511;

    public static final int ksad_reflux_card_logo = 0x7f080512;

    public static final int ksad_reflux_card_title = 0x7f080513;

    public static final int ksad_reflux_card_title_compliance = 0x7f080514;

    public static final int ksad_reflux_close = 0x7f080515;

    public static final int ksad_reflux_content = 0x7f080516;

    public static final int ksad_reflux_native = 0x7f080517;

    public static final int ksad_reflux_native_list = 0x7f080518;

    public static final int ksad_reflux_recommend = 0x7f080519;

    public static final int ksad_reflux_title = 0x7f08051a;

    public static final int ksad_reflux_title_bar = 0x7f08051b;

    public static final int ksad_reflux_webview = 0x7f08051c;

    public static final int ksad_refresh_layout = 0x7f08051d;

    /**
     * The ksad_related_ names run 0x051e to 0x0528, eleven ids. ksad_retry_btn takes 0x0529, just
     * before the reward group.
     */
    public static final int ksad_related_close_button = 0x7f08051e;

    public static final int ksad_related_container = 0x7f08051f;

    public static final int ksad_related_like_count = 0x7f080520;

    public static final int ksad_related_like_icon = 0x7f080521;

    public static final int ksad_related_panel = 0x7f080522;

    public static final int ksad_related_panel_view_stub = 0x7f080523;

    public static final int ksad_related_recycler_view = 0x7f080524;

    public static final int ksad_related_space = 0x7f080525;

    public static final int ksad_related_title = 0x7f080526;

    public static final int ksad_related_video_cover = 0x7f080527;

    public static final int ksad_related_video_item_root = 0x7f080528;

    public static final int ksad_retry_btn = 0x7f080529;

    /**
     * The ksad_reward_ names fill the rest of the block, 0x052a to 0x0578, 0x4e + 1 = 79 ids. The
     * first 13, from card_h5 to tags, share the apk_info_ prefix and end at 0x0536.
     */
    public static final int ksad_reward_apk_info_card_h5 = 0x7f08052a;

    public static final int ksad_reward_apk_info_card_native_container = 0x7f08052b;

    public static final int ksad_reward_apk_info_card_root = 0x7f08052c;

    public static final int ksad_reward_apk_info_desc = 0x7f08052d;

    public static final int ksad_reward_apk_info_desc_2 = 0x7f08052e;

    public static final int ksad_reward_apk_info_icon = 0x7f08052f;

    public static final int ksad_reward_apk_info_install_action = 0x7f080530;

    public static final int ksad_reward_apk_info_install_container = 0x7f080531;

    public static final int ksad_reward_apk_info_install_start = 0x7f080532;

    public static final int ksad_reward_apk_info_name = 0x7f080533;

    public static final int ksad_reward_apk_info_score = 0x7f080534;

    public static final int ksad_reward_apk_info_stub = 0x7f080535;

    public static final int ksad_reward_apk_info_tags = 0x7f080536;

    public static final int ksad_reward_author_view = 0x7f080537;

    public static final int ksad_reward_container_new = 0x7f080538;

    /**
     * The reward_follow_ names cover 0x0539 to 0x054b, 19 ids. Buttons, card, desc, dialog and end
     * entries come before icon, kwai_logo, name and root, following the alphabetical rule.
     */
    public static final int ksad_reward_follow_btn_follow = 0x7f080539;

    public static final int ksad_reward_follow_card = 0x7f08053a;

    public static final int ksad_reward_follow_desc = 0x7f08053b;

    public static final int ksad_reward_follow_dialog_btn_close = 0x7f08053c;

    public static final int ksad_reward_follow_dialog_btn_deny = 0x7f08053d;

    public static final int ksad_reward_follow_dialog_btn_follow = 0x7f08053e;

    public static final int ksad_reward_follow_dialog_icon = 0x7f08053f;

    public static final int ksad_reward_follow_dialog_title = 0x7f080540;

    public static final int ksad_reward_follow_end_btn_close = 0x7f080541;

    public static final int ksad_reward_follow_end_btn_follow = 0x7f080542;

    public static final int ksad_reward_follow_end_desc = 0x7f080543;

    public static final int ksad_reward_follow_end_fans = 0x7f080544;

    public static final int ksad_reward_follow_end_icon = 0x7f080545;

    public static final int ksad_reward_follow_end_root = 0x7f080546;

    public static final int ksad_reward_follow_end_title = 0x7f080547;

    public static final int ksad_reward_follow_icon = 0x7f080548;

    public static final int ksad_reward_follow_kwai_logo = 0x7f080549;

    public static final int ksad_reward_follow_name = 0x7f08054a;

    public static final int ksad_reward_follow_root = 0x7f08054b;

    /**
     * The reward_followed_ names (0x054c to 0x0550, five ids) come after every reward_follow_ name
     * because '_' (0x5f) sorts below 'e' (0x65).
     */
    public static final int ksad_reward_followed_btn_follow = 0x7f08054c;

    public static final int ksad_reward_followed_card = 0x7f08054d;

    public static final int ksad_reward_followed_icon = 0x7f08054e;

    public static final int ksad_reward_followed_kwai_logo = 0x7f08054f;

    public static final int ksad_reward_followed_root = 0x7f080550;

    /**
     * The reward_jinniu_ names run 0x0551 to 0x056e, 0x1d + 1 = 30 ids. coupon, coupon_layout and
     * coupon_prefix sit in that order because a prefix sorts before its longer forms.
     */
    public static final int ksad_reward_jinniu_btn_buy = 0x7f080551;

    public static final int ksad_reward_jinniu_card = 0x7f080552;

    public static final int ksad_reward_jinniu_coupon = 0x7f080553;

    public static final int ksad_reward_jinniu_coupon_layout = 0x7f080554;

    public static final int ksad_reward_jinniu_coupon_prefix = 0x7f080555;

    public static final int ksad_reward_jinniu_desc = 0x7f080556;

    public static final int ksad_reward_jinniu_dialog_btn_close = 0x7f080557;

    public static final int ksad_reward_jinniu_dialog_btn_continue = 0x7f080558;

    public static final int ksad_reward_jinniu_dialog_btn_deny = 0x7f080559;

    public static final int ksad_reward_jinniu_dialog_desc = 0x7f08055a;

    public static final int ksad_reward_jinniu_dialog_detail = 0x7f08055b;

    public static final int ksad_reward_jinniu_dialog_icon = 0x7f08055c;

    public static final int ksad_reward_jinniu_dialog_play_time_tips = 0x7f08055d;

    public static final int ksad_reward_jinniu_dialog_title = 0x7f08055e;

    public static final int ksad_reward_jinniu_end_btn_buy = 0x7f08055f;

    public static final int ksad_reward_jinniu_end_btn_vide_detail = 0x7f080560;

    public static final int ksad_reward_jinniu_end_card = 0x7f080561;

    public static final int ksad_reward_jinniu_end_card_root = 0x7f080562;

    public static final int ksad_reward_jinniu_end_desc = 0x7f080563;

    public static final int ksad_reward_jinniu_end_icon = 0x7f080564;

    public static final int ksad_reward_jinniu_end_price = 0x7f080565;

    public static final int ksad_reward_jinniu_end_title = 0x7f080566;

    public static final int ksad_reward_jinniu_icon = 0x7f080567;

    public static final int ksad_reward_jinniu_light_sweep = 0x7f080568;

    public static final int ksad_reward_jinniu_price = 0x7f080569;

    public static final int ksad_reward_jinniu_price_layout = 0x7f08056a;

    public static final int ksad_reward_jinniu_right_label = 0x7f08056b;

    public static final int ksad_reward_jinniu_root = 0x7f08056c;

    public static final int ksad_reward_jinniu_text_area = 0x7f08056d;

    public static final int ksad_reward_jinniu_title = 0x7f08056e;

    /**
     * The five reward_land_page_open_ ids, 0x056f to 0x0573, sort by their last word: colon, desc,
     * minute, second, tip.
     */
    public static final int ksad_reward_land_page_open_colon = 0x7f08056f;

    public static final int ksad_reward_land_page_open_desc = 0x7f080570;

    public static final int ksad_reward_land_page_open_minute = 0x7f080571;

    public static final int ksad_reward_land_page_open_second = 0x7f080572;

    public static final int ksad_reward_land_page_open_tip = 0x7f080573;

    public static final int ksad_reward_mini_card_close = 0x7f080574;

    /**
     * The reward_order_ names are the last four ids, 0x0575 to 0x0578. They follow
     * reward_mini_card_close at 0x0574 because "o" sorts after "m".
     */
    public static final int ksad_reward_order_btn_buy = 0x7f080575;

    public static final int ksad_reward_order_card = 0x7f080576;

    public static final int ksad_reward_order_coupon = 0x7f080577;

    /**
     * Last entry. 0x7f080578 is 2131232120 in decimal. The span 0x0578 − 0x0420 = 0x0158 = 344,
     * plus one gives 345, matching the number of fields declared, so no index in the range is
     * skipped or used twice.
     */
    public static final int ksad_reward_order_coupon_list = 0x7f080578;
}
