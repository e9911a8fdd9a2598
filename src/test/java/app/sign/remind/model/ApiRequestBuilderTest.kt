package app.sign.remind.model

import app.base.net.ApiException
import app.coin.core.AccountManager
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ERR_CARD_CLAIMED
import stubserver.ERR_NOT_ENOUGH_COINS
import stubserver.ERR_NOT_LOGGED_IN
import stubserver.SignRoutes
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ApiRequestBuilderTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer().start()
        System.setProperty(ApiRequestBuilder.BASE_URL_PROPERTY, server.baseUrl)
        // The account store outlives one test in Robolectric's reused sandbox.
        AccountManager.logout()
    }

    @After
    fun stopServer() {
        // Lets the app's log thread write before Robolectric ends this Application.
        val written = java.util.concurrent.CountDownLatch(1)
        com.rallebex.app.crazyvideo.core.ApplicationProxy.DebugLogger.logHandler.post { written.countDown() }
        written.await(10, java.util.concurrent.TimeUnit.SECONDS)
        System.clearProperty(ApiRequestBuilder.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun call(path: String, vararg params: Pair<String, Any>): String {
        val builder = ApiRequestBuilder.newBuilder().path(path)
        params.forEach { builder.param(it.first, it.second) }
        AccountManager.checkLogin()
        return builder.request(String::class.java).execute(false, false)
    }

    private fun code(block: () -> Unit): Int {
        try {
            block()
        } catch (e: ApiException) {
            return e.code
        }
        fail("no ApiException")
        return 0
    }

    @Test
    fun userInfoShowsTheUsersOwnSignInAndCoins() {
        call("/sign/sign")
        val user = ApiRequestBuilder.newBuilder().path("/user/info").param("notify_switch", 1).param("calendar_switch", 0)
            .request(UserInfoAnswer::class.java).execute(false, false)

        val uid = AccountManager.getUserId()
        assertEquals(uid, user.user.memberId)
        assertEquals(SignRoutes.coins[0], server.state.users[uid]!!.coins)
        assertEquals(SignRoutes.coins[0], user.todayReward)
        assertEquals(2, user.sign.get("status").asInt)
        assertEquals(1, user.sign.get("continuous").asInt)
    }

    class UserInfoAnswer(
        @com.google.gson.annotations.SerializedName("user") val user: UserInfo,
        @com.google.gson.annotations.SerializedName("today_reward") val todayReward: Long,
        @com.google.gson.annotations.SerializedName("sign") val sign: com.google.gson.JsonObject
    )

    @Test
    fun serverRefusalsArriveAsApiExceptionWithTheirCode() {
        assertEquals(stubserver.ERR_ALREADY_SIGNED, code { call("/sign/sign"); call("/sign/sign") })
        assertEquals(ERR_NOT_ENOUGH_COINS, code { call("/withdraw/apply", "id" to 2) })

        val card = JsonParser.parseString(call("/scratch/list")).asJsonObject.getAsJsonArray("list")[0].asJsonObject.get("id").asLong
        call("/scratch/detail", "id" to card)
        val coins = JsonParser.parseString(call("/scratch/reward", "id" to card)).asJsonObject.get("coin").asLong
        assertEquals(ERR_CARD_CLAIMED, code { call("/scratch/reward", "id" to card) })
        assertEquals(coins, server.state.users[AccountManager.getUserId()]!!.coins)
    }

    @Test
    fun withdrawalTakesCoinsOnlyWhenThereAreEnough() {
        call("/sign/sign")
        val user = server.state.users[AccountManager.getUserId()]!!
        user.coins = 10_005
        call("/withdraw/apply", "id" to 2)
        assertEquals(5L, user.coins)
        assertEquals(ERR_NOT_ENOUGH_COINS, code { call("/withdraw/apply", "id" to 2) })
        assertEquals(1, user.withdrawals.size)
    }

    @Test
    fun sessionIsMadeOnceAndForgottenOnLogout() {
        AccountManager.prepare()
        val token = AccountManager.getToken()
        AccountManager.prepare()
        assertEquals(token, AccountManager.getToken())
        assertFalse(AccountManager.isLoggedIn())
        // A visitor session is no registration.
        assertFalse(AccountManager.isNewUser())

        val uid = AccountManager.getUserId()
        server.state.tokens.clear()
        ApiRequestBuilder.create().path("/user/info").send()
        assertTrue(token != AccountManager.getToken())
        assertEquals(uid, AccountManager.getUserId())

        AccountManager.logout()
        assertEquals(ERR_NOT_LOGGED_IN, code { ApiRequestBuilder.create().path("/user/info").send() })
    }

    @Test
    fun signedRequestsAndCachedAnswers() {
        AccountManager.prepare()
        val signed = ApiRequestBuilder.create().url("/sign/sign").param("x", "a b&c").request(String::class.java).execute(sign = true, returnCache = true)
        assertTrue(signed.contains("amount"))

        val first = ApiRequestBuilder.create().path("/withdraw/list").request(String::class.java).execute(false, returnCache = true)
        server.stop()
        assertEquals(first, ApiRequestBuilder.create().path("/withdraw/list").request(String::class.java).execute(false, returnCache = true))
        assertEquals(-1, code { ApiRequestBuilder.create().path("/withdraw/list").send() })
    }
}
