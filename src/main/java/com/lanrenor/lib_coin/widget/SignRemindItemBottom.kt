package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet

/** A bottom-row milestone cell of the sign calendar (sign_07..sign_10). */
class SignRemindItemBottom(context: Context, attributeSet: AttributeSet?) : AbsSignRemindItemBottom(context, attributeSet)
