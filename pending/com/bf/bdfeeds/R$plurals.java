/*
 * Holds a single plurals resource identifier as a compile-time integer constant.
 */
package com.bf.bdfeeds;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f100000;
}
