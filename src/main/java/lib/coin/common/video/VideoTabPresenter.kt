package lib.coin.common.video

import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.sign.remind.model.ApiRequestBuilder
import com.google.gson.annotations.SerializedName
import com.lanrenor.lib_coin.video.VideoChildFragment
import com.lanrenor.lib_coin.video.ks.KSContentFragment
import com.lanrenor.lib_coin.video.tt.v.TTContentFragment
import com.rallebex.lib.app_proxy.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A page of the video tab: its title and the fragment that plays it. */
class VideoTabItem(val title: CharSequence, val fragment: VideoChildFragment)

interface VideoTabView : BaseLoadListener {
    fun onGet(data: List<VideoTabItem>)

    fun onGetFail()
}

/** Reads the video tab's pages from `/video/tab`: "ks" is the Kuaishou feed, "tt" a TT feed with its code. */
class VideoTabPresenter : BasePresenter<VideoTabView>() {
    class Tab(
        @SerializedName("name") val name: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("code") val code: String? = null
    )

    class Tabs(@SerializedName("list") val list: List<Tab>? = null)

    fun loadData() {
        exec(true) {
            val tabs = try {
                ApiRequestBuilder.create().path("/video/tab").request(Tabs::class.java).execute()
            } catch (e: Exception) {
                LogUtil.log("VideoTabPresenter", "tab failed: ${e.message}")
                null
            }
            withContext(Dispatchers.Main) {
                if (tabs == null) {
                    view?.onGetFail()
                    return@withContext
                }
                view?.onGet(tabs.list.orEmpty().mapNotNull { tab ->
                    val fragment = when (tab.type) {
                        "ks" -> KSContentFragment()
                        "tt" -> TTContentFragment(tab.code.orEmpty())
                        else -> null
                    }
                    fragment?.let { VideoTabItem(tab.name.orEmpty(), it) }
                })
            }
        }
    }
}
