/*
 * Maps each view id name used by this package to a fixed int resource ID, one public static final
 * int per name, with no methods and no state beyond these constants. Layout XML declares the
 * names, the build assigns the numbers, and code passes a constant to findViewById or a similar
 * lookup to reach the view inflated from that layout. The 363 values run without gaps from
 * 0x7f0802b5 to 0x7f08041f. They fall into groups by name prefix: iv_, one standalone name,
 * kasd_comment_bottom_ad_, keyboard_view and ksad_. Nothing here computes anything at run time, so
 * correctness depends only on these numbers matching the packaged resource table.
 */
package com.lanrenor.lib_coin;

/**
 * Each constant is an Android resource ID in the 0xPPTTEEEE layout: a package byte, a type byte
 * and a 16-bit entry index. For 0x7f0802b5 that is package 0x7f, type 0x08 and entry 0x02b5. Every
 * value shown shares the 0x7f08 prefix, so they differ only in the entry index. These are
 * compile-time constant ints, so Java inlines them into any class that reads them. Editing a value
 * here changes nothing in already compiled callers until they are rebuilt. Layouts and the
 * resource table carry the same numbers, so a value that no longer matches makes findViewById
 * return null or the wrong view.
 */
public final class R$id {
    /**
     * Entries run in name order, and the entry index rises by one per name, as with iv_coin4
     * 0x02b5, iv_coin5 0x02b6 and iv_coin6 0x02b7.
     */
    public static final int iv_coin4 = 0x7f0802b5;

    /**
     * Sorting compares characters, not numeric values, so a name such as iv_coin10 would sort
     * ahead of iv_coin4, because '1' is below '4'. The digits in iv_coin4 to iv_coin6 only happen
     * to rise with the index.
     */
    public static final int iv_coin5 = 0x7f0802b6;

    public static final int iv_coin6 = 0x7f0802b7;

    /**
     * Taken together, iv_coin4 at 0x02b5 through iv_weather at 0x02da make up 0x02da - 0x02b5 + 1
     * = 38 names, the first and smallest-valued group in the class.
     */
    public static final int iv_detail_back = 0x7f0802b8;

    public static final int iv_empty = 0x7f0802b9;

    public static final int iv_error = 0x7f0802ba;

    public static final int iv_finger = 0x7f0802bb;

    /**
     * A name that is a prefix of a longer name sorts first, so iv_finger at 0x02bb precedes
     * iv_finger2 at 0x02bc. The same rule puts iv_tips at 0x02d1 ahead of iv_tips2 at 0x02d2.
     */
    public static final int iv_finger2 = 0x7f0802bc;

    public static final int iv_follow_up_bg = 0x7f0802bd;

    public static final int iv_gift = 0x7f0802be;

    public static final int iv_guide = 0x7f0802bf;

    public static final int iv_hand = 0x7f0802c0;

    public static final int iv_head = 0x7f0802c1;

    /**
     * Each field is a plain int, not a distinct type, so a constant from another R class, such as
     * a layout or drawable ID, still compiles where one of these is expected. At run time only the
     * number tells them apart, and the type byte 0x08 shared by every value here is what separates
     * these entries from other resource kinds in the same package.
     */
    public static final int iv_icon = 0x7f0802c2;

    public static final int iv_img = 0x7f0802c3;

    public static final int iv_listitem_express = 0x7f0802c4;

    public static final int iv_logo = 0x7f0802c5;

    public static final int iv_max_money = 0x7f0802c6;

    public static final int iv_mob_adIcon_2x = 0x7f0802c7;

    public static final int iv_native_close = 0x7f0802c8;

    /**
     * iv_native_close sits at 0x02c8 before iv_nav at 0x02c9 because the third letters compare 't'
     * against 'v'. Length plays no part once two names differ at some character.
     */
    public static final int iv_nav = 0x7f0802c9;

    public static final int iv_no_surplus_num = 0x7f0802ca;

    public static final int iv_open = 0x7f0802cb;

    public static final int iv_privacy_back = 0x7f0802cc;

    public static final int iv_return_top = 0x7f0802cd;

    public static final int iv_sample = 0x7f0802ce;

    public static final int iv_save = 0x7f0802cf;

    public static final int iv_sign_icon = 0x7f0802d0;

    public static final int iv_tips = 0x7f0802d1;

    public static final int iv_tips2 = 0x7f0802d2;

