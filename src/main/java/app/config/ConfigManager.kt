/*
 * Keeps the app's startup configuration in a process-wide singleton and answers reads from three
 * layers in turn: the copy fetched this session, a JSON copy saved in a key-value store, and a
 * built-in default. fetchConfig calls "/app/start" synchronously, saves and keeps the result,
 * copies the lock-screen settings into KvCache, and notifies the listener on the UI dispatcher
 * when the bottom navigation list changed. loadConfig reuses the fetched copy once a fetch has
 * completed and otherwise fetches. refresh and subscribePushAsync run these blocking calls inside
 * a launched coroutine. The nested data classes give the JSON shape, with each serialized name
 * marking its key.
 */
package app.config

import android.graphics.drawable.Drawable
import android.os.Build
import app.exec.CoroutineLauncher
import app.sign.remind.model.ApiRequestBuilder
import app.util.JsonUtil
import base.startup.SdkInit
import app.base.kit.common.storage.KeyValueStore
import app.base.kit.common.storage.Preferences
import com.google.gson.annotations.SerializedName
import com.rallebex.lib.app_proxy.app.AppProxy
import com.rallebex.lib.app_proxy.utils.LogUtil
import common.cache.KvCache
import app.coin.core.AccountManager

object ConfigManager {

    /**
     * Set only by fetchConfig and read first by getConfig; it stays null until a fetch in this
     * process returns.
     */
    var memoryConfig: Config? = null
    /**
     * In-memory mirror of the stored JSON, set only by saveConfig. readCachedConfig does not
     * assign it after parsing, so until a save happens every read parses the stored string again.
     */
    var cachedConfig: Config? = null
    /**
     * Single slot, so assigning a new listener replaces the old one; it is called only when a
     * fetch finds a different bottom_nav.
     */
    var listener: ConfigListener? = null

    /**
     * Returns the object itself and gives Java callers a static accessor.
     */
    @JvmStatic
    fun getInstance() = this

    /**
     * Delegates to getConfig on each access, so the value changes once a fetch or save lands; Java
     * sees the getter as currentConfig.
     */
    val config: Config @JvmName("currentConfig") get() = getConfig()

    /**
     * Created on first use, under the name "config", by either a read of the stored copy or a
     * save.
     */
    private val store: KeyValueStore by lazy {
        Preferences.store("config")
    }

    /**
     * Cleared at the start of fetchConfig and set only after execute returns without throwing, so
     * a failed request leaves it false and the next loadConfig tries the network again.
     */
    private var fetched: Boolean = false

    /**
     * Computed once from the application label on first access, which needs AppProxy to already
     * hold a context.
     */
    val appName: CharSequence by lazy {
        val ctx = AppProxy.getContext()
        ctx.packageManager.getApplicationLabel(ctx.applicationInfo)
    }

    val appIcon: Drawable by lazy {
        val ctx = AppProxy.getContext()
        ctx.packageManager.getApplicationIcon(ctx.applicationInfo)
    }

    /**
     * Used only when nothing has been fetched and nothing valid is stored. default_nav_jump "home"
     * matches the jump key of the third tab, and the fields not listed take the Config constructor
     * defaults.
     */
    private val defaultConfig: Config by lazy {
        Config(
            newerReward = 0,
            bottom_nav = arrayListOf(
                BottomNavItem(
                    "小视频",
                    "video_ks",
                    "http://image.cdn.example/config/icon_video_unselected.png",
                    "http://image.cdn.example/config/icon_video_selected.png"
                ),
                BottomNavItem(
                    "刮刮乐",
                    "luck",
                    "http://image.cdn.example/config/icon_luck_unselected.png",
                    "http://image.cdn.example/config/icon_luck_selected.png"
                ),
                BottomNavItem(
                    "首页",
                    "home",
                    "http://image.cdn.example/config/icon_home_unselected.png",
                    "http://image.cdn.example/config/icon_home_selected.png"
                ),
                BottomNavItem(
                    "小说",
                    "book",
                    "http://image.cdn.example/config/icon_book_unselected.png",
                    "http://image.cdn.example/config/icon_book_selected.png"
                ),
                BottomNavItem(
                    "资讯",
                    "feeds",
                    "http://image.cdn.example/config/icon_news_normal.png",
                    "http://image.cdn.example/config/icon_news_selected.png"
                ),
                BottomNavItem(
                    "赚钱",
                    "coin",
                    "http://image.cdn.example/config/icon_coin_unselected.png",
                    "http://image.cdn.example/config/icon_coin_selected.png"
                )
            ),
            default_nav_jump = "home",
            game = Game(1, 1),
            no = null
        )
    }

