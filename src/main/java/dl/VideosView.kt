package dl

import app.exec.BaseLoadListener
import com.rallebex.app.crazyvideo.bean.VideoData

/** The view of [VideosPresenter]: told when a load starts and ends, and given the page it loaded. */
interface VideosView : BaseLoadListener {
    fun onLoadStart()

    fun onLoadEnd()

    fun onVideosResult(ret: VideoData)
}
