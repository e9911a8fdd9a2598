package com.rallebex.lib.account.widget

import android.view.View
import android.widget.TextView
import app.reward.RewardApi
import com.rallebex.app.crazyvideo.R
import dl.TaskData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskItemTest {
    private fun task(status: Int) = RewardApi.TaskItem().apply {
        title = "看视频"
        summary = "每看一个视频得金币"
        amount = 50
        this.status = status
    }

    @Test
    fun aRowShowsItsTaskAndItsButtonHandsTheTaskToTheListener() {
        val row = TaskItem(RuntimeEnvironment.getApplication())
        val clicked = ArrayList<TaskData.Task>()
        val todo = task(1)
        row.bind(todo) { clicked.add(it) }
        val go = row.findViewById<TextView>(R.id.go_btn)
        assertEquals("看视频", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("+50", row.findViewById<TextView>(R.id.des).text.toString())
        assertEquals("每看一个视频得金币", row.findViewById<TextView>(R.id.summary).text.toString())
        assertEquals("去赚钱", go.text.toString())
        go.performClick()
        assertEquals(1, clicked.size)
        assertSame(todo, clicked[0])

        // Bound again (a reused row): done and unclaimed, then claimed.
        row.bind(task(2)) { clicked.add(it) }
        assertEquals("领金币", go.text.toString())
        assertEquals(View.VISIBLE, go.visibility)
        row.bind(task(3)) { clicked.add(it) }
        assertEquals(View.INVISIBLE, go.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.done_btn).visibility)
    }
}
