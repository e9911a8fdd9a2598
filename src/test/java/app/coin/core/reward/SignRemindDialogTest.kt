package app.coin.core.reward

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.coin.core.AccountManager
import app.reward.RewardApi
import app.sign.remind.model.ApiRequestBuilder
import com.lanrenor.lib_coin.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ServerTest
import stubserver.SignRoutes

@RunWith(RobolectricTestRunner::class)
class SignRemindDialogTest : ServerTest() {

    private fun signOn(daysAgo: Long) {
        server.state.clock = { System.currentTimeMillis() - daysAgo * 24 * 3600 * 1000 }
        ApiRequestBuilder.newBuilder().path("/sign/sign").request(RewardApi.SignRet::class.java).execute(true, false)
        server.state.clock = System::currentTimeMillis
    }

    private fun texts(dialog: SignRemindDialog, id: Int): Pair<String, String> {
        val cell = dialog.requireView().findViewById<android.view.View>(id)
        return cell.findViewById<TextView>(R.id.coin).text.toString() to cell.findViewById<TextView>(R.id.tv_desc).text.toString()
    }

    private fun show(sign: RewardApi.Sign): SignRemindDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SignRemindDialog.show(sign, activity)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun theCalendarShowsTheSignedDaysAndTheMilestones() {
        AccountManager.prepare()
        signOn(2)
        signOn(1)
        val sign = RewardApi.fetchInfo().sign
        assertEquals(2, sign.day)
        assertEquals(1, sign.status)
        val dialog = show(sign)

        // Days 1 and 2 are signed: their coins and their day, today is not signed yet.
        val got = SignRoutes.coins
        assertEquals(got[0].toString() to "第1天", texts(dialog, R.id.sign_01))
        assertEquals(got[1].toString() to "第2天", texts(dialog, R.id.sign_02))
        assertEquals(got[2].toString() to "未签到", texts(dialog, R.id.sign_03))
        assertEquals(got[3].toString() to "第4天", texts(dialog, R.id.sign_04))
        // The bottom row: day 7, then the milestones 14, 21 and 30.
        assertEquals("第7天", texts(dialog, R.id.sign_07).second)
        assertEquals("第14天", texts(dialog, R.id.sign_08).second)
        assertEquals("第21天", texts(dialog, R.id.sign_09).second)
        assertEquals("第30天", texts(dialog, R.id.sign_10).second)
    }

    @Test
    fun pastTheFirstWeekTodayMovesToTheBottomRow() {
        AccountManager.prepare()
        for (d in 9L downTo 1L) signOn(d)
        ApiRequestBuilder.newBuilder().path("/sign/sign").request(RewardApi.SignRet::class.java).execute(true, false)
        val sign = RewardApi.fetchInfo().sign
        assertEquals(9, sign.day)
        val dialog = show(sign)

        // Seven days ending today: days 4..9 on top, today (day 10, signed) in bottom slot 0.
        assertEquals("第4天", texts(dialog, R.id.sign_01).second)
        assertEquals("第9天", texts(dialog, R.id.sign_06).second)
        val today = texts(dialog, R.id.sign_07)
        assertEquals(SignRoutes.coins[9].toString(), today.first)
        assertEquals("第14天", texts(dialog, R.id.sign_08).second)
    }
}
