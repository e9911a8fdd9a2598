package dl

import app.error.AdError
import app.exec.BasePresenter
import app.exec.SimpleExecListener
import app.sign.remind.model.ApiRequestBuilder
import com.rallebex.app.crazyvideo.bean.VideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the next page of videos from `/video/list`; the load ends, with or without a page, in [VideosView.onLoadEnd]. */
class VideosPresenter : BasePresenter<VideosView>() {
    fun load() {
        view?.onLoadStart()
        exec(listener = object : SimpleExecListener() {
            override fun onError(error: AdError) {
                super.onError(error)
                view?.onLoadEnd()
            }
        }) {
            val ret = ApiRequestBuilder.create().path("/video/list").request(VideoData::class.java).execute()
            withContext(Dispatchers.Main) {
                view?.onVideosResult(ret)
                view?.onLoadEnd()
            }
        }
    }
}
