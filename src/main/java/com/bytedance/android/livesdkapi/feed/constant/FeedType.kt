package com.bytedance.android.livesdkapi.feed.constant

/**
 * The feed type
 */
enum class FeedType {
    /**
     * Normal feed
     */
    COMMON_FEED,

    /**
     * Follow feed
     */
    FOLLOW_FEED,

    /**
     * Trending feed
     */
    HOT_FEED
}
