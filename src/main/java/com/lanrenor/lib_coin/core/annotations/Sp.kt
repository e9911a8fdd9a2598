/*
 * Marks a value as a text size in scale-independent pixels, kept at runtime.
 */
package com.lanrenor.lib_coin.core.annotations

import androidx.annotation.Dimension
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Dimension(unit = Dimension.SP)
@Retention(AnnotationRetention.RUNTIME)
annotation class Sp
