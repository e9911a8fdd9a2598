// Stands in for the backend's scratch cards: a few cards a day per user, each with a top prize; the
// card's coins are drawn once, within its range, when it is first opened (an opened card leaves the
// list), granted once, and doubled at most once after a reward video.
package stubserver

import java.time.LocalDate
import kotlin.random.Random

const val ERR_CARD_CLAIMED = 4001
const val ERR_NO_CARD = 4002
const val ERR_CANNOT_DOUBLE_CARD = 4003
const val CARDS_PER_DAY = 6

object LuckRoutes : Routes {
    class Card(val id: Long, val day: LocalDate, val maxCoins: Long) {
        /** Drawn on the first look at the card, then fixed. */
        var coins: Long? = null
        var claimed = false
        var doubled = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun marquee(state: ServerState) = state.data.getOrPut("luck_marquee") { ArrayList<Map<String, String>>() } as MutableList<Map<String, String>>

    /** Today's cards of the user, dealt on the first look of the day. */
    private fun cards(state: ServerState, user: User): MutableList<Card> {
        @Suppress("UNCHECKED_CAST")
        val cards = user.data.getOrPut("cards") { ArrayList<Card>() } as MutableList<Card>
        if (cards.none { it.day == state.today() }) {
            cards.clear()
            repeat(CARDS_PER_DAY) { cards.add(Card(state.nextId(), state.today(), Random.nextLong(10, 201))) }
        }
        return cards
    }

    private fun card(call: Call): Pair<User, Card> {
        val user = call.user()
        return user to (cards(call.state, user).firstOrNull { it.id == call.long("id") } ?: throw ServerError(ERR_NO_CARD, "没有这张刮刮卡"))
    }

    override fun register(server: StubServer) {
        server.route("/scratch/list") { call ->
            val user = call.user()
            val cards = cards(call.state, user)
            val left = cards.filter { it.coins == null }
            mapOf(
                "coin" to user.coins,
                "marquee" to marquee(call.state).takeLast(10).reversed(),
                "enable" to if (left.isEmpty()) 0 else 1,
                // After two cards a day, a card opens only after a reward video.
                "incentive" to if (cards.count { it.claimed } >= 2) 1 else 0,
                "count_down" to if (left.isEmpty()) call.state.untilTomorrow() / 1000 else 0L,
                "list" to left.map {
                    mapOf("id" to it.id, "name" to "刮刮卡", "desc" to "最高${it.maxCoins}金币", "cover_img" to "", "lock_cover_img" to "")
                },
                "max_amount" to (left.maxOfOrNull { it.maxCoins } ?: 0L)
            )
        }
        server.route("/scratch/detail") { call ->
            val (user, card) = card(call)
            val coins = card.coins ?: Random.nextLong(1, card.maxCoins + 1).also { card.coins = it }
            mapOf("id" to card.id, "title" to "刮刮卡", "pic_url" to "", "small_text" to "刮开领金币", "mode" to 1, "coins" to coins, "extra" to 0,
                // The balance once this card is scratched: the dialog after the scratch shows it.
                "coin" to user.coins + (if (card.claimed) 0 else coins))
        }
        server.route("/scratch/reward") { call ->
            val (user, card) = card(call)
            val coins = card.coins ?: throw ServerError(ERR_NO_CARD, "还没打开这张刮刮卡")
            if (call.int("is_double") == 1) {
                if (!card.claimed || card.doubled) throw ServerError(ERR_CANNOT_DOUBLE_CARD, "不能翻倍")
                card.doubled = true
                user.earn("刮刮卡翻倍", coins, call.state.now())
            } else {
                if (card.claimed) throw ServerError(ERR_CARD_CLAIMED, "已领取")
                card.claimed = true
                user.earn("刮刮卡", coins, call.state.now())
                TaskRoutes.complete(call.state, user, "draw_once")
                marquee(call.state).add(mapOf("avatar" to user.avatar, "name" to user.nickname, "desc" to "刮中${coins}金币"))
            }
            mapOf("amount" to coins, "coin" to user.coins)
        }
    }
}
