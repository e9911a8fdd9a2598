/*
 * Lists integer identifiers for XML resources as compile-time constants, which callers use to look
 * up resource files by id.
 */
package com.bf.bdfeeds;

public final class R$xml {
    /**
     * The ids here are not contiguous: 0x7f130002 is followed by 0x7f130004 and then by
     * 0x7f130008, so adding one to an id need not give another entry.
     */
    public static final int apkfile = 0x7f130002;
    public static final int bd_file_paths = 0x7f130004;
    public static final int csj_providers_path = 0x7f130008;
    public static final int gdt_file_path = 0x7f13000a;
    public static final int ksad_file_paths = 0x7f13000d;
    public static final int ksad_wallpaper = 0x7f13000e;
    public static final int mb_provider_paths = 0x7f13000f;
    public static final int network_security_config = 0x7f130012;
    public static final int provider_paths = 0x7f130013;
    public static final int sigmob_provider_paths = 0x7f130014;
    public static final int sigmob_providers_path = 0x7f130015;
    public static final int standalone_badge = 0x7f130016;
    public static final int standalone_badge_gravity_bottom_end = 0x7f130017;
    public static final int standalone_badge_gravity_bottom_start = 0x7f130018;
    public static final int standalone_badge_gravity_top_start = 0x7f130019;
    /**
     * The last step skips from 0x7f130019 to 0x7f13001c.
     */
    public static final int wnsl_providers_path = 0x7f13001c;
}
