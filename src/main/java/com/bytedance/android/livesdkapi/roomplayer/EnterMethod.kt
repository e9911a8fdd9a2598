/*
 * Lists entry methods, and lowerName turns LIVE_DOUBLE_WINDOW into live_double_window.
 */
package com.bytedance.android.livesdkapi.roomplayer

import java.util.Locale

enum class EnterMethod {
    LIVE_CELL,
    LIVE_DOUBLE_WINDOW;

    fun lowerName(): String {
        return name.lowercase(Locale.ENGLISH)
    }
}