    public static final int iv_title_icon = 0x7f0802d3;

    public static final int iv_title_image = 0x7f0802d4;

    public static final int iv_top = 0x7f0802d5;

    public static final int iv_upload_image = 0x7f0802d6;

    public static final int iv_video_icon = 0x7f0802d7;

    public static final int iv_volume = 0x7f0802d8;

    /**
     * The underscore, 0x5F in ASCII, sorts below every lowercase letter, which start at 0x61. So
     * after the shared "we", iv_we_chat at 0x02d9 comes before iv_weather at 0x02da.
     */
    public static final int iv_we_chat = 0x7f0802d9;

    /**
     * iv_weather closes the iv_ group. Any added iv_ name that sorts after it would take 0x02db
     * and push jinbijiangli and every later name up by one, which changes their inlined values in
     * callers only once those callers are rebuilt.
     */
    public static final int iv_weather = 0x7f0802da;

    /**
     * The name order is plain character order, so this name follows the iv_ group directly. It
     * takes the next index after iv_weather, 0x02da to 0x02db.
     */
    public static final int jinbijiangli = 0x7f0802db;

    /**
     * "kasd" sorts before "ksad" because 'a' comes before 's'. So these eight
     * kasd_comment_bottom_ad names sit ahead of the whole ksad_ block and take the lower indices
     * 0x02dc to 0x02e3.
     */
    public static final int kasd_comment_bottom_ad_author_name = 0x7f0802dc;

    /**
     * Within the kasd_comment_bottom_ad_ group, close_btn at 0x02dd precedes close_btn_icon at
     * 0x02de by the prefix rule. link_btn and link_btn_layout follow the same rule at 0x02e2 and
     * 0x02e3.
     */
    public static final int kasd_comment_bottom_ad_close_btn = 0x7f0802dd;

    public static final int kasd_comment_bottom_ad_close_btn_icon = 0x7f0802de;

    public static final int kasd_comment_bottom_ad_content = 0x7f0802df;

    public static final int kasd_comment_bottom_ad_divider = 0x7f0802e0;

    public static final int kasd_comment_bottom_ad_layout = 0x7f0802e1;

    public static final int kasd_comment_bottom_ad_link_btn = 0x7f0802e2;

    public static final int kasd_comment_bottom_ad_link_btn_layout = 0x7f0802e3;

    /**
     * keyboard_view sits alone at 0x02e4 between the kasd_ and ksad_ groups, because its second
     * letter 'e' sorts between the 'a' of kasd_ and the 's' of ksad_.
     */
    public static final int keyboard_view = 0x7f0802e4;

    /**
     * The ksad_ block starts at 0x02e5 and runs to 0x041f at the end of the class. That is 0x041f
     * - 0x02e5 + 1 = 0x13b, or 315 consecutive indices. Adding a name inside the block moves every
     * later index by one.
     */
    public static final int ksad_actionbar_author_container = 0x7f0802e5;

    /**
     * Adding the group sizes gives 38 iv_ names, plus jinbijiangli, plus 8 kasd_ names, plus
     * keyboard_view, plus 315 ksad_ names, which makes 363 fields. That equals 0x041f - 0x02b5 +
     * 1, so no entry index in the range is left unused.
     */
    public static final int ksad_actionbar_author_icon = 0x7f0802e6;

    public static final int ksad_actionbar_author_name = 0x7f0802e7;

    public static final int ksad_actionbar_black_style_h5 = 0x7f0802e8;

    public static final int ksad_actionbar_container = 0x7f0802e9;

    public static final int ksad_actionbar_landscape_vertical = 0x7f0802ea;

    public static final int ksad_actionbar_logo = 0x7f0802eb;

    public static final int ksad_actionbar_portrait_horizontal = 0x7f0802ec;

    public static final int ksad_actionbar_view = 0x7f0802ed;

    public static final int ksad_actionbar_web_card = 0x7f0802ee;

    /**
     * The ksad_actionbar_ entries end at 0x02ee and ksad_activity_ begins at 0x02ef. Both share
     * "acti", and then 'o' sorts before 'v'.
     */
    public static final int ksad_activity_apk_info_area = 0x7f0802ef;

    public static final int ksad_activity_apk_info_area_native = 0x7f0802f0;

    public static final int ksad_activity_apk_info_webview = 0x7f0802f1;

