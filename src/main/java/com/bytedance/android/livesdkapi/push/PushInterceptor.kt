/*
 * Declares a check that says whether to intercept, with an optional reason.
 */
package com.bytedance.android.livesdkapi.push

interface PushInterceptor {
    data class InterceptResult(
        val intercept: Boolean,
        val interceptReason: String = "")

    fun intercept(): InterceptResult
}
