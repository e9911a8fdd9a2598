package ad.mediation

import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/** The Pangle ad manager the mediation managers make their loaders from. */
object TTAdManagerHolder {
    @JvmStatic
    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