    public static final int ksad_activity_apk_info_webview_container = 0x7f0802f2;

    /**
     * ksad_ad_ follows the ksad_act... names because, after the shared 'a', 'c' sorts before 'd'.
     * It then runs from 0x02f3 up to ksad_ad_title at 0x0312.
     */
    public static final int ksad_ad_author_icon = 0x7f0802f3;

    public static final int ksad_ad_author_name = 0x7f0802f4;

    public static final int ksad_ad_convert_btn = 0x7f0802f5;

    public static final int ksad_ad_convert_container = 0x7f0802f6;

    public static final int ksad_ad_convert_icon = 0x7f0802f7;

    public static final int ksad_ad_convert_text = 0x7f0802f8;

    public static final int ksad_ad_cover = 0x7f0802f9;

    public static final int ksad_ad_cover_bg = 0x7f0802fa;

    public static final int ksad_ad_cover_container = 0x7f0802fb;

    public static final int ksad_ad_cover_img = 0x7f0802fc;

    public static final int ksad_ad_desc = 0x7f0802fd;

    public static final int ksad_ad_desc_layout = 0x7f0802fe;

    public static final int ksad_ad_dislike = 0x7f0802ff;

    /**
     * The step from 0x7f0802ff to 0x7f080300 is an ordinary increment of the 16-bit entry index.
     * The carry into the third byte stays inside that index and leaves the package and type bytes
     * untouched.
     */
    public static final int ksad_ad_dislike_logo = 0x7f080300;

    public static final int ksad_ad_download_container = 0x7f080301;

    public static final int ksad_ad_h5_container = 0x7f080302;

    public static final int ksad_ad_image = 0x7f080303;

    public static final int ksad_ad_image_left = 0x7f080304;

    public static final int ksad_ad_image_mid = 0x7f080305;

    public static final int ksad_ad_image_right = 0x7f080306;

    public static final int ksad_ad_info = 0x7f080307;

    public static final int ksad_ad_interstitial_logo = 0x7f080308;

    public static final int ksad_ad_label_play_bar = 0x7f080309;

    public static final int ksad_ad_land_page_native = 0x7f08030a;

    public static final int ksad_ad_light_convert_btn = 0x7f08030b;

    public static final int ksad_ad_logo = 0x7f08030c;

    public static final int ksad_ad_normal_container = 0x7f08030d;

    public static final int ksad_ad_normal_convert_btn = 0x7f08030e;

    public static final int ksad_ad_normal_des = 0x7f08030f;

    public static final int ksad_ad_normal_logo = 0x7f080310;

    public static final int ksad_ad_normal_title = 0x7f080311;

    public static final int ksad_ad_title = 0x7f080312;

    public static final int ksad_app_ad_desc = 0x7f080313;

    public static final int ksad_app_container = 0x7f080314;

    public static final int ksad_app_desc = 0x7f080315;

    public static final int ksad_app_download = 0x7f080316;

    public static final int ksad_app_download_btn = 0x7f080317;

    public static final int ksad_app_download_btn_cover = 0x7f080318;

    public static final int ksad_app_download_btn_text = 0x7f080319;

    public static final int ksad_app_download_count = 0x7f08031a;

    public static final int ksad_app_icon = 0x7f08031b;

    public static final int ksad_app_introduce = 0x7f08031c;

    public static final int ksad_app_name = 0x7f08031d;

    public static final int ksad_app_score = 0x7f08031e;

    public static final int ksad_app_title = 0x7f08031f;

    public static final int ksad_author_animator = 0x7f080320;

    public static final int ksad_author_animator2 = 0x7f080321;

    public static final int ksad_author_arrow_down = 0x7f080322;

    public static final int ksad_author_btn_follow = 0x7f080323;

    public static final int ksad_author_button_container = 0x7f080324;

    public static final int ksad_author_guide_icon = 0x7f080325;

    /**
     * ksad_author_icon at 0x0326 is followed by _container, _frame and _outer at 0x0327 to 0x0329.
     * These three extend it as a prefix and are ordered among themselves by their next letters: c,
     * f, o.
     */
    public static final int ksad_author_icon = 0x7f080326;

    public static final int ksad_author_icon_container = 0x7f080327;

    public static final int ksad_author_icon_frame = 0x7f080328;

    public static final int ksad_author_icon_outer = 0x7f080329;

