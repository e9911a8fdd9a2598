package app.reward.coin.common.ui

import android.content.Context
import android.text.Html

object ProtocolSpans {
    /** The protocol text, given as HTML (its links stay clickable). */
    fun build(context: Context, html: String): CharSequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
