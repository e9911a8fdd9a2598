package app.coin.base.video.tt.content

import androidx.fragment.app.Fragment
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import com.bytedance.sdk.dp.DPWidgetDrawParams
import lib.base.app.widget.draw.DrawWidgetManager

interface TTContentView : BaseLoadListener {
    fun onGet(fragment: Fragment)

    fun onGetFailed()
}

/** Builds the ByteDance content feed for a video-tab page. */
class TTContentPresenter : BasePresenter<TTContentView>() {
    fun requestFragment(idCode: String) {
        val fragment = try {
            DrawWidgetManager.create().createDraw(DPWidgetDrawParams.obtain().hideClose(true, null))?.fragment
        } catch (e: Exception) {
            null
        }
        if (fragment == null || idCode.isEmpty()) view?.onGetFailed() else view?.onGet(fragment)
    }
}
