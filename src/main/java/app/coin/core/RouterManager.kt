package app.coin.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lanrenor.lib_coin.account.login.LoginActivity
import com.lanrenor.lib_coin.account.settings.SettingsActivity
import com.rallebex.app.crazyvideo.MainActivity
import com.rallebex.app.crazyvideo.core.components.SchemeFilterActivity
import com.rallebex.lib.app_proxy.app.AppProxy
import dl.ActivityTracker

/**
 * Opens the links the server and the screens hand out: the app's own `coinapp://m.coinapp.example/<path>`
 * routes open their screen, web links open in the in-app browser.
 */
object RouterManager {
    private const val SCHEME = "coinapp"
    private const val HOST = "m.coinapp.example"

    private val routes: Map<String, Class<out Activity>> = mapOf(
        "/account/settings" to SettingsActivity::class.java,
        "/account/login" to LoginActivity::class.java,
        "/main" to MainActivity::class.java
    )

    @JvmStatic
    fun getInstance(): RouterManager = this

    @JvmStatic
    fun get(): RouterManager = this

    private fun routeOf(uri: Uri): Class<out Activity>? =
        if (uri.scheme == SCHEME && uri.host == HOST) routes[uri.path] else null

    private fun isWeb(uri: Uri) = uri.scheme == "http" || uri.scheme == "https"

    /** Opens [url] when it is a known route or a web link; false (nothing opened) otherwise. */
    fun canOpen(url: String): Boolean = open(url)

    /** Opens [url]; false when it is neither a known route nor a web link. */
    fun open(url: String): Boolean {
        val uri = Uri.parse(url)
        val route = routeOf(uri)
        return when {
            route != null -> {
                val context = context()
                val intent = Intent(context, route)
                // The route's query parameters become the screen's extras (main's "page").
                uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                true
            }
            isWeb(uri) -> {
                BrowserRouter.getInstance().open(url)
                true
            }
            else -> false
        }
    }

    /** The top activity when there is one, so the new screen joins its task. */
    private fun context(): Context = ActivityTracker.instance.top() ?: AppProxy.getContext()

    /** The in-app browser pages: the service agreement, the privacy policy, the version notes. */
    class BrowserRouter private constructor() {
        companion object {
            private val router = BrowserRouter()

            @JvmStatic
            fun getInstance(): BrowserRouter = router
        }

        /** The pages are served by the app's backend, next to its API. */
        private fun page(name: String) =
            (System.getProperty(app.sign.remind.model.ApiRequestBuilder.BASE_URL_PROPERTY) ?: "") + "/page/$name"

        fun openServiceAgreement() = open(page("service"))

        fun openPrivacyPolicy() = open(page("privacy"))

        fun openVersion() = open(page("version"))

        fun open(url: String) {
            SchemeFilterActivity.Companion.openUri(context(), Uri.parse(url))
        }
    }
}
