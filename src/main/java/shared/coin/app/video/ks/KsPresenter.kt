package shared.coin.app.video.ks

import app.exec.BasePresenter
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import shared.coin.app.video.task.KsContentCallback

/** Loads the Kuaishou content page for the video tab. */
class KsPresenter : BasePresenter<KsContentCallback>() {
    fun load() {
        KsAdSDK.getLoadManager().loadContentPage(KsScene.Builder(POS_ID).build())?.let { view?.onGet(it) }
    }

    private companion object {
        const val POS_ID = 90009001L
    }
}
