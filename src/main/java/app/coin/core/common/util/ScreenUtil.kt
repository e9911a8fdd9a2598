package app.coin.core.common.util

/** The callers of ScreenUtil use the same helper. */
typealias ScreenUtil = DensityUtil
