package com.lanrenor.lib_coin.mergead

import android.content.Intent
import android.view.View
import app.coin.core.AccountManager
import com.lanrenor.lib_coin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.READ_COINS
import stubserver.ServerTest

@RunWith(RobolectricTestRunner::class)
class MergeAdActivityTest : ServerTest() {
    private fun idleUntil(condition: () -> Boolean) = assertTrue(stubserver.idleUntil(condition))

    private fun serverUser() = server.state.users.getValue(server.state.tokens.getValue(AccountManager.getToken()!!))

    private fun open(category: String): MergeAdActivity {
        val intent = Intent().putExtra("category", category)
        return Robolectric.buildActivity(MergeAdActivity::class.java, intent).setup().get()
    }

    /** The category's ad shows; closing it reports the category's reward, and the page finishes. */
    @Test
    fun closingTheAdReportsTheRewardAndFinishes() {
        AccountManager.prepare()
        val before = serverUser().coins
        val page = open("read_info")
        idleUntil { page.findViewById<View>(R.id.native_container_container).visibility == View.VISIBLE }
        assertTrue(page.findViewById<android.view.ViewGroup>(R.id.native_container).childCount > 0)

        page.findViewById<View>(R.id.iv_native_close).performClick()
        idleUntil { page.isFinishing }
        assertEquals(before + READ_COINS, serverUser().coins)
    }

    /** A refused report and a category without an ad both end the page, with no coins. */
    @Test
    fun failuresFinishThePage() {
        AccountManager.prepare()
        val before = serverUser().coins
        val refused = open("no_such_reward")
        idleUntil { refused.findViewById<View>(R.id.native_container_container).visibility == View.VISIBLE }
        refused.findViewById<View>(R.id.iv_native_close).performClick()
        idleUntil { refused.isFinishing }

        val empty = open("")
        idleUntil { empty.isFinishing }
        assertEquals(View.GONE, empty.findViewById<View>(R.id.native_container_container).visibility)
        assertEquals(before, serverUser().coins)
    }
}
