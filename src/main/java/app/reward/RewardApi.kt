/*
 * Fetches reward-page data from the backend and shapes it into models a screen can render. Each
 * fetch function in the companion builds a request with ApiRequestBuilder, calls
 * AccountManager.checkLogin(), then calls execute(false, false) and returns the parsed object.
 * fetchInfo also marks each sign-in day, sends four analytics values and merges each task group's
 * three task lists into mixList. The nested classes are Gson-mapped models whose equals, hashCode
 * and toString cover their stored fields. RewardListener is the callback set that a
 * RewardPresenter works with.
 */
package app.reward

import app.config.ConfigManager
import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.sign.remind.model.ApiRequestBuilder
import app.sign.remind.model.UserInfo
import com.doads.sdk.IDoRewardAd
import com.google.gson.annotations.SerializedName
import com.tz.sdk.coral.ad.CoralAD
import app.coin.core.AccountManager
import app.base.util.CalendarReminderUtils
import app.base.util.NotifySwitchUtils
import com.doads.sdk.DoAdsSdk
import dl.TaskData
import java.io.Serializable

/**
 * Declares no abstract members of its own. Callers reach the fetch functions through the companion
 * RewardRepository and use the models as nested types, such as RewardApi.RewardInfo.
 */
interface RewardApi {

