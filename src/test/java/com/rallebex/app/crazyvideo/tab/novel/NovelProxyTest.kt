package com.rallebex.app.crazyvideo.tab.novel

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.rallebex.app.crazyvideo.R
import iwangzha.com.novel.NovelAllFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NovelProxyTest {

    private fun showBookTab(): NovelProxy {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = NovelProxy()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return tab
    }

    @Test
    fun bookTabHostsTheNovelPageAndFollowsItsVisibility() {
        val tab = showBookTab()

        val novel = tab.childFragmentManager.findFragmentById(R.id.fragmentHolder)
        assertNotNull(novel)
        assertSame(tab.novelFragment, novel)
        assertSame(novel!!.requireView().parent, tab.requireView().findViewById<ViewGroup>(R.id.fragmentHolder))
        assertTrue(novel.userVisibleHint)
    }

    @Test
    fun backStepsInsideTheNovelPageOnlyWhileItCanGoBack() {
        val tab = showBookTab()
        assertFalse(tab.onBackPress())

        var wentBack = 0
        tab.novelFragment = object : NovelAllFragment() {
            override fun canGoBack() = true
            override fun goBack() { wentBack++ }
        }
        assertTrue(tab.onBackPress())
        assertTrue(wentBack == 1)
    }
}
