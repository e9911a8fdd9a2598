package dl

import android.view.View
import app.analytics.AnalyticsTracker
import app.coin.core.AccountManager
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.login.LoginActivity
import com.lanrenor.lib_coin.account.login.idleUntil
import com.lanrenor.lib_coin.account.login.weChatAnswers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubserver.ServerTest
import stubserver.waitFor

@RunWith(RobolectricTestRunner::class)
class LoginTrackerTest : ServerTest() {
    private fun sentAs(user: String) = ShadowLog.getLogsForTag("AppLog").count { it.msg.startsWith("AC ") && it.msg.endsWith(" user=$user") }

    @Test
    fun aWeChatLoginAndLogoutReachTheAnalytics() {
        AccountManager.prepare()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.login).performClick()
        weChatAnswers()
        idleUntil { activity.isFinishing }
        val memberId = AccountManager.getUserInfo()!!.memberId

        AnalyticsTracker.record("AC")
        waitFor("an event of user $memberId") { sentAs("$memberId") == 1 }

        val anonymous = sentAs("null")
        AccountManager.logout()
        AnalyticsTracker.record("AC")
        waitFor("an event without user") { sentAs("null") > anonymous }
    }
}
