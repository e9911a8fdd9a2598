package dl

import android.content.Context
import android.webkit.WebView

/** The settings the in-app browser's pages need: scripts and page storage. */
class DWebviewSetting private constructor(private val context: Context) {
    fun apply(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = DWebviewSetting(context)
    }
}
