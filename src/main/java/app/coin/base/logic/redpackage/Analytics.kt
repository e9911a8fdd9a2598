package app.coin.base.logic.redpackage

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import app.ad.AdLoader
import com.rallebex.lib.app_proxy.app.AppProxy
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.launch

/**
 * Tags the crash reports, and for the red-packet dialogs loads the native ad of a placement in a
 * scene (the ad layer reports its steps) and hands it to the dialog.
 */
class Analytics : app.exec.BasePresenter<NativeAdLoadListener>() {
    /** Tags the crash reports with [key] = [value]. */
    fun addTags(key: String, value: String) {
        CrashReport.putUserData(AppProxy.getContext(), key, value)
    }

    /** Loads [placement]'s native ad for [scene]; the view gets it, or null when none loads. */
    fun report(activity: Activity, placement: String, scene: String) {
        launch {
            val ad = try {
                AdLoader.loadNativeAd(activity, placement, 320, scene) {}
            } catch (e: AdLoader.AdLoadException) {
                null
            }
            kotlinx.coroutines.withContext(mainDispatcher()) { view?.onLoadNativeAdSuc(ad) }
        }
    }

    companion object {
        @JvmField
        val instance = Analytics()

        /** Shows [title] and [desc] as a long toast. */
        @JvmStatic
        fun showTip(context: Context, title: String, desc: CharSequence) {
            Toast.makeText(context.applicationContext, TextUtils.concat(title, "：", desc), Toast.LENGTH_LONG).show()
        }
    }
}
