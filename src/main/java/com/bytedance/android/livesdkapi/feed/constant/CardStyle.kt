/*
 * Declares four card style constants, whose ordinals follow declaration order.
 */
package com.bytedance.android.livesdkapi.feed.constant

enum class CardStyle {
    SMALL_CARD_D,
    SMALL_CARD_X,
    PREVIEW_CARD_H,
    PREVIEW_CARD_X,
}
