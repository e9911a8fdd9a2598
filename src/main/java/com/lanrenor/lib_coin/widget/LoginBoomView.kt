package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The red-packet burst behind the force-login button; its look comes from the layout's background. */
class LoginBoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
