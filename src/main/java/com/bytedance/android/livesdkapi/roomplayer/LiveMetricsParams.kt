/*
 * Holds an immutable pair of entry source and entry method, as LiveMetricsBuilder.build produces.
 */
package com.bytedance.android.livesdkapi.roomplayer

class LiveMetricsParams(val enterFromMerge: EnterFromMerge, val enterMethod: EnterMethod)
