package com.rallebex.app.crazyvideo.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.rallebex.app.crazyvideo.bean.DataCreate
import com.rallebex.app.crazyvideo.bean.VideoBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkFragmentTest {

    @Test
    fun worksGridShowsEveryVideoThreeToARow() {
        DataCreate.datas = (1..5).map { VideoBean(coverUrl = "https://example.test/cover$it.jpg") }.toMutableList()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WorkFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val grid = fragment.recyclerView
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(5, grid.adapter!!.itemCount)
        assertEquals(5, grid.childCount)
    }
}