    /**
     * A named companion, so the functions can be called as RewardApi.fetchInfo() or as
     * RewardApi.RewardRepository.fetchInfo(). Every fetch returns the value of execute directly,
     * so the call blocks until the parsed result is ready.
     */
    companion object RewardRepository {

        /**
         * 聚宝盆
         */
        fun fetchCornucopia(): CornucopiaInfo {
            val builder = ApiRequestBuilder.newBuilder()
            builder.path("/user/cornucopia")
            // Runs after the path is set and before execute, in the same order in all four fetch
            // functions; what happens for a logged-out user is decided inside AccountManager.
            AccountManager.checkLogin()
            // The response is parsed straight into CornucopiaInfo and returned without further
            // processing, unlike fetchInfo.
            return builder.request(CornucopiaInfo::class.java).execute(false, false)
        }

        /**
         * Loads the main reward page and changes the result in place before returning it. The
         * order of steps matters: sign items are marked first, then three analytics values are
         * read from the raw lists, then mixList is built. Only after that can hasFinishedTask and
         * the needShow pass read mixList.
         */
        fun fetchInfo(): RewardInfo {
            val builder = ApiRequestBuilder.newBuilder()
            builder.path("/user/info")
            // Sends the device's current notification and calendar-reminder state to the server as
            // 1 or 0 on every page load, so the server sees fresh values each time.
            builder.param("notify_switch", if (NotifySwitchUtils.isNotifyEnabled()) 1 else 0)
            builder.param("calendar_switch", if (CalendarReminderUtils.isReminderAdded()) 1 else 0)
            AccountManager.checkLogin()
            val ret = builder.request(RewardInfo::class.java).execute(false, false)
            // An empty sign list gives the range 0..-1, so the loop body never runs. Example:
            // sign.day = 2 with seven items gives day values 0 to 6, get = true on items 0, 1 and
            // 2, and only item 2 marked as the current day.
            for (i in 0..ret.sign.list.size - 1) {
                ret.sign.list[i].day = i
                // i < day + 1 is the same as i <= day, so today's item counts as got together with
                // all earlier ones.
                ret.sign.list[i].get = i < ret.sign.day + 1
                if (i == ret.sign.day) {
                    ret.sign.list[i].curDay = true
                    // With the ad SDK enabled, status 2 becomes 3 on today's item only.
                    // sign.status itself is left unchanged, so calcNextRewardTime below still sees
                    // 2.
                    if (DoAdsSdk.enable() && ret.sign.status == 2) {
                        ret.sign.list[i].curDayStatus = 3
                    } else {
                        ret.sign.list[i].curDayStatus = ret.sign.status
                    }
                } else {
                    // Every other item gets null, so at most one item carries a curDayStatus; if
                    // sign.day is past the end of the list, none does.
                    ret.sign.list[i].curDayStatus = null
                }
            }
            // These three reports scan only each group's list, never rewardList or finishList, so
            // they do not depend on the mixList built below.
            Analytics.reportNextTime(calcNextRewardTime(ret))
            Analytics.reportVideoOrDraw(hasVideoOrDrawTask(ret))
            Analytics.reportDrawOnce(hasDrawOnce(ret))
            // mixList is replaced with a new list on every call and holds list, then rewardList,
            // then finishList. The items are the same objects, not copies, so a later change to
            // one item shows in all four lists.
            ret.tasks.forEach {
                it.mixList = mutableListOf()
                it.mixList.addAll(it.list)
                it.mixList.addAll(it.rewardList)
                it.mixList.addAll(it.finishList)
            }
            // Must run after mixList exists. hasFinishedTask reads mixList and would otherwise hit
            // an uninitialized lateinit, which its catch turns into false.
            Analytics.reportFinishedTask(hasFinishedTask(ret))
            // Because mixList shares its item objects with the three source lists, this sets
            // needShow on every task item of every group, replacing any value parsed from JSON.
            ret.tasks.forEach { g ->
                g.mixList.forEach {
                    it.needShow = true
                }
            }
            return ret
        }

        /**
         * 悬浮球展示
         */
        fun fetchSuspendBall(): SuspendBall {
            // Same request pattern as the other fetches; the parsed SuspendBall is returned
            // unchanged.
            val builder = ApiRequestBuilder.newBuilder()
            builder.path("/user/suspendBall")
            AccountManager.checkLogin()
            return builder.request(SuspendBall::class.java).execute(false, false)
        }

        /**
         * 大额提现
         */
        fun fetchLargeMountShow(): WithdrawBanner {
            // Same request pattern under the withdraw path; the returned WithdrawBanner carries
            // the list that onWithdrawBannerLoadSuc takes.
            val builder = ApiRequestBuilder.newBuilder()
            builder.path("/withdraw/largeMountShow")
            AccountManager.checkLogin()
            return builder.request(WithdrawBanner::class.java).execute(false, false)
        }

        /**
         * Returns a coin amount, picked in this order: today's sign-in reward, then 0 when there
         * are no task groups, then the amount of the first pending task, then null.
         */
        fun calcNextRewardTime(ret: RewardInfo): Long? {
            // Status 1 or 2 with a non-empty list returns today's coin plus extra coin; for
            // example, day 3 with coin 100 and extraCoin 50 gives 150. Any other status, or an
            // empty list, falls through to the tasks.
            if (ret.sign.status == 2 || ret.sign.status == 1) {
                if (!ret.sign.list.isNullOrEmpty()) {
                    val s = ret.sign.list[ret.sign.day]
                    return s.coin + s.extraCoin
                }
            }
            // No task groups at all gives 0, while groups that hold no task in status 1 or 2 give
            // null, so the two cases stay apart.
            if (ret.tasks.isNullOrEmpty()) {
                return 0L
            }
            // Only each group's list is scanned, in group order, and the first task in status 1 or
            // 2 wins. The return inside forEach exits calcNextRewardTime itself, not just the
            // lambda.
            ret.tasks.forEach { g ->
                g.list.forEach {
                    if (it.status == 1 || it.status == 2) {
                        return it.amount
                    }
                }
            }
            return null
        }

        /**
         * True when any group's list holds a task named draw_once in status 1. Status 2 does not
         * count here, unlike in hasVideoOrDrawTask.
         */
        private fun hasDrawOnce(info: RewardInfo): Boolean {
            info.tasks.forEach {
                it.list.forEach { task ->
                    if ("draw_once" == task.name && task.status == 1) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Scans mixList, so it also sees rewardList and finishList items, unlike the other checks;
         * it returns true on the first item in status 2.
         */
        fun hasFinishedTask(ret: RewardInfo): Boolean {
            // Any exception, such as reading mixList before fetchInfo has built it, is caught and
            // gives false instead of failing the load.
            try {
                ret.tasks.forEach { g ->
                    g.mixList.forEach {
                        if (it.status == 2) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {

            }
            return false
        }

        /**
         * True when any group's list holds a video_once or draw_once task in status 1 or 2;
         * rewardList and finishList are not checked.
         */
        private fun hasVideoOrDrawTask(info: RewardInfo): Boolean {
            info.tasks.forEach {
                it.list.forEach { task ->
                    if (("video_once" == task.name || "draw_once" == task.name) && (task.status == 1 || task.status == 2)) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Screen callbacks on top of BaseLoadListener. onLoadSucc is overloaded, so the argument type
     * (RewardInfo, SuspendBall or CornucopiaInfo) picks the handler; these match the return types
     * of three of the fetch functions.
     */
    interface RewardListener : BaseLoadListener {

        /**
         * 签到按状态处理
         */
        fun signByStatus(status: Int)

        fun onSignSucc(ret: SignRet)

        /**
         * ad is nullable, so an implementation has to handle a doubled reward that arrives with no
         * ad object.
         */
        fun onSignDoubleSucc(amount: Long, ad: IDoRewardAd?)

        /**
         * Takes the TaskFinishRet model below together with a title string for the dialog.
         */
        fun onShowTaskSuccDialog(ret: TaskFinishRet, title: String)

        fun onLoadSucc(info: RewardInfo)

        fun onLoadSucc(ret: SuspendBall)

        fun onLoadSucc(ret: CornucopiaInfo)

        fun onLoadEnd()

        fun onNewUserShowWithdraw()

        fun onConfigGet(tipGroups: List<ConfigManager.TipGroup>)

        fun onScrollTop()

        fun onWithdrawBannerLoadSuc(items: List<WithdrawItem>)

        fun onShanhuReward(shanHu: ShanHu)

        /**
         * Gets the pulled CoralAD list together with the ShanHu config it was pulled for;
         * onShanhuPullFail has no arguments.
         */
        fun onShanhuPullSuc(thirdAds: List<CoralAD>, shanhu: ShanHu)

        fun onShanhuPullFail()

        fun onShanhuClicked()

        fun clickCheckBox(isChecked: Boolean)

        /**
         * Gets the whole RewardInfo together with the add flag, so the handler can read sign data
         * without another fetch.
         */
        fun onSignRemindDialogEvent(isAdd: Boolean, ret: RewardInfo)
    }

    /**
     * Ties BasePresenter to RewardListener. It is abstract and adds no members, so concrete
     * presenters supply all the logic.
     */
    abstract class RewardPresenter : BasePresenter<RewardListener>()

    /**
     * Root of the fetchInfo response, filled by Gson. A lateinit field stays unset if the JSON
     * leaves it out, and reading it then throws UninitializedPropertyAccessException. shanHu and
     * bxCat are nullable instead and may simply be null.
     */
    class RewardInfo {

        @SerializedName("user")
        lateinit var user: UserInfo

        @SerializedName("extra")
        lateinit var extra: Extra

        @SerializedName("banner")
        lateinit var banners: List<BannerItem>

        @SerializedName("sign")
        lateinit var sign: Sign

        @SerializedName("task")
        lateinit var tasks: List<TaskGroup>

        /**
         * The class has a no-argument constructor, so this and totalReward keep 0 when the JSON
         * leaves them out.
         */
        @SerializedName("today_reward")
        var todayReward: Long = 0

        @SerializedName("total_reward")
        var totalReward: Long = 0

        @SerializedName("roll_banner")
        lateinit var rollBanners: List<RollBanner>

        @SerializedName("shan_hu")
        var shanHu: ShanHu? = null

        @SerializedName("bx_cat")
        var bxCat: BxCat? = null

        /**
         * Compares every field, and nested models through their own equals. It reads each
         * lateinit, so it throws if parsing left one unset; the nested TaskGroup equals also reads
         * mixList.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RewardInfo) return false

            if (user != other.user) return false
            if (extra != other.extra) return false
            if (banners != other.banners) return false
            if (sign != other.sign) return false
            if (tasks != other.tasks) return false
            if (todayReward != other.todayReward) return false
            if (totalReward != other.totalReward) return false
            if (rollBanners != other.rollBanners) return false
            if (shanHu != other.shanHu) return false
            if (bxCat != other.bxCat) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields with the usual multiplier of 31, in the same order as equals.
            // shanHu and bxCat use Kotlin's nullable hashCode, which gives 0 for null.
            var result = user.hashCode()
            result = 31 * result + extra.hashCode()
            result = 31 * result + banners.hashCode()
            result = 31 * result + sign.hashCode()
            result = 31 * result + tasks.hashCode()
            result = 31 * result + todayReward.hashCode()
            result = 31 * result + totalReward.hashCode()
            result = 31 * result + rollBanners.hashCode()
            result = 31 * result + shanHu.hashCode()
            result = 31 * result + bxCat.hashCode()
            return result
        }

        override fun toString(): String {
            return "Ret(user=$user, extra=$extra, banner=$banners, sign=$sign, task=$tasks, today_reward=$todayReward, total_reward=$totalReward, rollBanner=$rollBanners, shanhu=$shanHu, bxCat=$bxCat)"
        }
    }

    /**
     * Plain value holder. Two instances are equal when both integers match, for example enable 1
     * and registerDay 7 on each side.
     */
    class BxCat {

        /**
         * 0：关闭 1：开启
         */
        @SerializedName("enable")
        var enable = 0

        /**
         * register_day: 注册时长，单位（天）
         */
        @SerializedName("register_day")
        var registerDay = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BxCat) return false

            if (enable != other.enable) return false
            if (registerDay != other.registerDay) return false

            return true
        }

        override fun hashCode(): Int {
            var result = enable
            result = 31 * result + registerDay
            return result
        }

        override fun toString(): String {
            return "BxCat(enable=$enable, register_day=$registerDay)"
        }
    }

    /**
     * The config type handed to onShanhuReward and onShanhuPullSuc; equality and hash cover all
     * three integers.
     */
    class ShanHu {

        /**
         * 0：关闭 1：开启
         */
        @SerializedName("enable")
        var enable = 0

        /**
         * 每次金币数
         */
        @SerializedName("coin")
        var coin = 0

        /**
         * 每天最多领取次数
         */
        @SerializedName("max_show")
        var maxShow = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShanHu) return false

            if (enable != other.enable) return false
            if (coin != other.coin) return false
            if (maxShow != other.maxShow) return false

            return true
        }

        override fun hashCode(): Int {
            var result = enable
            result = 31 * result + coin
            result = 31 * result + maxShow
            return result
        }

        override fun toString(): String {
            return "ShanHu(enable=$enable, coin=$coin, max_show=$maxShow)"
        }
    }

    /**
     * Both strings are lateinit, so equals, hashCode and toString throw if either one was missing
     * from the JSON.
     */
    class RollBanner {

        @SerializedName("img")
        lateinit var img: String

        @SerializedName("jump")
        lateinit var jump: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RollBanner) return false

            if (img != other.img) return false
            if (jump != other.jump) return false

            return true
        }

        override fun hashCode(): Int {
            var result = img.hashCode()
            result = 31 * result + jump.hashCode()
            return result
        }

        override fun toString(): String {
            return "RollBanner(img=$img, jump=$jump)"
        }
    }

    /**
     * Implements Serializable, and every field is a Long, an Int or a String, so an instance can
     * go through Java serialization as is; it is the type onShowTaskSuccDialog receives.
     */
    class TaskFinishRet : Serializable {

        @SerializedName("coin")
        var coin = 0L

        @SerializedName("amount")
        var amount = 0L

        /**
         * lateinit like the other strings, so it must be present in the JSON before equals,
         * hashCode or toString run.
         */
        @SerializedName("random")
        lateinit var random: String

        /**
         * 今天已完成该任务的次数，首次为1
         */
        @SerializedName("times")
        var times: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TaskFinishRet) return false

            if (coin != other.coin) return false
            if (amount != other.amount) return false
            if (random != other.random) return false
            if (times != other.times) return false

            return true
        }

        override fun hashCode(): Int {
            var result = coin.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + random.hashCode()
            result = 31 * result + times
            return result
        }

        override fun toString(): String {
            return "TaskFinishRet(coin=$coin, amount=$amount, random=$random, times=$times)"
        }
    }

    /**
     * Equality and hash delegate to the list, so two banners with the same items in a different
     * order are not equal.
     */
    class WithdrawBanner {
        @SerializedName("list")
        lateinit var items: MutableList<WithdrawItem>

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WithdrawBanner) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }

        override fun toString(): String {
            return "WithdrawBanner(list=$items)"
        }
    }

    /**
     * cash is an Int, compared and hashed directly. avatar and nickname are lateinit and must be
     * present in the JSON.
     */
    class WithdrawItem {
        @SerializedName("cash")
        var cash = 0

        @SerializedName("avatar")
        lateinit var avatar: String

        @SerializedName("nickname")
        lateinit var nickname: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WithdrawItem) return false

            if (cash != other.cash) return false
            if (avatar != other.avatar) return false
            if (nickname != other.nickname) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cash
            result = 31 * result + avatar.hashCode()
            result = 31 * result + nickname.hashCode()
            return result
        }

