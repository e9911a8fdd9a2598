package dl

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.AnalyticsTracker

/**
 * The auto-track hook the screens call on every click, touch and web page event: clicks and pages
 * go to the analytics events, each click with the point where the last touch went down.
 */
object ClickTracker {
    private var downX = -1f
    private var downY = -1f

    @JvmStatic
    fun trackClick(view: View?) {
        view ?: return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        AnalyticsTracker.record("view_click", mapOf("view" to (id ?: view.javaClass.simpleName), "x" to downX, "y" to downY))
    }

    @JvmStatic
    fun trackTouch(event: MotionEvent?) {
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.rawX
            downY = event.rawY
        }
    }

    @JvmStatic
    fun onPageStarted(client: WebViewClient?, view: WebView?, url: String?, favicon: Bitmap?) {
        AnalyticsTracker.record("web_page_start", mapOf("url" to url))
    }

    @JvmStatic
    fun onPageFinished(client: WebViewClient?, view: WebView?, url: String?) {
        AnalyticsTracker.record("web_page_finish", mapOf("url" to url))
    }
}
