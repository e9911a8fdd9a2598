/*
 * Holds integer resource identifiers for mipmap images, in the form of an Android generated R
 * class, for callers to pass to resource lookups. Each constant is a static final int, so javac
 * copies its value into the code that uses it; changing a number here takes effect only once those
 * callers are rebuilt.
 */
package com.bf.bdfeeds;

public final class R$mipmap {
    public static final int ad_btn_back_normal = 0x7f0f0000;
    public static final int ad_btn_orange = 0x7f0f0001;
    public static final int ad_logo = 0x7f0f0002;
    public static final int ad_net_error_icon = 0x7f0f0003;
    public static final int ad_notification_download = 0x7f0f0004;
    /**
     * The six star entries take consecutive ids, from 0x7f0f0005 for ad_star_0 to 0x7f0f000a for
     * ad_star_5.
     */
    public static final int ad_star_0 = 0x7f0f0005;
    public static final int ad_star_1 = 0x7f0f0006;
    public static final int ad_star_2 = 0x7f0f0007;
    public static final int ad_star_3 = 0x7f0f0008;
    public static final int ad_star_4 = 0x7f0f0009;
    public static final int ad_star_5 = 0x7f0f000a;
    public static final int ad_video_app_alipay = 0x7f0f000b;
    public static final int ad_video_app_qq = 0x7f0f000c;
    public static final int ad_video_app_wechat = 0x7f0f000d;
    public static final int ad_video_close = 0x7f0f000e;
    public static final int ad_video_copied = 0x7f0f000f;
    public static final int ad_video_mute_off = 0x7f0f0010;
    public static final int ad_video_mute_on = 0x7f0f0011;
    public static final int ad_video_playable_default = 0x7f0f0012;
    public static final int ad_video_playable_download = 0x7f0f0013;
    public static final int bg_inter1 = 0x7f0f0014;
    /**
     * The numbering jumps here from 0x7f0f0014 to 0x7f0f009b; the ids in between are not declared
     * in this class.
     */
    public static final int uvv_back_btn = 0x7f0f009b;
    public static final int uvv_common_ic_loading_icon = 0x7f0f009c;
    public static final int uvv_itv_player_play = 0x7f0f009d;
    public static final int uvv_on_error = 0x7f0f009e;
    public static final int uvv_player_player_btn = 0x7f0f009f;
    public static final int uvv_player_scale_btn = 0x7f0f00a0;
    public static final int uvv_seek_dot = 0x7f0f00a1;
    public static final int uvv_star_zoom_in = 0x7f0f00a2;
    public static final int uvv_stop_btn = 0x7f0f00a3;
}
