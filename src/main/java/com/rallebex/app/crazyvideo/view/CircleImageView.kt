package com.rallebex.app.crazyvideo.view

import android.content.Context
import android.util.AttributeSet

/** The old feed's round avatar. */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    de.hdodenhof.circleimageview.CircleImageView(context, attrs)