    public static final int ksad_auto_close_btn = 0x7f08032a;

    public static final int ksad_auto_close_text = 0x7f08032b;

    public static final int ksad_back_btn = 0x7f08032c;

    public static final int ksad_back_icon = 0x7f08032d;

    public static final int ksad_blur_end_cover = 0x7f08032e;

    public static final int ksad_blur_video_cover = 0x7f08032f;

    public static final int ksad_bottom_adtag = 0x7f080330;

    public static final int ksad_bottom_author_name = 0x7f080331;

    public static final int ksad_bottom_author_name_container = 0x7f080332;

    public static final int ksad_bottom_bar_container = 0x7f080333;

    public static final int ksad_bottom_container = 0x7f080334;

    public static final int ksad_bottom_content_container = 0x7f080335;

    public static final int ksad_bottom_content_describe = 0x7f080336;

    public static final int ksad_bottom_loading_animation_view = 0x7f080337;

    public static final int ksad_bottom_marquee_tip = 0x7f080338;

    public static final int ksad_bottom_play_times = 0x7f080339;

    public static final int ksad_bottom_shadow = 0x7f08033a;

    /**
     * The ksad_card_ names fill 0x033b to 0x0348, which is fourteen entries. By the prefix rule,
     * ksad_card_app_score at 0x0343 precedes ksad_card_app_score_container at 0x0344.
     */
    public static final int ksad_card_ad_desc = 0x7f08033b;

    public static final int ksad_card_app_close = 0x7f08033c;

    public static final int ksad_card_app_container = 0x7f08033d;

    public static final int ksad_card_app_desc = 0x7f08033e;

    public static final int ksad_card_app_download_btn = 0x7f08033f;

    public static final int ksad_card_app_download_count = 0x7f080340;

    public static final int ksad_card_app_icon = 0x7f080341;

    public static final int ksad_card_app_name = 0x7f080342;

    public static final int ksad_card_app_score = 0x7f080343;

    public static final int ksad_card_app_score_container = 0x7f080344;

    public static final int ksad_card_close = 0x7f080345;

    public static final int ksad_card_h5_container = 0x7f080346;

    public static final int ksad_card_h5_open_btn = 0x7f080347;

    public static final int ksad_card_logo = 0x7f080348;

    public static final int ksad_center_loading_anim = 0x7f080349;

    public static final int ksad_center_loading_animation_view = 0x7f08034a;

    /**
     * The four ksad_channel_detail_ names take 0x034b to 0x034e in the order back, divider,
     * recycler_view, title.
     */
    public static final int ksad_channel_detail_back = 0x7f08034b;

    public static final int ksad_channel_detail_divider = 0x7f08034c;

    public static final int ksad_channel_detail_recycler_view = 0x7f08034d;

    public static final int ksad_channel_detail_title = 0x7f08034e;

    public static final int ksad_click_mask = 0x7f08034f;

    public static final int ksad_close_btn = 0x7f080350;

    public static final int ksad_comment_list_footer_tip = 0x7f080351;

    public static final int ksad_comment_list_header_ad_item = 0x7f080352;

    public static final int ksad_comment_page_loading = 0x7f080353;

    public static final int ksad_compliance_view = 0x7f080354;

    public static final int ksad_container = 0x7f080355;

    public static final int ksad_content_alliance_bottom_panel_layout = 0x7f080356;

    public static final int ksad_content_alliance_trend_title = 0x7f080357;

    public static final int ksad_content_alliance_trend_type = 0x7f080358;

    public static final int ksad_content_alliance_tube_episode_name = 0x7f080359;

    public static final int ksad_content_container = 0x7f08035a;

    public static final int ksad_content_draw_ad_forcelook_title_info = 0x7f08035b;

    public static final int ksad_content_draw_forcelook_count_down = 0x7f08035c;

    public static final int ksad_content_ec_bottom_red_icon = 0x7f08035d;

    public static final int ksad_content_ec_bottom_text = 0x7f08035e;

    public static final int ksad_content_ec_container = 0x7f08035f;

    public static final int ksad_content_home_author_id = 0x7f080360;

    public static final int ksad_content_more_report_dislike_content_item = 0x7f080361;

    public static final int ksad_continue_btn = 0x7f080362;

    public static final int ksad_coupon_dialog_bg = 0x7f080363;

    public static final int ksad_coupon_dialog_btn_action = 0x7f080364;

