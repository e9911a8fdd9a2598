package lib.coin.core.ad

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.exec.BasePresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.idleUntil

@RunWith(RobolectricTestRunner::class)
class AdPresenterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = ArrayList<String>()

    private val dialog = object : AdDialogListener {
        override fun onExecStart(exec: BasePresenter.Exec<*>?) {}
        override fun onExecEnd(exec: BasePresenter.Exec<*>?) {}
        override fun onAdCreateSucc() { events += "created" }
        override fun onAdCreateFail() { events += "failed" }
        override fun onAdShowSuc() { events += "put" }
        override fun onAdShow() { events += "shown" }
        override fun onAdClose() { events += "closed" }
        override fun onCount(count: Int) { events += "count $count" }
    }

    @Test
    fun failedLoadTakesTheFailurePathAndShowsNothing() {
        val container = FrameLayout(activity)
        val presenter = AdPresenter().apply { attachView(dialog) }

        presenter.loadNativeAd(activity, container, 320, "", "withdraw", 6000L)
        idleUntil { events.isNotEmpty() }

        assertEquals(listOf("failed"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun loadedAdIsPutShownAndCountsDownItsMinimumTime() {
        val container = FrameLayout(activity)
        val presenter = AdPresenter().apply { attachView(dialog) }

        presenter.loadNativeAd(activity, container, 320, "Native", "withdraw", 2000L)
        idleUntil { "shown" in events }
        presenter.start()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))

        assertEquals(listOf("created", "put", "shown", "count 2", "count 1", "count 0"), events)
        assertEquals(1, container.childCount)
    }
}
