package com.rallebex.app.crazyvideo.core.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The in-app browser's web view. */
class DWebview(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