    public static final int ksad_coupon_dialog_card = 0x7f080365;

    public static final int ksad_coupon_dialog_content = 0x7f080366;

    public static final int ksad_coupon_dialog_desc = 0x7f080367;

    public static final int ksad_coupon_dialog_title = 0x7f080368;

    /**
     * ksad_coupon_entry at 0x0369 heads ten names through 0x0372. The bare name comes first,
     * because every other name in the run extends it with an underscore and more letters.
     */
    public static final int ksad_coupon_entry = 0x7f080369;

    public static final int ksad_coupon_entry_amount_layout = 0x7f08036a;

    public static final int ksad_coupon_entry_close_btn = 0x7f08036b;

    public static final int ksad_coupon_entry_container = 0x7f08036c;

    public static final int ksad_coupon_entry_coupon_play_limit = 0x7f08036d;

    public static final int ksad_coupon_entry_current_play_count = 0x7f08036e;

    public static final int ksad_coupon_entry_current_total_amount = 0x7f08036f;

    public static final int ksad_coupon_entry_image = 0x7f080370;

    public static final int ksad_coupon_entry_image_lottie = 0x7f080371;

    public static final int ksad_coupon_entry_play_count_layout = 0x7f080372;

    public static final int ksad_cover_container = 0x7f080373;

    public static final int ksad_data_flow_container = 0x7f080374;

    public static final int ksad_data_flow_play_btn = 0x7f080375;

    public static final int ksad_data_flow_play_tip = 0x7f080376;

    public static final int ksad_detail_call_btn = 0x7f080377;

    public static final int ksad_detail_close_btn = 0x7f080378;

    public static final int ksad_detail_reward_icon = 0x7f080379;

    public static final int ksad_detail_reward_icon_new = 0x7f08037a;

    public static final int ksad_detail_reward_tip_new = 0x7f08037b;

    /**
     * The ksad_dialog_ names run from 0x037c to 0x0386. The dialog_panel_ entries sit between
     * dialog_negative_button and dialog_positive_button because "pa" sorts before "po".
     */
    public static final int ksad_dialog_close = 0x7f08037c;

    public static final int ksad_dialog_container = 0x7f08037d;

    public static final int ksad_dialog_negative_button = 0x7f08037e;

    public static final int ksad_dialog_panel_content = 0x7f08037f;

    public static final int ksad_dialog_panel_content_layout = 0x7f080380;

    public static final int ksad_dialog_panel_negative_button = 0x7f080381;

    public static final int ksad_dialog_panel_positive_button = 0x7f080382;

    public static final int ksad_dialog_panel_title = 0x7f080383;

    public static final int ksad_dialog_panel_top_image = 0x7f080384;

    public static final int ksad_dialog_positive_button = 0x7f080385;

    public static final int ksad_dialog_title = 0x7f080386;

    public static final int ksad_download_bar = 0x7f080387;

    public static final int ksad_download_bar_cover = 0x7f080388;

    public static final int ksad_download_container = 0x7f080389;

    public static final int ksad_download_control_bg_image = 0x7f08038a;

    public static final int ksad_download_control_btn = 0x7f08038b;

    public static final int ksad_download_control_view = 0x7f08038c;

    public static final int ksad_download_icon = 0x7f08038d;

    public static final int ksad_download_install = 0x7f08038e;

    public static final int ksad_download_name = 0x7f08038f;

    public static final int ksad_download_percent_num = 0x7f080390;

    public static final int ksad_download_progress = 0x7f080391;

    public static final int ksad_download_progress_cover = 0x7f080392;

    public static final int ksad_download_size = 0x7f080393;

    public static final int ksad_download_status = 0x7f080394;

    /**
     * The capital V in webView is part of the field name, so lookups must use this exact case. As
     * with other mixed-case names here, it sorts among the lowercase names by character code, and
     * uppercase letters fall below lowercase ones.
     */
    public static final int ksad_download_tips_web_card_webView = 0x7f080395;

    public static final int ksad_download_title_view = 0x7f080396;

    public static final int ksad_draw_h5_logo = 0x7f080397;

    public static final int ksad_draw_tailframe_logo = 0x7f080398;

    /**
     * The field name is the link to the layout id, so references must use ksad_empty_contaienr
     * exactly as spelled here.
     */
    public static final int ksad_empty_contaienr = 0x7f080399;

