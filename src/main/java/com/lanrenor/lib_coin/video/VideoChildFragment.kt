/*
 * Base class for video tab pages, built on a given layout.
 */
package com.lanrenor.lib_coin.video

import androidx.annotation.LayoutRes

import com.lanrenor.lib_coin.core.mvp.AbsMvpFragment

open class VideoChildFragment(@LayoutRes contentLayoutId: Int) : AbsMvpFragment(contentLayoutId)
