/*
 * Immutable pair of entry strings, with data class equality and copy.
 */
package com.bytedance.android.livesdkapi.feed

data class EnterParams(
        val enterFromMerge: String,
        val enterMethod: String
)