    /**
     * ksad_empty_contaienr takes 0x0399, between ksad_draw_tailframe_logo at 0x0398 and this name
     * at 0x039a. Its place comes from the letters as spelled: "emp" sorts after "dra" and before
     * "end".
     */
    public static final int ksad_end_close_btn = 0x7f08039a;

    public static final int ksad_end_left_call_btn = 0x7f08039b;

    public static final int ksad_end_reward_icon = 0x7f08039c;

    public static final int ksad_end_reward_icon_layout = 0x7f08039d;

    public static final int ksad_end_reward_icon_new_left = 0x7f08039e;

    public static final int ksad_end_reward_icon_new_right = 0x7f08039f;

    public static final int ksad_end_right_call_btn = 0x7f0803a0;

    /**
     * The digit '2' (0x32) sorts below '_' (0x5F), so the ksad_entry2_ names at 0x03a1 and 0x03a2
     * precede ksad_entry_viewpager at 0x03a3. In turn, ksad_entry_viewpager precedes the
     * ksad_entryitem names because '_' is below 'i'.
     */
    public static final int ksad_entry2_photoleft = 0x7f0803a1;

    public static final int ksad_entry2_photoright = 0x7f0803a2;

    public static final int ksad_entry_viewpager = 0x7f0803a3;

    /**
     * The ksad_entryitem4_ names take 0x03a4 to 0x03aa, seven entries, and ksad_entryitem5_ takes
     * 0x03ab to 0x03ae. Both runs sit ahead of ksad_entryitem_ at 0x03af, because the digits '4'
     * and '5' sort below the underscore.
     */
    public static final int ksad_entryitem4_background = 0x7f0803a4;

    public static final int ksad_entryitem4_container = 0x7f0803a5;

    public static final int ksad_entryitem4_duration = 0x7f0803a6;

    public static final int ksad_entryitem4_loading_anim = 0x7f0803a7;

    public static final int ksad_entryitem4_playbtn = 0x7f0803a8;

    public static final int ksad_entryitem4_thumb = 0x7f0803a9;

    public static final int ksad_entryitem4_title = 0x7f0803aa;

    public static final int ksad_entryitem5_container = 0x7f0803ab;

    public static final int ksad_entryitem5_like_count = 0x7f0803ac;

    public static final int ksad_entryitem5_thumb = 0x7f0803ad;

    public static final int ksad_entryitem5_title = 0x7f0803ae;

    public static final int ksad_entryitem_ad_app_icon = 0x7f0803af;

    public static final int ksad_entryitem_ad_bottom_viewstub = 0x7f0803b0;

    public static final int ksad_entryitem_ad_btn = 0x7f0803b1;

    public static final int ksad_entryitem_ad_btn_container = 0x7f0803b2;

    public static final int ksad_entryitem_ad_layout = 0x7f0803b3;

    public static final int ksad_entryitem_ad_mark = 0x7f0803b4;

    public static final int ksad_entryitem_ad_text = 0x7f0803b5;

    public static final int ksad_entryitem_background = 0x7f0803b6;

    public static final int ksad_entryitem_lickcount = 0x7f0803b7;

    public static final int ksad_entryitem_loading_anim = 0x7f0803b8;

    public static final int ksad_entryitem_lookmore = 0x7f0803b9;

    public static final int ksad_entryitem_photocover = 0x7f0803ba;

    public static final int ksad_entryitem_playbtn = 0x7f0803bb;

    public static final int ksad_entryitem_title = 0x7f0803bc;

    public static final int ksad_episode_choose_recycler_view = 0x7f0803bd;

    public static final int ksad_error_container = 0x7f0803be;

    public static final int ksad_error_img = 0x7f0803bf;

    public static final int ksad_error_retry_btn = 0x7f0803c0;

    public static final int ksad_error_sub_title = 0x7f0803c1;

    public static final int ksad_error_tip = 0x7f0803c2;

    public static final int ksad_error_title = 0x7f0803c3;

    public static final int ksad_exit_intercept_content_layout = 0x7f0803c4;

    public static final int ksad_exit_intercept_dialog_layout = 0x7f0803c5;

    public static final int ksad_fans_count = 0x7f0803c6;

    public static final int ksad_feed_ad_label = 0x7f0803c7;

    public static final int ksad_feed_item_author_icon = 0x7f0803c8;

