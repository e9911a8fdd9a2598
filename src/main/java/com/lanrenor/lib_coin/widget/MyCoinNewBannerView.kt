package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet

/** The earn page's "my coins" card (balance, its cash value, withdraw and history links). */
class MyCoinNewBannerView(context: Context, attrs: AttributeSet?) : AbsMyCoinNewBannerView(context, attrs)
