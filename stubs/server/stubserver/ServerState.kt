// Stands in for the app's backend storage: the users, sessions and their coins, kept in memory.
package stubserver

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID

class CoinRecord(val title: String, val amount: Long, val time: Long)

class Withdrawal(val optionId: Int, val cash: Long, val coins: Long, val time: Long)

class User(val memberId: Long, var nickname: String, val registeredOn: LocalDate) {
    var avatar = ""
    var barrel = 0
    var deviceId: String? = null
    var wechat: String? = null
    var cancelled = false
    var pushId: String? = null
    var coins = 0L
    val coinLog = ArrayList<CoinRecord>()
    val withdrawals = ArrayList<Withdrawal>()
    var realName: Map<String, String>? = null

    /** Set by the routes of each area. */
    val data = HashMap<String, Any>()

    fun earn(title: String, amount: Long, now: Long) {
        coins += amount
        coinLog.add(CoinRecord(title, amount, now))
    }
}

class ServerState {
    /** The server's clock; a test may move it. */
    var clock: () -> Long = System::currentTimeMillis

    /** The bottom tabs `/app/start` sends: name and jump key of each (every tab the main screen knows). */
    val bottomNav = mutableListOf(
        "视频" to "video", "小视频" to "video_ks", "刮刮乐" to "luck", "首页" to "home", "小说" to "book",
        "资讯" to "feeds", "直播" to "live", "天气" to "weather", "赚钱" to "coin"
    )

    /** Set by the routes of each area. */
    val data = HashMap<String, Any>()

    val users = LinkedHashMap<Long, User>()
    val tokens = HashMap<String, Long>()
    private var nextId = 10001L

    fun now() = clock()

    /** A fresh id for a user or any other thing. */
    fun nextId() = nextId++

    fun today(): LocalDate = Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate()

    fun dayOf(time: Long): LocalDate = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()

    /** Milliseconds from now to the next midnight. */
    fun untilTomorrow(): Long = today().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - now()

    fun newUser(nickname: String): User {
        val user = User(nextId(), nickname, today())
        users[user.memberId] = user
        return user
    }

    fun newToken(user: User): String {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.memberId
        return token
    }

    fun todayReward(user: User) = user.coinLog.filter { dayOf(it.time) == today() && it.amount > 0 }.sumOf { it.amount }

    fun totalReward(user: User) = user.coinLog.filter { it.amount > 0 }.sumOf { it.amount }
}
