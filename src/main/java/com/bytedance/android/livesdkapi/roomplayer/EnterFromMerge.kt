/*
 * Lists entry sources, and lowerName gives each one as lowercase text.
 */
package com.bytedance.android.livesdkapi.roomplayer

import java.util.Locale

enum class EnterFromMerge {
    HOMEPAGE_HOT,
    HOMEPAGE_HOT_TASK,
    LIVE_CHANNEL;

    fun lowerName(): String {
        // For example, HOMEPAGE_HOT_TASK becomes homepage_hot_task, and the fixed locale keeps
        // this the same on every device.
        return name.lowercase(Locale.ENGLISH)
    }
}
