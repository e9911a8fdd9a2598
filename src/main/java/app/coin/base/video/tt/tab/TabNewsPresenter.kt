package app.coin.base.video.tt.tab

import androidx.fragment.app.Fragment
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import com.bytedance.sdk.dp.DPWidgetDrawParams
import lib.base.app.widget.draw.DrawWidgetManager

interface TabNewsView : BaseLoadListener {
    fun onGet(fragment: Fragment)

    fun onGetFailed()
}

/** Builds the ByteDance news feed under the weather summary. */
class TabNewsPresenter : BasePresenter<TabNewsView>() {
    fun requestFragment() {
        val fragment = try {
            DrawWidgetManager.create().createDraw(DPWidgetDrawParams.obtain().hideClose(true, null))?.fragment
        } catch (e: Exception) {
            null
        }
        if (fragment == null) view?.onGetFailed() else view?.onGet(fragment)
    }
}
