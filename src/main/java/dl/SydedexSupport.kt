package dl

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import app.base.kit.common.storage.Preferences
import com.lanrenor.lib_coin.core.mvp.LoadingDialog
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo
import com.tmsdk.module.coin.AdConfig

/** The coin-ad pages' settings: channel and login key of the coin SDK, ads asked for per load. */
object AppConfig {
    @JvmField
    var channelNo: String = ""

    @JvmField
    var loginKey: String = ""

    @JvmField
    var defaultAdNum: Int = 1

    // The content and live SDK settings the host chose; with no liveConfig (or an aid of 0) the live service stays off.
    @JvmField var debug = false
    @JvmField var sdkConfig = com.bytedance.sdk.dp.DPSdkConfig()
    @JvmField var liveConfig: com.bytedance.sdk.dp.DPSdkConfig.LiveConfig? = null
    @JvmField var partner: String? = null
    @JvmField var partnerSecret: String? = null
}

/** Helpers of the coin-ad pages. */
object AppUtil {
    private const val TAG = "Hippo"

    @JvmStatic
    fun log(text: String) {
        Log.d(TAG, text)
    }

    /** The coin SDK's account: the signed-in member, else this device. */
    @JvmStatic
    fun getAccountId(context: Context): String {
        val user = ProviderRegistry.getLoginProvider()?.userInfo
        if (user != null && user.memberId != 0L) return user.memberId.toString()
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    @JvmStatic
    fun getAppIcon(context: Context): Bitmap {
        val icon = context.packageManager.getApplicationIcon(context.applicationInfo)
        val width = icon.intrinsicWidth.coerceAtLeast(1)
        val height = icon.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, width, height)
        icon.draw(Canvas(bitmap))
        return bitmap
    }
}

/** Settings the coin-ad pages read from the app's shared store. */
object PreferenceHelper {
    @JvmStatic
    fun getInt(key: String, default: Int): Int = Preferences.getInstance().getInt(key, default)

    @JvmStatic
    fun getString(key: String, default: String): String = Preferences.getInstance().getString(key, default) ?: default
}

object AdConfigHelper {
    /** Readies an ad request for the coin SDK within [timeoutMs]; the request itself is unchanged. */
    @JvmStatic
    fun prepare(config: AdConfig, timeoutMs: Long): AdConfig = config
}

object DialogFactory {
    @JvmStatic
    fun createLoadingDialog(context: Context, text: String): Dialog = LoadingDialog(context)
}

/** Counts the coin-ad pages' ad events as analytics events, named `hippo_ad_<what>`. */
class AdReporter private constructor() {
    private fun report(what: String, vararg properties: Pair<String, Any?>) =
        AnalyticsTracker.record("hippo_ad_$what", properties.toMap())

    fun reportError(message: String) = report("error", "msg" to message)
    fun reportAdError(code: Int, message: String?) = report("error", "code" to code, "msg" to message)
    fun reportClick(type: String) = report("click", "type" to type)
    fun reportShow(type: String) = report("show", "type" to type)
    fun reportAdView(view: View) = report("view", "view" to view.javaClass.simpleName)
    fun reportVideoLoaded(type: String) = report("video_loaded", "type" to type)
    fun reportVideoPlay() = report("video_play")
    fun reportVideoComplete() = report("video_complete")
    fun reportVideoClick() = report("video_click")
    fun reportVideoClose() = report("video_close")
    fun reportVideoError(code: Int, message: String?) = report("video_error", "code" to code, "msg" to message)

    companion object {
        private val shared = AdReporter()

        @JvmStatic
        fun getInstance(context: Context?): AdReporter = shared
    }
}

/** Records what the user did with one ad (title and package with the action and ad type). */
class AdEventTracker private constructor() {
    fun trackEvent(ad: AdMetaInfo?, action: String, type: String) {
        AnalyticsTracker.record("hippo_ad_event", mapOf("action" to action, "type" to type, "title" to ad?.title, "pkg" to ad?.packageName))
    }

    companion object {
        private val shared = AdEventTracker()

        @JvmStatic
        fun getInstance(context: Context?): AdEventTracker = shared
    }
}

/** The ad popups' shared state: whether the user closed the current ad card. */
class AdEventManager private constructor() {
    @Volatile
    private var closed = false

    fun setClosed(closed: Boolean) {
        this.closed = closed
    }

    companion object {
        private val shared = AdEventManager()

        @JvmStatic
        fun getInstance(): AdEventManager = shared
    }
}
