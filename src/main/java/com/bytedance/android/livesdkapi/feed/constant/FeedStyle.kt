/*
 * Declares five feed style constants, whose ordinals follow declaration order.
 */
package com.bytedance.android.livesdkapi.feed.constant

enum class FeedStyle {
    DOUBLE_LIST_D,
    DOUBLE_LIST_X,
    SIMPLE_LIST,
    SINGLE_LIST_X,
    SINGLE_LIST_H
}