        override fun toString(): String {
            return "WithdrawContent(cash=$cash, avatar=$avatar, nickname=$nickname)"
        }
    }

    /**
     * A single lateinit string, so equality, hash and toString all hinge on notice being present.
     */
    class Extra {

        @SerializedName("notice")
        lateinit var notice: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Extra) return false

            if (notice != other.notice) return false

            return true
        }

        override fun hashCode(): Int {
            return notice.hashCode()
        }

        override fun toString(): String {
            return "Extra(notice=$notice)"
        }
    }

    /**
     * All four strings are lateinit; one missing key makes equals, hashCode and toString throw.
     */
    class BannerItem {

        @SerializedName("corner")
        lateinit var corner: String

        @SerializedName("desc")
        lateinit var desc: String

        @SerializedName("name")
        lateinit var name: String

        @SerializedName("value")
        lateinit var value: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BannerItem) return false

            if (corner != other.corner) return false
            if (desc != other.desc) return false
            if (name != other.name) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = corner.hashCode()
            result = 31 * result + desc.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "Banner(corner=$corner, desc=$desc, name=$name, value=$value)"
        }
    }

    /**
     * day is a zero-based index into list. fetchInfo marks item day as the current one, and
     * calcNextRewardTime reads list[day].
     */
    class Sign {

        @SerializedName("list")
        lateinit var list: List<SignItem>

        /**
         * fetchInfo copies this value onto today's SignItem, and calcNextRewardTime treats 1 and 2
         * the same way.
         */
        @SerializedName("status")
        var status = 0

        @SerializedName("day")
        var day = 0

        @SerializedName("continuous")
        var continuous = 0

        @SerializedName("tomorrow_coin")
        var tomorrowCoin = 0L

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sign) return false

            if (list != other.list) return false
            if (status != other.status) return false
            if (day != other.day) return false
            if (continuous != other.continuous) return false
            if (tomorrowCoin != other.tomorrowCoin) return false

            return true
        }

        override fun hashCode(): Int {
            var result = list.hashCode()
            result = 31 * result + status
            result = 31 * result + day
            result = 31 * result + continuous
            result = 31 * result + tomorrowCoin.hashCode()
            return result
        }

        override fun toString(): String {
            return "Sign(list=$list, status=$status, day=$day, continuous=$continuous, tomorrow_coin=$tomorrowCoin)"
        }


    }

    /**
     * coin and extraCoin come from the JSON. get, day, curDay and curDayStatus have no
     * SerializedName, and fetchInfo overwrites them on every item.
     */
    class SignItem {

        @SerializedName("coin")
        var coin = 0L

        @SerializedName("extra_coin")
        var extraCoin: Long = 0L

        var get = false

        var day = 0

        var curDay = false

        /**
         * null on every item except today's, where fetchInfo sets it to sign.status or to 3.
         */
        var curDayStatus: Int? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignItem) return false

            if (coin != other.coin) return false
            if (extraCoin != other.extraCoin) return false
            if (get != other.get) return false
            if (day != other.day) return false
            if (curDay != other.curDay) return false
            if (curDayStatus != other.curDayStatus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = coin.hashCode()
            result = 31 * result + extraCoin.hashCode()
            result = 31 * result + (if (get) 1 else 0)
            result = 31 * result + day
            result = 31 * result + (if (curDay) 1 else 0)
            // A null curDayStatus hashes as 0.
            result = 31 * result + (curDayStatus?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SignItem(coin=$coin, extra_coin=$extraCoin, get=$get, day=$day, curDay=$curDay, curDayStatus=$curDayStatus)"
        }
    }

    /**
     * Holds the three server lists plus mixList, which only fetchInfo fills.
     */
    class TaskGroup {

        @SerializedName("name")
        lateinit var name: String

        @SerializedName("corner")
        lateinit var corner: String

        @SerializedName("type")
        var type = 0

        @SerializedName("btn_text")
        lateinit var btnText: String

        @SerializedName("jump")
        lateinit var jump: String

        @SerializedName("list")
        lateinit var list: List<TaskItem>

        @SerializedName("reward_list")
        lateinit var rewardList: List<TaskItem>

        @SerializedName("finish_list")
        lateinit var finishList: List<TaskItem>

        // 不服从接口数据结构，依照接口文档返回顺序，将可领取、已领取和已完成的任务转换为同一个List
        lateinit var mixList: MutableList<TaskItem>

        /**
         * Reads mixList, so comparing a group before fetchInfo has built it throws
         * UninitializedPropertyAccessException unless parsing set that field; hashCode and
         * toString read mixList the same way.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TaskGroup) return false

            if (name != other.name) return false
            if (corner != other.corner) return false
            if (type != other.type) return false
            if (btnText != other.btnText) return false
            if (jump != other.jump) return false
            if (list != other.list) return false
            if (rewardList != other.rewardList) return false
            if (finishList != other.finishList) return false
            if (mixList != other.mixList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + corner.hashCode()
            result = 31 * result + type
            result = 31 * result + btnText.hashCode()
            result = 31 * result + jump.hashCode()
            result = 31 * result + list.hashCode()
            result = 31 * result + rewardList.hashCode()
            result = 31 * result + finishList.hashCode()
            result = 31 * result + mixList.hashCode()
            return result
        }

        override fun toString(): String {
            return "TaskGroup(name=$name, corner=$corner, type=$type, btn_text=$btnText, jump=$jump, list=$list, reward_list=$rewardList, finish_list=$finishList, mixList=$mixList)"
        }
    }

    /**
     * Implements TaskData.Task: title, summary and status map straight from the JSON, and amount
     * is exposed as coin.
     */
    class TaskItem : TaskData.Task {

        @SerializedName("name")
        lateinit var name: String

        @SerializedName("desc")
        lateinit var desc: String

        @SerializedName("title")
        override lateinit var title: String

        @SerializedName("summary")
        override lateinit var summary: String

        @SerializedName("amount")
        var amount: Long = 0

        /** The task rows' name for [amount]. */
        override val coin: Long
            get() = amount

        /**
         * Read by calcNextRewardTime, hasDrawOnce and hasVideoOrDrawTask (status 1 or 2), and by
         * hasFinishedTask (status 2).
         */
        @SerializedName("status")
        override var status: Int = 0

        @SerializedName("task_type")
        var taskType: Int = 0

        @SerializedName("jump")
        lateinit var jump: String

        @SerializedName("btn_text")
        lateinit var btnText: String

        /**
         * Parsed from the JSON if present, but fetchInfo sets it to true on every item afterwards.
         */
        @SerializedName("needShow")
        var needShow = false

        /**
         * Compares stored fields only. coin is left out because it only mirrors amount, which is
         * compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TaskItem) return false

            if (name != other.name) return false
            if (desc != other.desc) return false
            if (title != other.title) return false
            if (summary != other.summary) return false
            if (amount != other.amount) return false
            if (status != other.status) return false
            if (taskType != other.taskType) return false
            if (jump != other.jump) return false
            if (btnText != other.btnText) return false
            if (needShow != other.needShow) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + desc.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + summary.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + status
            result = 31 * result + taskType
            result = 31 * result + jump.hashCode()
            result = 31 * result + btnText.hashCode()
            result = 31 * result + (if (needShow) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "TaskItem(name=$name, desc=$desc, title=$title, summary=$summary, amount=$amount, status=$status, task_type=$taskType, jump=$jump, btn_text=$btnText, needShow=$needShow)"
        }
    }

    /**
     * The type onSignSucc receives. amount is an Int while coin and extraCoin are Long; text1 and
     * text2 are nullable and hash as 0 when null.
     */
    class SignRet {

        @SerializedName("amount")
        var amount = 0

        @SerializedName("continuous")
        var continuous = 0

        @SerializedName("status")
        var status = 0

        @SerializedName("coin")
        var coin = 0L

        @SerializedName("extra_coin")
        var extraCoin = 0L

        @SerializedName("text1")
        var text1: String? = null

        @SerializedName("text2")
        var text2: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignRet) return false

            if (amount != other.amount) return false
            if (continuous != other.continuous) return false
            if (status != other.status) return false
            if (coin != other.coin) return false
            if (extraCoin != other.extraCoin) return false
            if (text1 != other.text1) return false
            if (text2 != other.text2) return false

            return true
        }

        override fun hashCode(): Int {
            var result = amount
            result = 31 * result + continuous
            result = 31 * result + status
            result = 31 * result + coin.hashCode()
            result = 31 * result + extraCoin.hashCode()
            result = 31 * result + (text1?.hashCode() ?: 0)
            result = 31 * result + (text2?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SignRet(amount=$amount, continuous=$continuous, status=$status, coin=$coin, extra_coin=$extraCoin, text1=$text1, text2=$text2)"
        }
    }

    /**
     * The return type of fetchSuspendBall and the argument of the SuspendBall overload of
     * onLoadSucc. List equality makes the order of countDownTimes part of equals.
     */
    class SuspendBall {
        @SerializedName("enable")
        var enable = 0

        /**
         * 悬浮球倒计时，单位秒
         */
        @SerializedName("count_downs")
        lateinit var countDownTimes: List<Long>

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuspendBall) return false

            if (enable != other.enable) return false
            if (countDownTimes != other.countDownTimes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = enable
            result = 31 * result + countDownTimes.hashCode()
            return result
        }

        override fun toString(): String {
            return "SuspendBall(enable=$enable, countDownTimes=$countDownTimes)"
        }
    }

    /**
     * The return type of fetchCornucopia and the argument of the CornucopiaInfo overload of
     * onLoadSucc. Both fields are primitives with defaults, so they stay 0 when absent.
     */
    class CornucopiaInfo  {
        @SerializedName("enable")
        var enable = 0

        @SerializedName("count_down")
        var countDownTime: Long = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CornucopiaInfo) return false

            if (enable != other.enable) return false
            if (countDownTime != other.countDownTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = enable
            result = 31 * result + countDownTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "Cornucopia(enable=$enable, countDownTime=$countDownTime)"
        }


    }

}
