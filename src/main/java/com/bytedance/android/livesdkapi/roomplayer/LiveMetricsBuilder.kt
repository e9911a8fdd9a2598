/*
 * Collects an entry source and an entry method through chained setters, then builds a
 * LiveMetricsParams. Any value left unset stays HOMEPAGE_HOT or LIVE_CELL.
 */
package com.bytedance.android.livesdkapi.roomplayer

class LiveMetricsBuilder {
    private var enterFromMerge = EnterFromMerge.HOMEPAGE_HOT
    private var enterMethod = EnterMethod.LIVE_CELL

    fun enterFromMerge(enterFromMerge: EnterFromMerge):LiveMetricsBuilder {
        this.enterFromMerge = enterFromMerge
        return this
    }

    fun enterMethod(enterMethod: EnterMethod):LiveMetricsBuilder {
        this.enterMethod = enterMethod
        return this
    }

    /**
     * Each call makes a new params object from the current values, so setter calls made later
     * don't change objects already built.
     */
    fun build() = LiveMetricsParams(enterFromMerge = this.enterFromMerge, enterMethod =  this.enterMethod)
}
