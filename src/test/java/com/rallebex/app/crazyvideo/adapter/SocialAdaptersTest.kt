package com.rallebex.app.crazyvideo.adapter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.rallebex.app.crazyvideo.R
import com.rallebex.app.crazyvideo.activity.PlayListActivity
import com.rallebex.app.crazyvideo.bean.CommentBean
import com.rallebex.app.crazyvideo.bean.VideoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialAdaptersTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parent = FrameLayout(activity)

    @Test
    fun followButtonFlipsTheUserAndEveryRowShowsItsState() {
        val user = VideoBean.UserBean(nickName = "Mia")
        val adapter = FansAdapter(activity, listOf(user))
        val row = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals("Mia", row.tvNickname.text.toString())
        assertEquals("关注", row.tvFocus.text.toString())
        assertEquals(R.drawable.bg_focus, shadowOf(row.tvFocus.background).createdFromResId)

        row.tvFocus.performClick()

        assertTrue(user.isFocused)
        assertEquals("已关注", row.tvFocus.text.toString())
        assertEquals(R.drawable.bg_focused, shadowOf(row.tvFocus.background).createdFromResId)
        // A row bound later (recycled or new) shows the followed state with its background too.
        val again = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals("已关注", again.tvFocus.text.toString())
        assertEquals(R.drawable.bg_focused, shadowOf(again.tvFocus.background).createdFromResId)
    }

    @Test
    fun tappingAGridCellOpensTheFeedAtThatPosition() {
        val videos = (1..3).map { VideoBean(content = "clip $it", distance = 1.5f) }
        val adapter = GridVideoAdapter(activity, videos)
        val cell = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 2) }
        assertEquals("clip 3", cell.tvContent.text.toString())
        assertEquals("1.5 km", cell.tvDistance.text.toString())

        cell.itemView.performClick()

        assertEquals(PlayListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(2, PlayListActivity.initPos)
    }

    @Test
    fun commentLikeCountsShowInTenThousandsFrom10000() {
        fun shown(likes: Int): String {
            val comment = CommentBean().apply { likeCount = likes; userBean = VideoBean.UserBean(nickName = "Leo") }
            val adapter = CommentAdapter(activity, listOf(comment))
            val row = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 0) }
            assertEquals("", row.tvContent.text.toString())
            return row.itemView.findViewById<TextView>(R.id.tv_likecount).text.toString()
        }
        assertEquals("9999", shown(9999))
        assertEquals("1w", shown(10000))
        assertEquals("1.2w", shown(12500))
        assertEquals("35.7w", shown(357900))
    }
}
