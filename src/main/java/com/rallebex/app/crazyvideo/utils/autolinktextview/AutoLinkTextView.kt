package com.rallebex.app.crazyvideo.utils.autolinktextview

import android.content.Context
import android.util.AttributeSet
import android.text.util.Linkify
import androidx.appcompat.widget.AppCompatTextView

/** A caption whose web links are clickable. */
class AutoLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        autoLinkMask = Linkify.WEB_URLS
    }
}
