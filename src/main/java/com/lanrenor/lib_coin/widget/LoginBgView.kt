package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Backdrop behind the splash money tip; its look comes from the layout's background. */
class LoginBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
