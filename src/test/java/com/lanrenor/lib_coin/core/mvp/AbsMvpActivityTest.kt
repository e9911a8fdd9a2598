package com.lanrenor.lib_coin.core.mvp

import android.app.Dialog
import android.os.Looper
import app.error.AdError
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.exec.SimpleExecListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

interface CountView : BaseLoadListener {
    fun onCount(count: Int, onMain: Boolean)
}

/** Counts on a background thread once [gate] opens, and hands the count to its view on Main. */
class CountPresenter : BasePresenter<CountView>() {
    val gate = CompletableDeferred<Unit>()

    fun count(listener: SimpleExecListener = SimpleExecListener()) = exec(listener = listener) {
        gate.await()
        if (Looper.myLooper() == Looper.getMainLooper()) error("exec block ran on the main thread")
        val count = (1..4).sum()
        withContext(Dispatchers.Main) { view?.onCount(count, Looper.myLooper() == Looper.getMainLooper()) }
    }
}

class CountActivity : AbsMvpActivity(), CountView {
    var count = -1
    var onMain = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        super.onCreate(savedInstanceState)
        registerPresenters(arrayOf(CountPresenter()))
    }

    override fun onCount(count: Int, onMain: Boolean) {
        this.count = count
        this.onMain = onMain
    }
}

@RunWith(RobolectricTestRunner::class)
class AbsMvpActivityTest {
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun loadingShown(): Boolean = (ShadowDialog.getLatestDialog() as Dialog?)?.let { it is LoadingDialog && it.isShowing } == true

    @Test
    fun execReachesViewOnMainWhileLoadingShows() {
        val activity = Robolectric.buildActivity(CountActivity::class.java).setup().get()
        val presenter = activity.getPresenter<CountPresenter>()
        assertSame(activity, presenter.view)

        presenter.count()
        idleUntil("loading dialog") { loadingShown() }
        assertEquals(-1, activity.count)

        presenter.gate.complete(Unit)
        idleUntil("count") { activity.count != -1 && !loadingShown() }
        assertEquals(10, activity.count)
        assertTrue(activity.onMain)
    }

    @Test
    fun failedExecGoesToListenerAndHidesLoading() {
        val activity = Robolectric.buildActivity(CountActivity::class.java).setup().get()
        val presenter = activity.getPresenter<CountPresenter>()
        var caught: AdError? = null
        presenter.gate.completeExceptionally(java.io.IOException("offline"))

        presenter.count(object : SimpleExecListener() {
            override fun onError(error: AdError) {
                caught = error
            }
        })
        idleUntil("error") { caught != null }
        assertEquals(2, caught!!.code)
        assertFalse(caught!!.isSilent)
        idleUntil("loading hidden") { !loadingShown() }
        assertEquals(-1, activity.count)
    }

    @Test
    fun cancelledExecHidesLoading() {
        val activity = Robolectric.buildActivity(CountActivity::class.java).setup().get()
        val job = activity.getPresenter<CountPresenter>().count()
        idleUntil("loading dialog") { loadingShown() }

        job.cancel()
        idleUntil("loading hidden") { !loadingShown() }
        assertEquals(-1, activity.count)
    }

    @Test(expected = RuntimeException::class)
    fun presentersRegisterOnlyOnce() {
        val activity = Robolectric.buildActivity(CountActivity::class.java).setup().get()
        activity.registerPresenters(CountPresenter())
    }
}