    public static final int ksad_feed_item_author_like_count = 0x7f0803c9;

    public static final int ksad_feed_item_author_name = 0x7f0803ca;

    public static final int ksad_feed_item_blur_bg = 0x7f0803cb;

    public static final int ksad_feed_item_close = 0x7f0803cc;

    public static final int ksad_feed_item_cover = 0x7f0803cd;

    public static final int ksad_feed_item_photo_desc = 0x7f0803ce;

    public static final int ksad_feed_item_root = 0x7f0803cf;

    public static final int ksad_feed_logo = 0x7f0803d0;

    public static final int ksad_feed_video_container = 0x7f0803d1;

    /**
     * ksad_feed_video_container at 0x03d1 comes before this name at 0x03d2 because, after "feed",
     * '_' is lower than 'b'.
     */
    public static final int ksad_feedback_content_edit = 0x7f0803d2;

    public static final int ksad_feedback_content_edit_counter = 0x7f0803d3;

    public static final int ksad_feedback_content_label = 0x7f0803d4;

    public static final int ksad_feedback_phone_num_edit = 0x7f0803d5;

    public static final int ksad_feedback_phone_num_label = 0x7f0803d6;

    public static final int ksad_feedback_submit_btn = 0x7f0803d7;

    public static final int ksad_feedback_titlebar_line = 0x7f0803d8;

    /**
     * As with the other names, code must refer to the ksad_feekback_ fields exactly as spelled for
     * the lookup to resolve.
     */
    public static final int ksad_feekback_center_loading_anim = 0x7f0803d9;

    /**
     * The two ksad_feekback_ names take 0x03d9 and 0x03da, after the ksad_feedback_ run that ends
     * at 0x03d8. At the fourth letter of that word, 'k' sorts after 'd'.
     */
    public static final int ksad_feekback_loading_container = 0x7f0803da;

    public static final int ksad_foreground_cover = 0x7f0803db;

    public static final int ksad_fragment_container = 0x7f0803dc;

    public static final int ksad_glide_custom_view_target_tag = 0x7f0803dd;

    public static final int ksad_guider_left_anim = 0x7f0803de;

    public static final int ksad_guider_left_title = 0x7f0803df;

    public static final int ksad_guider_up_anim = 0x7f0803e0;

    public static final int ksad_guider_up_title = 0x7f0803e1;

    public static final int ksad_h5_ad_desc = 0x7f0803e2;

    public static final int ksad_h5_container = 0x7f0803e3;

    public static final int ksad_h5_desc = 0x7f0803e4;

    public static final int ksad_h5_open = 0x7f0803e5;

    public static final int ksad_h5_open_btn = 0x7f0803e6;

    public static final int ksad_h5_open_cover = 0x7f0803e7;

    /**
     * The ksad_home_ names run from 0x03e8 to ksad_home_stay_ad_container at 0x0400, which is
     * 0x0400 - 0x03e8 + 1 = 25 entries.
     */
    public static final int ksad_home_banner_ad_content = 0x7f0803e8;

    public static final int ksad_home_banner_ad_img = 0x7f0803e9;

    public static final int ksad_home_banner_ad_layout = 0x7f0803ea;

    public static final int ksad_home_banner_ad_link_btn = 0x7f0803eb;

    public static final int ksad_home_banner_ad_link_btn_layout = 0x7f0803ec;

    public static final int ksad_home_banner_close_btn = 0x7f0803ed;

    public static final int ksad_home_banner_layout = 0x7f0803ee;

    /**
     * ksad_home_banner_layout_vs is a separate ID from ksad_home_banner_layout at 0x03ee. Each
     * resolves only the view declared under its own name, so the two constants are not
     * interchangeable.
     */
    public static final int ksad_home_banner_layout_vs = 0x7f0803ef;

    public static final int ksad_home_bottom_ad_banner_web = 0x7f0803f0;

    public static final int ksad_home_bottom_banner_layout_vs = 0x7f0803f1;

    public static final int ksad_home_content_layout = 0x7f0803f2;

    public static final int ksad_home_interstitial_ad_container = 0x7f0803f3;

    public static final int ksad_home_interstitial_ad_web_view = 0x7f0803f4;

    public static final int ksad_home_interstitial_container = 0x7f0803f5;

    public static final int ksad_home_open_coupon_web_view = 0x7f0803f6;

