/*
 * Lists coin task states, each with a fixed lowercase logName string.
 */
package com.bytedance.android.livesdkapi.coin

enum class CoinTaskStatus(val logName: String) {
  UNKNOWN("unknown"),
  WATCH_FIRST("duration_chest_first"),
  WATCH_DAILY("duration_chest_everyday"),
  GIFT_FIRST("send_gift_first"),
  GIFT_DAILY("send_gift_everyday"),
}
