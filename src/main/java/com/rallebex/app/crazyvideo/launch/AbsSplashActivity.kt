package com.rallebex.app.crazyvideo.launch

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity

/** Base of the launch screen: full screen under a transparent status bar. */
abstract class AbsSplashActivity(@LayoutRes layoutId: Int) : AbsMvpActivity(layoutId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expandActivity(EXPAND_STATUS_BAR)
    }
}
