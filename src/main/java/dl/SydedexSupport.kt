package dl

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.base.kit.common.storage.Preferences
import com.lanrenor.lib_coin.core.mvp.LoadingDialog
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo
import com.tencent.qqpim.discovery.AdDisplayModel
import com.tmsdk.module.coin.AdConfig
import com.tmsdk.module.coin.Coin
import com.tmsdk.module.coin.CoinManager
import com.tmsdk.module.coin.CoinRequestInfo
import com.tmsdk.module.coin.CoinTask
import com.tmsdk.module.coin.CoinTaskType
import com.tmsdk.module.coin.SubmitResultItem
import java.io.File
import coral.sdk.ads.core.report.stats.AdReporter as SdkAdReporter

/** The coin-ad pages' settings: channel and login key of the coin SDK, ads asked for per load. */
object AppConfig {
    @JvmField
    var channelNo: String = ""

    @JvmField
    var loginKey: String = ""

    @JvmField
    var defaultAdNum: Int = 1

    @JvmField
    var defaultCoinUnit: String = "金币"

    // The splash page's download-app ad position and its coin task (the download-app ones, 103).
    @JvmField
    var adType: Int = 103

    @JvmField
    var taskId: Int = 103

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
        return getDeviceId(context)
    }

    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getPermissionTip(context: Context, appName: String): String = "请找到 [$appName] 应用，并开启权限"

    /** The name of a download's file: the URL's last segment without `.apk`. */
    @JvmStatic
    fun getFileName(url: String?): String = (Uri.parse(url ?: "").lastPathSegment ?: "app").removeSuffix(".apk")

    @JvmStatic
    fun fileExists(path: String?): Boolean = path != null && File(path).isFile

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean = packageName != null &&
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /** Shows [text] with the characters from [start] to [end] in [color], [size] times as large. */
    @JvmStatic
    fun setSpanText(context: Context, view: TextView, text: String, start: Int, end: Int, color: Int, size: Float) {
        val span = SpannableString(text)
        span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = span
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
    fun reportDownloadFinished(pkg: String, type: String) = report("downloaded", "pkg" to pkg, "type" to type)
    fun reportInstalled(pkg: String, type: String) = report("installed", "pkg" to pkg, "type" to type)
    fun reportActive(pkg: String, type: String) = report("active", "pkg" to pkg, "type" to type)
    fun trackContainer(container: ViewGroup) = report("fill", "count" to container.childCount)
    fun reportCountdownFinished(seconds: Int) = report("countdown_finished", "left" to seconds)

    companion object {
        private val shared = AdReporter()

        @JvmStatic
        fun getInstance(context: Context?): AdReporter = shared
    }
}

/**
 * Records what the user did with one ad (title and package with the action and ad type); a click on
 * a card ad submits its coin tasks. A download ad's stages go to the ad SDK's report.
 */
class AdEventTracker private constructor() {
    @Volatile
    private var context: Context? = null

    fun trackEvent(ad: AdMetaInfo?, action: String, type: String) {
        AnalyticsTracker.record("hippo_ad_event", mapOf("action" to action, "type" to type, "title" to ad?.title, "pkg" to ad?.packageName))
    }

    /** Submits the first open task of each type, then tells [AdEventManager] whether any was done. */
    fun handleAdClick(ad: AdMetaInfo?, manager: CoinManager?, taskTypes: ArrayList<CoinTaskType>?) {
        val open = ArrayList<CoinTask>()
        taskTypes?.forEach { type -> type.coinTasks.firstOrNull { it.task_status == 1 }?.let(open::add) }
        val context = context
        if (manager == null || context == null || open.isEmpty()) return
        Thread {
            val info = CoinRequestInfo()
            info.accountId = AppUtil.getAccountId(context)
            info.loginKey = AppConfig.loginKey
            val results = ArrayList<SubmitResultItem>()
            val ret = manager.SubmitBatchTask(info, open, Coin(), results)
            AdEventManager.getInstance().finishTask(ret == 0 && results.isNotEmpty())
        }.start()
    }

    companion object {
        private val shared = AdEventTracker()

        @JvmStatic
        fun getInstance(context: Context?): AdEventTracker = shared.also { if (context != null) it.context = context.applicationContext }

        @JvmStatic
        fun onDownloadStarted(ad: AdMetaInfo?, model: AdDisplayModel?) = SdkAdReporter.reportDownloadStart(model)

        @JvmStatic
        fun onDownloadFinished(ad: AdMetaInfo?, apkName: String?, model: AdDisplayModel?) = SdkAdReporter.reportDownloaded(ad, model, apkName)

        @JvmStatic
        fun onInstalled(ad: AdMetaInfo?, model: AdDisplayModel?) = SdkAdReporter.reportInstalled(ad, model)

        @JvmStatic
        fun onInstallSuccess(ad: AdMetaInfo?, model: AdDisplayModel?) = SdkAdReporter.reportActivated(ad, model)
    }
}

/** The ad popups' shared state: whether the user closed the current ad card; tells the open popup its task finished. */
class AdEventManager private constructor() {
    @Volatile
    private var closed = false

    @Volatile
    private var listener: AdTaskListener? = null

    fun setClosed(closed: Boolean) {
        this.closed = closed
    }

    fun setListener(listener: AdTaskListener?) {
        this.listener = listener
    }

    fun finishTask(done: Boolean) {
        Handler(Looper.getMainLooper()).post { listener?.onTaskFinished(done) }
    }

    companion object {
        private val shared = AdEventManager()

        @JvmStatic
        fun getInstance(): AdEventManager = shared
    }
}