    public static final int ksad_home_open_coupon_webview_container = 0x7f0803f7;

    public static final int ksad_home_profile_author_icon = 0x7f0803f8;

    public static final int ksad_home_profile_author_name = 0x7f0803f9;

    public static final int ksad_home_profile_author_photo_count = 0x7f0803fa;

    public static final int ksad_home_profile_bottom_layout = 0x7f0803fb;

    public static final int ksad_home_profile_layout = 0x7f0803fc;

    public static final int ksad_home_profile_recycler_view = 0x7f0803fd;

    public static final int ksad_home_profile_title = 0x7f0803fe;

    public static final int ksad_home_root_container = 0x7f0803ff;

    /**
     * The step from 0x03ff to 0x0400 is another carry that stays within the entry index; the
     * 0x7f08 prefix is unchanged.
     */
    public static final int ksad_home_stay_ad_container = 0x7f080400;

    public static final int ksad_horizontal_back_btn = 0x7f080401;

    public static final int ksad_horizontal_detail_bottom_bg = 0x7f080402;

    public static final int ksad_horizontal_detail_top_bg = 0x7f080403;

    public static final int ksad_horizontal_detail_total_bg = 0x7f080404;

    /**
     * Under ksad_horizontal_detail_, which runs from 0x0402 to 0x041f (30 names),
     * video_bottom_controller at 0x0405 precedes its four extensions: _play, _play_time, _progress
     * and _total_time, at 0x0406 to 0x0409.
     */
    public static final int ksad_horizontal_detail_video_bottom_controller = 0x7f080405;

    public static final int ksad_horizontal_detail_video_bottom_controller_play = 0x7f080406;

    public static final int ksad_horizontal_detail_video_bottom_controller_play_time = 0x7f080407;

    public static final int ksad_horizontal_detail_video_bottom_controller_progress = 0x7f080408;

    public static final int ksad_horizontal_detail_video_bottom_controller_total_time = 0x7f080409;

    /**
     * video_bottom_progress comes only after all the video_bottom_controller names, at 0x040a,
     * because "controller" sorts before "progress" at the first letter.
     */
    public static final int ksad_horizontal_detail_video_bottom_progress = 0x7f08040a;

    public static final int ksad_horizontal_detail_video_error_btn = 0x7f08040b;

    public static final int ksad_horizontal_detail_video_error_content = 0x7f08040c;

    public static final int ksad_horizontal_detail_video_error_layout = 0x7f08040d;

    public static final int ksad_horizontal_detail_video_related_bg_img = 0x7f08040e;

    public static final int ksad_horizontal_detail_video_related_header_arrow = 0x7f08040f;

    public static final int ksad_horizontal_detail_video_related_header_date = 0x7f080410;

    public static final int ksad_horizontal_detail_video_related_header_desc = 0x7f080411;

    public static final int ksad_horizontal_detail_video_related_header_desc_layout = 0x7f080412;

    public static final int ksad_horizontal_detail_video_related_header_layout = 0x7f080413;

    public static final int ksad_horizontal_detail_video_related_header_watch_time = 0x7f080414;

    public static final int ksad_horizontal_detail_video_related_item_author = 0x7f080415;

    public static final int ksad_horizontal_detail_video_related_item_cover = 0x7f080416;

    public static final int ksad_horizontal_detail_video_related_item_time = 0x7f080417;

    public static final int ksad_horizontal_detail_video_related_item_title = 0x7f080418;

    public static final int ksad_horizontal_detail_video_related_item_view = 0x7f080419;

    public static final int ksad_horizontal_detail_video_related_item_watch_count = 0x7f08041a;

    public static final int ksad_horizontal_detail_video_related_loading_bg = 0x7f08041b;

    public static final int ksad_horizontal_detail_video_related_page_loading = 0x7f08041c;

    public static final int ksad_horizontal_detail_video_related_recycler_view = 0x7f08041d;

    /**
     * The video_related_ names end here at 0x041e. video_replay_btn sorts after all of them
     * because, after the shared "re", 'p' is above 'l'.
     */
    public static final int ksad_horizontal_detail_video_related_suggest_log_view = 0x7f08041e;

    /**
     * This is the highest index in the class, 0x7f08041f. The next generated name in order would
     * take 0x7f080420.
     */
    public static final int ksad_horizontal_detail_video_replay_btn = 0x7f08041f;

  }