    /**
     * Before any fetch and with an empty store this returns defaultConfig. After the first
     * successful fetch it always returns memoryConfig.
     */
    fun getConfig(): Config {
        return memoryConfig ?: readCachedConfig() ?: defaultConfig
    }

    private fun readCachedConfig(): Config? {
        cachedConfig?.let {
            return it
        }
        // An empty stored string is treated like a missing one. A parse failure yields null, so
        // getConfig falls through to defaultConfig.
        return store.getString("config", null)?.takeIf {
            it.isNotEmpty()
        }?.let {
            try {
                JsonUtil.fromJson(it, Config::class.java)
            } catch (ex: Exception) {
                null
            }
        }
    }

    private fun saveConfig(config: Config?) {
        // Data-class equality compares field by field, so saving a config equal to the mirrored
        // one skips the write. Passing null removes the stored key.
        if (cachedConfig != config) {
            cachedConfig = config
            if (config == null) {
                store.remove("config")
            } else {
                store.putString("config", JsonUtil.toJson(config))
            }
        }
    }

    /**
     * Shares the object's monitor with fetchConfig and loadConfig, so a push subscription and a
     * config fetch never run at the same time.
     */
    @Synchronized
    fun subscribeVivoPush(pushId: String) {
        try {
            val builder = ApiRequestBuilder.create()
            builder.path("/app/subStart")
            builder.param("manufacturer", Build.BRAND)
            builder.param("push_id", pushId)
            AccountManager.prepare()
            builder.responseType(String::class.java).execute(false, false)
            // Reached only when execute did not throw. Any failure is printed and swallowed, and
            // the push id is then not stored.
            Preferences.getInstance().putString("vivo_push_id", pushId)
        } catch (ex : Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * With won true the network is always hit. With false, loadConfig may return the copy already
     * fetched in this session.
     */
    fun refresh(won: Boolean = false) {
        CoroutineLauncher.launch {
            if (won) {
                fetchConfig()
            } else {
                loadConfig()
            }
        }
    }

    @Synchronized
    fun fetchConfig(): Config {
        // Captures the previous in-memory copy before it is replaced, for the change check below.
        val currConfig = memoryConfig
        // Cleared before the request so that an exception from execute leaves the flag false.
        fetched = false
        val request = ApiRequestBuilder.create()
        request.path("/app/start")
        AccountManager.prepare()
        val currentConfig = request.responseType(Config::class.java).execute(false, false)
        fetched = true
        // List equality compares the items as data classes. On the first fetch in a process
        // currConfig is null, so dirty is true and the listener fires even when the stored copy
        // had the same tabs.
        val dirty = currentConfig.bottom_nav != currConfig?.bottom_nav
        // Saved before memoryConfig is assigned, so the store and the stored-copy mirror are
        // updated first.
        saveConfig(currentConfig)
        memoryConfig = currentConfig
        LogUtil.log("kitt", "" + currentConfig + dirty)
        // When the response has no lockScreenConfig, the earlier KvCache entry is left unchanged.
        currentConfig?.extend?.lockScreenConfig?.let {
            KvCache.put("lock_screen_config", JsonUtil.toJson(it))
        }
        if (dirty) {
            // The lambda reads listener when it runs, so a listener assigned after the post but
            // before execution is the one called.
            UiDispatcher.post {
                listener?.onChanged()
            }
        }
        return currentConfig
    }

    @Synchronized
    fun loadConfig(): Config {
        SdkInit.initialize()
        val currConfig = memoryConfig
        if (fetched && currConfig != null) {
            return currConfig
        }
        return fetchConfig()
    }

    /**
     * Returns at once. The subscription and its stored push id happen later on the coroutine.
     */
    fun subscribePushAsync(pushId: String) {
        CoroutineLauncher.launch {
            subscribeVivoPush(pushId)
        }
    }

    /**
     * The serialized names are the JSON keys. Most optional fields default to null or 0, while
     * newerAutoWithdraw defaults to 1 and cDes has a fixed text.
     */
    data class Config(
        @SerializedName("newer_reward")
        val newerReward: Long = 0,
        @SerializedName("newer_auto_withdraw")
        val newerAutoWithdraw: Long = 1,
        @SerializedName("bottom_nav")
        val bottom_nav: List<BottomNavItem> = arrayListOf(),
        @SerializedName("default_nav")
        val default_nav_jump: String = "",
        @SerializedName("game")
        val game: Game? = null,
        @SerializedName("n_config")
        val no: NotificationConfig? = null,
        @SerializedName("f_p")
        val permissionRequired: Boolean? = null,
        @SerializedName("w_t")
        val w_t: String? = null,
        @SerializedName("n_d_d")
        val newUserDialogDuration: Int? = null,
        @SerializedName("j_c")
        val JumpContinue: Int?? = null,
        @SerializedName("newer_tip")
        val newerTip: String? = null,
        @SerializedName("newer_tip_login")
        val newerTipLogin: Long = 0,
        @SerializedName("tips")
        val tips: List<TipGroup> = arrayListOf(),
        @SerializedName("c_desc")
        val cDes: String = "每天还有福利视频和刮刮卡，别错过赚钱的机会哦~",
        @SerializedName("extend")
        val extend: Extend? = null,
        @SerializedName("s_ad")
        val splashAd: Int? = null
    )

    /**
     * Every field is nullable with a null default, so a config built without these keys reads them
     * as null. lockScreenConfig is the one field fetchConfig also copies into KvCache.
     */
    data class Extend(
        @SerializedName("n_c_v")
        val notification_close_visiable: Int? = null,
        @SerializedName("d_r")
        val dayReminder: Int? = null,
        @SerializedName("d_r_t")
        val dayReminderTitle: String? = null,
        @SerializedName("d_r_b")
        val dayReminderBtn: String? = null,
        @SerializedName("b_s_s")
        val showAccountScene: Int? = null,
        @SerializedName("r_s_sh_ac")
        val randomShowAdContainer: Int? = null,
        @SerializedName("w_r_s_sh_ac")
        val withDrawRandomShowAC: Int? = null,
        @SerializedName("ac_sh_ch")
        val accountShanhuChannel: Int? = null,
        @SerializedName("wd_sh_ch")
        val withDrawShanhuChannel: Int? = null,
        @SerializedName("rp_it_t")
        val redPackageIntroduce: String? = null,
        @SerializedName("lk_rw_t")
        val luckRewardTip: String? = null,
        @SerializedName("id_wd_ds")
        val idiomWithDrawDesc: String? = null,
        @SerializedName("id_ab_ds")
        val idiomAboutDesc: String? = null,
        @SerializedName("rw_tm_st")
        val rewardTimesSection: String? = null,
        @SerializedName("ug_cn_cs")
        val upGradeChannelChoose: Int? = null,
        @SerializedName("pf_t")
        val profitTips: String? = null,
        @SerializedName("as_iv")
        val appScanInterval: Long? = null,
        @SerializedName("wd_pt")
        val withdrawPageTips: String? = null,
        @SerializedName("ds_rm_t")
        val daySignRemindTips: String? = null,
        @SerializedName("fk_nf_cf")
        val fakeNotificationConfig: FakeNotificationConfig?=null,
        @SerializedName("dt_tb_ia")
        val idiomTabInterAdConfig: IdiomTabInterAdConfig? = null,
        @SerializedName("im_ufa")
        val idiomUserFormAge: List<String>?=null,
        @SerializedName("im_ra_ac")
        val idiomRewardAdAlertConfig: IdiomRewardAdAlertConfig? = null,
        @SerializedName("im_fl_qid")
        val idiomForceLoginQId: Int? = null,
        @SerializedName("im_atadc_ds")
        val idiomAntiAddictionDesc: String? = null,
        @SerializedName("bxm_urd_cf")
        val bxmUserRegisterDaysConfig: Int? = null,
        @SerializedName("fd_bc_des")
        val feedBackDesc: String? = null,
        @SerializedName("nu_wd_cn")
        val newUserWithdrawCoin: Int? = null, //新手提现金币
        @SerializedName("cn_ba_ts")
        val coinBannerTips: List<String>? = null,
        @SerializedName("im_ar_nsn")
        val idiomAnsResNativeAdStartNum :Int? = null,  //成语闯关结果页的信息流广告起始轮数
        @SerializedName("im_ar_isn")
        val idiomAnsResInterAdStartNum :Int? = null,  //成语闯关结果页的插屏广告起始轮数
        @SerializedName("ab_cf")
        val abTestConfig: AbTestConfig?=null,
        @SerializedName("lk_sn_cf")
        val lockScreenConfig: LockScreenConfig?=null,
        @SerializedName("rp_lg_cf")
        val redPackageLoginConfig: RedPackageLoginConfig?=null

    )



    /**
     * Four optional text fields, each defaulting to null.
     */
    data class RedPackageLoginConfig(
        @SerializedName("withdraw_money_type1")
        val withdrawMoneyType1: String? = null,
        @SerializedName("withdraw_money_type2")
        val withdrawMoneyType2: String? = null,
        @SerializedName("login_desc")
        val loginDesc: String? = null,
        @SerializedName("red_package_desc")
        val redPackageDesc: String? = null
    )

    /**
     * Each flag defaults to -1 rather than null when constructed without a value.
     */
    data class AbTestConfig(
        @SerializedName("inter_gg")
        val interGG: Int? = -1,
        @SerializedName("sign_reminder_checked")
        val signReminderChecked: Int? = -1,
        @SerializedName("withdraw_marquee")
        val withdrawMarquee: Int? = -1,  //滚动提现栏
        @SerializedName("newEnvelop_num")
        val newEnvelopNum: Int? = -1,    //发红包次数
        @SerializedName("newer_task_top")
        val newerTaskTop: Int? = -1
    )

    /**
     * This is the value serialized into KvCache under "lock_screen_config". Both switches default
     * to false, and the hour values may be null.
     */
    data class LockScreenConfig(
        @SerializedName("lk_sn_apk_op")
        val lockScreenApkOpen: Boolean = false,
        @SerializedName("lk_sn_mk_op")
        val lockScreenMarketOpen: Boolean = false,
        @SerializedName("lk_sn_apk_tmh")
        val lockScreenApkHour: Long? = null,
        @SerializedName("lk_sn_mk_tmh")
        val lockScreenMarketHour: Long? = null
    )

    /**
     * rewardSection holds untyped elements and starts as an empty mutable list.
     */
    data class IdiomRewardAdAlertConfig(
        @SerializedName("enable")
        val enable: Int? = null,
        @SerializedName("maxRewardCoin")
        val maxRewardCoin: Long? = null,
        @SerializedName("rewardSection")
        val rewardSection: MutableList<Any> = arrayListOf()
    )

    data class FakeNotificationConfig(
        @SerializedName("enable")
        val enable: Int? = null,
        @SerializedName("dailyMaxTimes")
        val dailyMaxTimes: Int? = null,
        @SerializedName("minInterval")
        val minInterval: Long? = null
    )

    data class IdiomTabInterAdConfig(
        @SerializedName("show")
        val show: Int? = null,
        @SerializedName("subjectBefore")
        val subjectBefore: Int? = null,
        @SerializedName("delay")
        val delay: Long? = null
    )

    /**
     * Both fields are non-null vars without defaults, so a TipGroup must be built with a title and
     * an item list.
     */
    data class TipGroup(
        @SerializedName("title")
        var title: String,
        @SerializedName("items")
        var items: List<TipItem>
    )

    data class TipItem(
        @SerializedName("title")
        var title: String,
        @SerializedName("desc")
        var desc: String
    )

    /**
     * Both values are required. The default config uses 1 for each.
     */
    data class Game(
        @SerializedName("xw")
        val xw: Int,
        @SerializedName("yw")
        val yw: Int
    )

    /**
     * The jump value is what default_nav_jump refers to. Items compare by all four strings in
     * fetchConfig's change check, so a changed icon URL alone counts as a change.
     */
    data class BottomNavItem(
        @SerializedName("name")
        val name: String,
        @SerializedName("jump")
        val jump: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("icon_selected")
        val icon_selected: String
    )

    /**
     * All three counters default to 0 when constructed without values.
     */
    data class NotificationConfig(
        @SerializedName("count")
        var count: Int = 0,
        @SerializedName("gap")
        var gap: Int = 0,
        @SerializedName("on_hour")
        var onHour: Int = 0,
    )

    /**
     * Called on the UI dispatcher after a fetch that changes the bottom navigation list.
     */
    interface ConfigListener {

        fun onChanged()

    }

}
