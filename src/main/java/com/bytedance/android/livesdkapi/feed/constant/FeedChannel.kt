/*
 * Pairs each of four feed channels with a string; SHOW carries "fm".
 */
package com.bytedance.android.livesdkapi.feed.constant

enum class FeedChannel(val channelName: String) {
    DEFAULT("default"),
    VOICE("voice"),
    SHOW("fm"),
    CITY("city")
}
