package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet

/** A top-row day cell of the sign calendar (sign_01..sign_06). */
class SignRemindItem(context: Context, attributeSet: AttributeSet?) : AbsSignRemindItem(context, attributeSet)
