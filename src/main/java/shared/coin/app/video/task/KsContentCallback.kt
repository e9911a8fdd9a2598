package shared.coin.app.video.task

import app.exec.BaseLoadListener
import com.kwad.sdk.api.KsContentPage

/** The page that hosts the Kuaishou content feed. */
interface KsContentCallback : BaseLoadListener {
    fun onGet(page: KsContentPage)
}
