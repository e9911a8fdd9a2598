/*
 * Lists integer identifiers for raw resources as compile-time constants that callers pass to
 * resource lookups. Like the other R classes, it has no state and no methods.
 */
package com.bf.bdfeeds;

public final class R$raw {
    /**
     * The numbering starts at 0x7f110003 rather than at the bottom of the range, and from there
     * each entry is one higher than the one before.
     */
    public static final int ksad_coupon_status_2_anim = 0x7f110003;
    public static final int ksad_coupon_status_5_anim = 0x7f110004;
    public static final int ksad_detail_center_like_anim_new_ui = 0x7f110005;
    public static final int ksad_detail_comment_like_anim_2 = 0x7f110006;
    public static final int ksad_detail_comment_unlike_anim_2 = 0x7f110007;
    public static final int ksad_detail_guider_slide_left = 0x7f110008;
    public static final int ksad_detail_guider_slide_up_new = 0x7f110009;
    public static final int ksad_detail_loading_amin_bottom = 0x7f11000a;
    public static final int ksad_detail_loading_amin_new = 0x7f11000b;
    public static final int ksad_detail_right_button_like_anim_2 = 0x7f11000c;
    public static final int ksad_detail_right_button_unlike_anim_2 = 0x7f11000d;
    public static final int ksad_page_loading_light_anim = 0x7f11000e;
    /**
     * These two entries take adjacent ids, 0x7f11000f and 0x7f110010.
     */
    public static final int kwaiplayer_fragment_shader = 0x7f11000f;
    public static final int kwaiplayer_vertex_shader = 0x7f110010;
}
