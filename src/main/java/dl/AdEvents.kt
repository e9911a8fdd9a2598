package dl

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo
import com.tencent.qqpim.discovery.AdDisplayModel

/** What a coin-ad popup hears from [AdEventManager]: its coin task finished (true: submitted). */
interface AdTaskListener {
    fun onTaskFinished(finishTask: Boolean)

    fun onAdDisplay(adMetaInfo: AdMetaInfo, type: String, adDisplayModel: AdDisplayModel)

    fun onAdClick(adMetaInfo: AdMetaInfo, type: String, adDisplayModel: AdDisplayModel)
}

/** What an ad card hears of a running download: its progress in percent and its status. */
interface AdEventListener {
    fun onProgress(progress: Float)

    fun onStatus(downloadStatus: Int)
}

/** Hands a running download's progress to the ad card that shows it. */
class AdEventManager2 private constructor() {
    @Volatile
    private var listener: AdEventListener? = null

    fun setListener(listener: AdEventListener?) {
        this.listener = listener
    }

    fun onProgress(percent: Int) {
        listener?.onProgress(percent.toFloat())
    }

    companion object {
        private val shared = AdEventManager2()

        @JvmStatic
        fun getInstance(): AdEventManager2 = shared
    }
}
