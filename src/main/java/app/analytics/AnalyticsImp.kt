/*
 * Routes app analytics to three optional SDKs: AppLog (the finder channel), Tracking, and Bugly's
 * CrashReport/BuglyLog. Events for AppLog and Tracking are wrapped as ReportItem messages and
 * handled one at a time on a dedicated HandlerThread. Until loadWhiteList has replayed the items
 * kept in ReportStore, every queued item is stored instead of sent. After that, processReportItem
 * runs an ad double-report check, rebuilds the whitelist from loadAnabConfig when abConfigStale is
 * set, filters by event and page, and dispatches to recordEventV3Map/Pairs or trackToReyun. Only
 * initFinderAndTracking queues the replay, after both SDK inits, while activity lifecycle
 * callbacks feed page create/destroy events and a foreground retention event.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.device.DeviceInfo
import app.base.kit.common.storage.Preferences
import base.bus.MessageBus
import base.bus.MessageEvent
import base.channel.ChannelUtil
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.rallebex.lib.app_proxy.analytics.IAnalytics
import com.rallebex.lib.app_proxy.analytics.IPage
import com.rallebex.lib.app_proxy.app.AppProxy
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport
import com.tools.lib.dataupdate.bean.AnabBean
import dataupdate.AnabConfig
import dataupdate.DataLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import usersource.UserSourceManager
import java.util.Locale
import java.util.UUID

class AnalyticsImp : IAnalytics {

    /**
     * True when enable got bugly = false or a Bugly call failed with a missing class; log and
     * onThrowable return at once while it is set.
     */
    private var buglyDisabled = false

    /**
     * Same switch for the AppLog sends in recordEventV3Pairs/Map; a missing AppLog class sets it
     * there.
     */
    private var appLogDisabled = false

    /**
     * Last APP_Ads_Show examined by processReportItem, used to spot a second show of the same
     * placement within 1000 ms.
     */
    private var lastAdShow: LastAdReportData? = null

    private var lastAdClick: LastAdReportData? = null

    companion object Holder {
        val gson = Gson()
    }

    /**
     * Checked once by reflection at construction; every Tracking call here is gated on it, and
     * saveReportItem drops Tracking items when it is false.
     */
    private val trackingAvailable = isClassPresent("com.reyun.tracking.sdk.Tracking")

    private val msgRecordEvent = 1

    private val finderSaveKey = "finderSave"
    private val reyunSaveKey = "reyunSave"

    private val msgLoadWhiteList = 2

    private val gson = Gson()

    /**
     * Activities started but not yet stopped; empty means the app counts as backgrounded, and
     * initAppLog hands one of them to AppLog.init.
     */
    private val activeActivities = hashSetOf<Activity>()

    private var handler: Handler? = null

    private var retentionReported = false

    // 白名单加载前的事件先暂存，加载后再处理
    private val handlerCallback = Handler.Callback { msg ->
        if (msg.what == msgLoadWhiteList) {
            loadWhiteList()
        } else if (msg.what == msgRecordEvent) {
            val reportItem = msg.obj as ReportItem
            // Items are handled serially on the getWhiteList thread, so any item queued ahead of
            // msgLoadWhiteList is stored by saveReportItem and later replayed by loadWhiteList,
            // while items after it go straight to processReportItem.
            if (!whitelistLoaded && reportItem.channel == channelFinder) {
                saveReportItem(reportItem, reportItem.channel)
            } else if (!whitelistLoaded && reportItem.channel == channelTracking) {
                saveReportItem(reportItem, reportItem.channel)
            } else {
                processReportItem(reportItem)
            }
        }
        true
    }

    init {
        // Registration lets onUpdateNotifyEvent mark the whitelist config stale when anab.dat is
        // updated.
        EventBus.getDefault().register(this)
        val threadTemp = HandlerThread("getWhiteList")
        threadTemp.start()
        // Every ReportItem message is handled on this single looper, and processReportItem,
        // loadWhiteList and loadAnabConfig all run on it, which keeps items in send order.
        handler = Handler(threadTemp.looper, handlerCallback)
        AppProxy.getApp()
            .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    recordActivityCreate(activity)
                }

                override fun onActivityDestroyed(activity: Activity) {
                    recordActivityDestroy(activity)
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityStarted(activity: Activity) {
                    // A start while inBackground is true counts as a return to the foreground;
                    // because the flag begins true, the first start after construction counts too.
                    activeActivities.add(activity)

                    if (!inBackground) return

                    inBackground = false

                    // Queues a Tracking-channel retention event on each return to the foreground
                    // while retentionReported is false; the flag is set only if enqueueing throws
                    // NoSuchMethodError.
                    if (trackingAvailable && !retentionReported) {
                        try {
                            LogUtil.log("cherry", "来看看retention来看看retention来看看retention来看看retention来看看retention")
                            enqueueEvent(
                                "retention", mapOf("activity_name" to activity::class.simpleName)
                            )
                        } catch (e: NoSuchMethodError) {
                            retentionReported = true
                        }
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    activeActivities.remove(activity)
                    // Background is entered only when the last started activity stops; lifecycle
                    // callbacks run on the main thread.
                    if (activeActivities.isEmpty() && !inBackground) {
                        inBackground = true
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

            })
        SystemClock.elapsedRealtime()
    }

    /**
     * Ad keys checked for rapid double reports in processReportItem, before any whitelist
     * filtering.
     */
    private val adEventNames = setOf("APP_Ads_Show", "APP_Ads_Click")

    private val adExceptionEvent = "monitor_ads_record_exception"

    /**
     * Placements already flagged for a double show; each is flagged at most once per process,
     * after which its shows are no longer compared.
     */
    private val shownAdPlacements = LinkedHashSet<String>()

    private val clickedAdPlacements = LinkedHashSet<String>()

    @Volatile
    private var whitelistLoaded = false

    /**
     * Key of the last show or click examined, shared by both kinds, so a show between two clicks
     * of one placement stops the click check from firing.
     */
    private var lastAdEventKey = ""

    private var inBackground = true

    override fun enable(applog: Boolean, bugly: Boolean) {
        // The arguments mean enabled, so they are stored inverted; passing true clears a disabled
        // flag, including one set after a missing-class failure.
        buglyDisabled = bugly.not()
        appLogDisabled = applog .not()
    }

    override fun getFinderHeadInfoBaseMap(): HashMap<String, Any> {
        // Keys are filled in order inside one try; an exception from any provider leaves only the
        // keys added before it, and the partial map is still returned.
        val map = hashMapOf<String, Any>()
        try {
            val sourceManager = UserSourceManager.getInstance()
            map["user_source"] = sourceManager.getUserSource()
            val userP = AnalyticsTracker.getAnalytics().getProbabilityUser()
            map["user_p_source_v"] = userP
            map["version_code"] = DeviceInfo.getVersionCode()
            val packageName = AppProxy.getApp().packageName
            map["pkgname"] = packageName
            map["ry_deviceid"] = getRyDeviceId()
            map["android_id"] = DeviceInfo.getAndroidId()
            val adjustCampaign = ChannelUtil.getAdjustCampaign()
            if (!TextUtils.isEmpty(adjustCampaign)) {
                map["adjust_campaign"] = adjustCampaign
            }
            val adjustNetworkValue = ChannelUtil.getAdjustNetwork()
            if (!TextUtils.isEmpty(adjustNetworkValue)) {
                map["adjust_network"] = adjustNetworkValue
            }
        } catch (e: Exception) {
        }
        return map
    }

    override fun getProbabilityUser(): Int {
        // Group stored by loadAnabConfig; 0 until it first assigns one.
        return Preferences.getInstance().getInt("anab_user_source", 0)
    }

    override fun getRyDeviceId(): String {
        var deviceId = ""
        if (trackingAvailable) {
            // Empty when the Tracking SDK is absent or returns null; otherwise uppercased with the
            // default locale.
            Tracking.getDeviceId()?.let {
                deviceId = it
            }
        }
        return deviceId.uppercase(Locale.getDefault())
    }

    override fun getUUid(): String {
        // Double-checked creation under a lock on gson makes concurrent first calls agree on one
        // a_-prefixed random UUID, which is then read back from Preferences on every later call.
        var uid = Preferences.getInstance().getString("appProxy_user_id", "")
        if (uid.isNullOrEmpty()) {
            synchronized(gson) {
                uid = Preferences.getInstance().getString("appProxy_user_id", "")
                if (uid.isNullOrEmpty()) {
                    uid = "a_${UUID.randomUUID()}"
                    Preferences.getInstance().put("appProxy_user_id", uid!!)
                }
            }
        }
        return uid.orEmpty()
    }

    override fun init() {
        LogUtil.log("kitt", "init ana")
    }


    override fun initAppLog(appId: String, channelId: String): Boolean {
        val config = InitConfig(appId, channelId)
        try {
            // The setters sit in a try, so a failure there still lets init proceed with a partly
            // set config.
            config.uriConfig = 0
            config.versionMinor = DeviceInfo.getVersionMinor()
            config.isAbEnable = true
        } catch (e: Exception) {
        }
        return kotlin.runCatching {
            // The observer is attached before init; only onRemoteIdGet acts, by calling
            // reportIdsIfMissing.
            AppLog.addDataObserver(object : IDataObserver {
                override fun onRemoteConfigGet(p0: Boolean, p1: JSONObject?) {

                }

                override fun onRemoteIdGet(
                    p0: Boolean, p1: String?, p2: String?, p3: String?, p4: String?, p5: String?,
                    p6: String?
                ) {
                    reportIdsIfMissing()
                }

                override fun onRemoteAbConfigGet(p0: Boolean, p1: JSONObject?) {
                }

                override fun onIdLoaded(p0: String?, p1: String?, p2: String?) {
                }


                override fun onAbVidsChange(p0: String?, p1: String?) {
                }

            })
            try {
                // The three-argument init gets whichever element iterates last in the
                // activeActivities HashSet, which is not necessarily the latest started, or null
                // when last() throws on an empty set; if that overload throws an Exception, the
                // two-argument init runs instead.
                AppLog.init(
                    AppProxy.getApp(), config,
                    try {
                        activeActivities.last()
                    } catch (e: Exception) {
                        null
                    }
                )
            } catch (e: Exception) {
                AppLog.init(AppProxy.getApp(), config)
            }
        }.onFailure {
            onThrowable(it)
        }.isSuccess
    }

    @Synchronized
    private fun reportIdsIfMissing() {
        // The stored flag is set only once both ids are non-empty, so later remote-id callbacks
        // keep retrying until then, and the event is sent once per stored flag.
        val saved = Preferences.getInstance().getBoolean("aabb_key_ana_get_id", false)
        val uSsid = AppLog.getSsid()
        val uBdDid = AppLog.getDid()
        if (!saved && !uSsid.isNullOrEmpty() && !uBdDid.isNullOrEmpty()) {
            Preferences.getInstance().put("aabb_key_ana_get_id", true)
            // Goes through the normal queue and whitelist like any other finder event.
            recordEvent(
                "appProxy_ana_get_ids", "u_ssid" to uSsid, "u_bd_did" to uBdDid
            )
            Log.i("moanei1e", "${uSsid},${uBdDid}")
        }
    }

    override fun initFinderAndTracking(
        reyunAppKey: String, appId: String
    ): Boolean {
        val channelId = ChannelUtil.getChannel(AppProxy.getApp())
        val keyInitTracking = initTracking(reyunAppKey, channelId)

        // Both inits run even when the first fails; the result is true only if both succeed.
        val keyInitAppLog = initAppLog(appId, channelId)

        // The replay is queued behind every item already waiting in the handler queue.
        handler?.sendEmptyMessage(msgLoadWhiteList)

        return keyInitTracking && keyInitAppLog
    }

    override fun initTracking(reyunAppKey: String, channelId: String): Boolean {
        if (trackingAvailable) {
            return kotlin.runCatching {
                val jsonObject = HashMap<String, Any?>()
                jsonObject["ver"] = DeviceInfo.getVersionCode()

                // dtu is read fresh from ChannelUtil, while channelId is what the SDK receives.
                jsonObject["dtu"] = ChannelUtil.getChannel(AppProxy.getApp())

                jsonObject["ssid"] = AppLog.getSsid()

                jsonObject["bd_did"] = AppLog.getDid()

                jsonObject["a_uuid"] = getUUid()

                Tracking.initWithKeyAndChannelId(AppProxy.getApp(), reyunAppKey, channelId, jsonObject)
                true
            }.onFailure {
                onThrowable(it)
            }.isSuccess
        }
        return false
    }

    override fun log(tag: String, info: String?) {
        if (buglyDisabled) return
        if (info != null) {
            kotlin.runCatching { BuglyLog.i(tag, info) }.onFailure {
                if (it is ClassNotFoundException || it is NoClassDefFoundError) {
                    buglyDisabled = true
                }
            }
        }
    }

    private fun isClassPresent(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    override fun record(key: String) {
        recordEvent(key)
    }

    override fun record(key: String, map: Map<String, Any?>?) {
        if (map != null) {
            recordEvent(key, map)
        } else {
            recordEvent(key)
        }
    }

    /**
     * Enqueues rather than sends: the item reaches AppLog only after replay and whitelist checks
     * on the handler thread, with create_time stamped now.
     */
    override fun recordEvent(key: String, vararg args: Pair<String, Any?>) {
        handler?.run {
            obtainMessage(msgRecordEvent)?.run {
                obj = ReportItem(
                    false, channel = channelFinder, key = key, pairs = args, null
                )
                sendToTarget()
            }
        }
    }

    override fun recordEvent(key: String, map: Map<String, Any?>) {
        handler?.run {
            obtainMessage(msgRecordEvent)?.run {
                // Copies the map so later changes by the caller do not alter the queued item.
                val hashSet = hashMapOf<String, Any?>()
                hashSet.putAll(map)
                obj = ReportItem(
                    false, channel = channelFinder, key = key, pairs = null, map = hashSet
                )
                sendToTarget()
            }
        }
    }

    override fun onLogin(uid: Long) {
        // Failures in this block are discarded without onThrowable, unlike onLogout and
        // onRegister.
        kotlin.runCatching {
            AppLog.setUserUniqueID(uid.toString())
            if (trackingAvailable) {
                val jsonObject = LinkedHashMap<String, Any?>()
                jsonObject.put("type", "login")

                jsonObject.put("ver", DeviceInfo.getVersionCode())

                jsonObject.put("dtu", ChannelUtil.getChannel(AppProxy.getApp()))

                jsonObject.put("ssid", AppLog.getSsid())

                jsonObject.put("bd_did", AppLog.getDid())

                jsonObject.put("a_uuid", getUUid())

                Tracking.setLoginSuccessBusiness(uid.toString(), jsonObject)
            }
        }
        kotlin.runCatching {
            val client = AppProxy.getClient()
            // uid.toInt() keeps only the low 32 bits, e.g. 4294967297 becomes 1; a failure in this
            // block is also discarded.
            CrashReport.setUserSceneTag(client.application, uid.toInt())
            CrashReport.setUserId(uid.toString())
        }
    }

    override fun onLogout(uid: Long) {
        // Tracking and AppLog share one runCatching, so if the Tracking call throws, the AppLog
        // user id is not cleared.
        kotlin.runCatching {
            if (trackingAvailable) {
                val jsonObject = LinkedHashMap<String, Any?>()
                jsonObject.put("type", "logout")

                jsonObject.put("ver", DeviceInfo.getVersionCode())

                jsonObject.put("dtu", ChannelUtil.getChannel(AppProxy.getApp()))

                jsonObject.put("ssid", AppLog.getSsid())

                jsonObject.put("bd_did", AppLog.getDid())

                jsonObject.put("a_uuid", getUUid())

                Tracking.setLoginSuccessBusiness("", jsonObject)
            }
            AppLog.setUserUniqueID(null)
        }.onFailure {
            onThrowable(it)
        }
    }

    override fun onRegister(uid: Long) {
        kotlin.runCatching {
            if (trackingAvailable) {
                val jsonObject = LinkedHashMap<String, Any?>()
                jsonObject.put("type", "register")

                jsonObject.put("ver", DeviceInfo.getVersionCode())

                jsonObject.put("dtu", ChannelUtil.getChannel(AppProxy.getApp()))

                jsonObject.put("ssid", AppLog.getSsid())

                jsonObject.put("bd_did", AppLog.getDid())

                jsonObject.put("a_uuid", getUUid())

                Tracking.setRegisterWithAccountID(uid.toString(), jsonObject)
            }
        }.onFailure {
            onThrowable(it)
        }
    }

    override fun onThrowable(t: Throwable?) {
        if (buglyDisabled) return
        kotlin.runCatching { CrashReport.postCatchedException(t) }.onFailure {
            if (it is ClassNotFoundException || it is NoClassDefFoundError) {
                buglyDisabled = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUpdateNotifyEvent(event: DataLoader.UpdateNotifyEvent) {
        if (event.fileName == "anab.dat") {
            abConfigStale = true
        }
    }

    override fun trackingKeyEventNoFilter(
        key: String, map: Map<String, Any?>
    ) {
        // Only keys starting with event reach Tracking, sent directly on the caller thread with no
        // queue, replay or whitelist; other keys are only logged.
        if (key.isNotEmpty() && key.startsWith("event")) {
            trackToReyun(key, map, false)
        } else {
            LogUtil.log("kitt", "sever record exception warning!")
        }
    }

    /**
     * Sends straight to AppLog on the caller thread, skipping the queue, stored-item replay and
     * whitelist, with the record time taken now.
     */
    override fun recordEventNoFilter(key: String, map: Map<String, Any?>) {
        //finder 风格
        recordEventV3Map(System.currentTimeMillis(), key, map)
    }

    override fun reyunKeyEvent1(map: Map<String, Any?>?) {
        // Each reyunKeyEvent method maps to a fixed Tracking key through enqueueEvent, so it waits
        // for replay and whitelist like other items.
        enqueueEvent("event_9", map)
    }

    override fun reyunKeyEvent2(map: Map<String, Any?>?) {
        enqueueEvent("event_10", map)
    }

    override fun reyunKeyEvent3(map: Map<String, Any?>?) {
        enqueueEvent("event_11", map)
    }

    override fun reyunKeyEvent4(map: Map<String, Any?>?) {
        enqueueEvent("event_12", map)
    }


    override fun reyunKeyEvent9(map: Map<String, Any?>?) {
        enqueueEvent("event_9", map)
    }

    override fun reyunKeyEvent10(map: Map<String, Any?>?) {
        enqueueEvent("event_10", map)
    }

    override fun reyunKeyEvent11(map: Map<String, Any?>?) {
        enqueueEvent("event_11", map)
    }

    override fun reyunKeyEvent12(map: Map<String, Any?>?) {
        enqueueEvent("event_12", map)
    }

    override fun reyunKeyEvent13(map: Map<String, Any?>?) {
        enqueueEvent("event_13", map)
    }

    override fun reyunKeyEvent14(map: Map<String, Any?>?) {
        enqueueEvent("event_14", map)
    }

    override fun reyunKeyEvent15(map: Map<String, Any?>?) {
        enqueueEvent("event_15", map)
    }

    override fun reyunKeyEvent16(map: Map<String, Any?>?) {
        enqueueEvent("event_16", map)
    }

    override fun reyunKeyEvent17(map: Map<String, Any?>?) {
        enqueueEvent("event_17", map)
    }

    override fun reyunKeyEvent18(map: Map<String, Any?>?) {
        enqueueEvent("event_18", map)
    }

    override fun reyunKeyEvent19(map: Map<String, Any?>?) {
        enqueueEvent("event_19", map)
    }

    override fun reyunKeyEvent20(map: Map<String, Any?>?) {
        enqueueEvent("event_20", map)
    }

    override fun reyunAdIdClick(map: Map<String, Any>) {
        enqueueEvent("event_2", map)
    }

    override fun reyunAdIdFailed(map: Map<String, Any>) {
        enqueueEvent("event_5", map)
    }

    override fun reyunAdIdFill(map: Map<String, Any?>) {
        enqueueEvent("event_3", map)
    }

    override fun reyunAdIdRequest(map: Map<String, Any?>) {
        enqueueEvent("event_1", map)
    }

    override fun reyunAdIdShow(map: Map<String, Any>) {
        enqueueEvent("event_4", map)
    }

    /**
     * Placement, layer and related-ad callbacks do nothing.
     */
    override fun reyunPlacmentFailed(map: Map<String, Any>) {
    }

    override fun reyunPlacmentLoad(map: Map<String, Any>) {
    }

    override fun reyunPlacmentRequest(map: Map<String, Any>) {
    }

    override fun reyunLayerFailed(map: Map<String, Any?>) {

    }

    override fun reyunLayerLoad(map: Map<String, Any?>) {
    }

    override fun reyunLayerRequest(map: Map<String, Any?>) {
    }

    override fun reyunRelatedAdClick(adPlatform: String, sourceId: String) {
    }

    override fun reyunRelatedAdShow(adPlatform: String, sourceId: String) {
    }

    override fun reyunLifeAvailable(map: Map<String, Any?>) {
        enqueueEvent("event_8", map)
    }

    /**
     * isProxy becomes proxy2finder; when it is true, trackToReyun also mirrors the event to
     * AppLog.
     */
    private fun enqueueEvent(k: String, v: Map<String, Any?>?, isProxy: Boolean = false) {
        handler?.run {
            obtainMessage(msgRecordEvent)?.run {
                obj = ReportItem(
                    isProxy, channel = channelTracking, key = k, pairs = null, map = v
                )
                sendToTarget()
            }
        }
    }

    private fun loadWhiteList() {
        // Each stored string is a Gson-serialized ReportItem written by saveReportItem, replayed
        // through the same filters as live items.
        val list = ReportStore.load()
        if (list != null) {
            list.forEach {
                val snapshot = gson.fromJson(it, ReportItem::class.java)
                processReportItem(snapshot)
            }
            // If load returns null the flag stays false, so later items keep being stored rather
            // than sent.
            whitelistLoaded = true
        }
    }


    /**
     * 0 尚未初始化
     * 1 A组
     * 2 B组
     * 3 没有AB实验
     */
    private var userSourceType = 0

    /**
     * Handles one live or replayed item on the handler thread: ad double-report check, whitelist
     * rebuild when stale, page and event filters, then dispatch by channel.
     */
    private fun processReportItem(reportItem: ReportItem) {
        kotlin.runCatching {
            val map = reportItem.map
            // A non-String Come value throws ClassCastException here, which ends in onFailure and
            // drops the item.
            if (adEventNames.contains(reportItem.key) && map != null && map["Come"] != null) {
                val placement = map["Come"] as String
                when (reportItem.key) {
                    "APP_Ads_Click" -> {
                        if (!clickedAdPlacements.contains(placement)) {
                            val now = System.currentTimeMillis()
                            // Example: a click on placement home at 5000 ms and another at 5600
                            // ms, with no show between them, gives 600 ≤ 1000 and records
                            // adExceptionEvent with both call sites, then flags home. A first
                            // click compares against time 0 and never fires.
                            if (now - (lastAdClick?.time
                                    ?: 0L) <= 1000 && (lastAdClick?.placement
                                    ?: "") == placement && lastAdEventKey == reportItem.key
                            ) {
                                val data = mutableMapOf<String, Any?>()
                                data["first_call_stack"] = lastAdClick?.stack ?: ""
                                data["second_call_stack"] = LogUtil.getFileLineMethod(4)

                                data["ad_placement"] = placement
                                data["monitor_type"] = "ad_click_monitor"
                                recordEventV3Map(
                                    System.currentTimeMillis(), adExceptionEvent, data
                                )
                                clickedAdPlacements.add(placement)
                            }
                            // Updated on every unflagged click, so the window runs from the
                            // previous click, not the first.
                            lastAdClick = LastAdReportData(placement, now, LogUtil.getFileLineMethod(4))
                            lastAdEventKey = reportItem.key
                        }
                    }

                    "APP_Ads_Show" -> {
                        // Same check for shows, with their own last record and flagged set.
                        if (!shownAdPlacements.contains(placement)) {
                            val now = System.currentTimeMillis()
                            if (now - (lastAdShow?.time
                                    ?: 0L) <= 1000 && (lastAdShow?.placement
                                    ?: "") == placement && lastAdEventKey == reportItem.key
                            ) {
                                val data = mutableMapOf<String, Any?>()
                                data["first_call_stack"] = lastAdShow?.stack ?: ""
                                data["second_call_stack"] = LogUtil.getFileLineMethod(4)

                                data["ad_placement"] = placement
                                data["monitor_type"] = "ad_show_monitor"
                                recordEventV3Map(
                                    System.currentTimeMillis(), adExceptionEvent, data
                                )
                                shownAdPlacements.add(placement)
                            }
                            lastAdShow = LastAdReportData(placement, now, LogUtil.getFileLineMethod(4))
                            lastAdEventKey = reportItem.key
                        }
                    }
                }
            }
            var state: WhitelistState
            // Rebuilds only when stale; on failure the current sets are kept. The flag is cleared
            // either way, so a failed rebuild is not retried until the next anab.dat update.
            if (abConfigStale) {
                state = try {
                    loadAnabConfig(reportItem)
                } catch (e: Exception) {
                    LogUtil.logError("kitt", "", e)
                    onThrowable(e)
                    WhitelistState(
                        userSourceType, alwaysAllowedEvents, sampledEvents, allowedCreatePages,
                        allowedDestroyPages
                    )
                }
            } else {
                state = WhitelistState(
                    userSourceType, alwaysAllowedEvents, sampledEvents, allowedCreatePages,
                    allowedDestroyPages
                )
            }
            abConfigStale = false
            // All five fields are replaced together from one snapshot.
            userSourceType = state.userSourceType
            alwaysAllowedEvents = state.alwaysAllowedEvents
            sampledEvents = state.sampledEvents
            allowedCreatePages = state.allowedCreatePages
            allowedDestroyPages = state.allowedDestroyPages

            // An Activity_create_ item passes only if its "page" value is in allowedCreatePages. An
            // item without a String "page" is checked as "". Every other key passes.
            val createPageAllowed = if (reportItem.key == "Activity_create_") {
                val iterator = reportItem.pairs?.iterator()
                var page: Any = ""
                while (iterator?.hasNext() == true) {
                    val pair: Pair<String, Any?> = iterator.next()

                    val innerKey = pair.first
                    val innerValue = pair.second
                    if (innerKey == "page" && innerValue is String) {
                        page = innerValue
                    }
                }
                allowedCreatePages.contains(page)

            } else {
                true
            }
            // Same rule for destroy events against allowedDestroyPages.
            val destroyPageAllowed = if (reportItem.key == "Activity_destroy_") {
                val iterator = reportItem.pairs?.iterator()
                var page: Any = ""
                while (iterator?.hasNext() == true) {
                    val pair: Pair<String, Any?> = iterator.next()

                    val innerKey = pair.first
                    val innerValue = pair.second
                    if (innerKey == "page" && innerValue is String) {
                        page = innerValue
                    }
                }
                allowedDestroyPages.contains(page)
            } else {
                true
            }


            // A key in alwaysAllowedEvents or unfilteredEvents passes. Any other key passes only
            // for group 1 and only if it is in sampledEvents; groups 0, 2 and 3 drop it.
            val unfiltered = unfilteredEvents.contains(reportItem.key)
            val eventAllowed = if (alwaysAllowedEvents.contains(reportItem.key) || unfiltered) {
                true
            } else if (userSourceType == 1) {
                sampledEvents.contains(reportItem.key)
            } else {
                false
            }
            if (eventAllowed && createPageAllowed && destroyPageAllowed) {
                // Finder items prefer map over pairs; an item with neither is sent with only the
                // standard fields.
                if (reportItem.channel == channelFinder) {
                    if (reportItem.map != null) {
                        recordEventV3Map(reportItem.create_time, reportItem.key, reportItem.map)
                    } else if (reportItem.pairs != null) {
                        recordEventV3Pairs(
                            reportItem.create_time, reportItem.key, *reportItem.pairs
                        )
                    } else {
                        recordEventV3Pairs(reportItem.create_time, reportItem.key)
                    }
                } else if (reportItem.channel == channelTracking) {
                    trackToReyun(reportItem.key, reportItem.map, reportItem.proxy2finder)
                }

            }
        }.onFailure {
            // Any throwable escaping the steps above, such as a Tracking failure, is sent as
            // whitelist_not_found with its message, bypassing the filter, and the item is lost.
            recordEventV3Pairs(
                System.currentTimeMillis(), "whitelist_not_found", "name" to it.message
            )
            onThrowable(it)
        }
    }

    private fun saveReportItem(item: ReportItem, channel: Int) {
        // Tracking items are dropped rather than stored when the SDK is absent; a serialization or
        // store failure also loses the item.
        if (channel == channelTracking && !trackingAvailable) return
        try {
            val jsonItemList = gson.toJson(item)
            ReportStore.save(jsonItemList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackToReyun(event: String, map: Map<String, Any?>?, needAck: Boolean) {
        // needAck mirrors the event to AppLog as tracking_ plus the event name through record,
        // which queues it and applies the whitelist again.
        if (needAck) {
            val log = hashMapOf<String, Any?>()
            map?.run { log.putAll(this) }
            record("tracking_" + event, log)
        }
        if (trackingAvailable) {
            val jsonObject = hashMapOf<String, Any?>()
            // Map entries go in both flat and as one Gson JSON string under ryattrs; the standard
            // fields set next overwrite map keys of the same name.
            map?.run {
                jsonObject.putAll(this)
                jsonObject["ryattrs"] = gson.toJson(map)
            }
            jsonObject["ver"] = DeviceInfo.getVersionCode()

            jsonObject["dtu"] = ChannelUtil.getChannel(AppProxy.getApp())

            jsonObject["ssid"] = AppLog.getSsid()

            jsonObject["bd_did"] = AppLog.getDid()

            jsonObject["a_uuid"] = getUUid()

            Tracking.setEvent(event, jsonObject)
        }
    }

    /**
     * Queue entry; create_time is stamped when the item is built, so stored and replayed items
     * keep their original time as record_time.
     */
    private data class ReportItem(
        val proxy2finder: Boolean,
        val channel: Int,
        val key: String,
        val pairs: Array<out Pair<String, Any?>>?,
        val map: Map<String, Any?>?,
        val create_time: Long = System.currentTimeMillis()
    )

    private fun recordEventV3Pairs(
        recordTime: Long, eventName: String, vararg pairs: Pair<String, Any?>
    ) {
        /**
         * Pairs that JSONObject rejects are logged and skipped; p_int, record_time and send_time
         * are added afterwards and overwrite same-named pairs.
         */
        val jsonObject = JSONObject()
        val map = hashMapOf<String, Any?>()
        pairs.forEach {
            try {
                val pair = it
                jsonObject.put(pair.first, pair.second)
                map[pair.first] = pair.second
            } catch (e: JSONException) {
                LogUtil.logError("kitt", "", e)
            }
        }
        if (appLogDisabled.not()) {
            kotlin.runCatching {
                jsonObject.put("p_int", userSourceType)
                jsonObject.put("record_time", recordTime)
                jsonObject.put("send_time", System.currentTimeMillis())
                AppLog.onEventV3(eventName, jsonObject)
                map["p_int"] = userSourceType
            }.onFailure {
                LogUtil.logError("kitt", "", it)
                // Only a missing-class failure turns AppLog sending off; any other failure drops
                // just this event.
                if (it is ClassNotFoundException || it is NoClassDefFoundError) {
                    appLogDisabled = true
                }
            }
        }
    }

    private fun recordEventV3Map(recordTime: Long, eventName: String, map: Map<String, Any?>) {
        val jsonObject = JSONObject()
        map.keys.forEach {
            try {
                val key = it
                val value = map[key]
                jsonObject.put(key, value)
            } catch (e: JSONException) {
                LogUtil.logError("kitt", "", e)
            }
        }
        if (appLogDisabled.not()) {
            kotlin.runCatching {
                jsonObject.put("p_int", userSourceType)
                jsonObject.put("record_time", recordTime)
                jsonObject.put("send_time", System.currentTimeMillis())
                AppLog.onEventV3(eventName, jsonObject)
            }.onFailure {
                LogUtil.logError("kitt", "", it)
                if (it is ClassNotFoundException || it is NoClassDefFoundError) {
                    appLogDisabled = true
                }
            }
        }
    }

    /**
     * Builds a fresh whitelist snapshot from the anab config, assigning and storing the user group
     * on first use.
     */
    private fun loadAnabConfig(msg: ReportItem): WhitelistState {
        val userSourceSp = Preferences.getInstance().getInt("anab_user_source", 0)
        var userSourceType = userSourceSp
        LogUtil.log("kitt", "bean2Map ${msg.key} ${userSourceSp}")
        var wv2Bean: AnabBean.WV2Bean? = null
        // The group is assigned only while the stored value is 0; after that the stored group is
        // kept and only the lists are rebuilt from the local anab.dat.
        if (userSourceSp == 0) {
            wv2Bean = try {
                AnabConfig.getWv2Bean()
            } catch (e: Exception) {
                recordEventV3Pairs(
                    System.currentTimeMillis(),
                    "appProxy_user_p_source_get_error",
                    "name" to e.localizedMessage
                )
                val d = ""
                LogUtil.logError("kitt", d, e)
                onThrowable(e)
                // If this fallback throws too, the exception reaches processReportItem, which
                // keeps the previous state.
                loadLocalAnabBean()
            }
            if (wv2Bean != null) {
                // random covers 0..10000 inclusive; with p = 3000, rolls 0..3000 (3001 of 10001
                // values) give group 1 and the rest give group 2.
                val random = (0..10000).random()
                val probability = wv2Bean.p

                LogUtil.log("kitt", "bean2Map make probability $userSourceSp,$probability,$random}")
                userSourceType = if (random <= probability) {
                    1
                } else {
                    2
                }
            } else {
                // A missing config gives group 3, which is also stored, so assignment is not tried
                // again.
                userSourceType = 3
            }
            Preferences.getInstance().put("anab_user_source", userSourceType)
            MessageBus.post(MessageEvent(9877, 0))
            recordEventV3Pairs(
                System.currentTimeMillis(), "appProxy_user_p_source_get", "status_int" to userSourceType
            )
        } else wv2Bean = loadLocalAnabBean()

        val defaultEvent = setOf(
            "Activity_create_",
            "Activity_destroy_",
        )

        // Both sets start with the two activity keys, so page events always pass the event check
        // and are filtered only by the page sets.
        val alwaysAllowedEvents = HashSet<String>(defaultEvent)
        val sampledEvents = HashSet<String>(defaultEvent)
        val allowedCreatePages = hashSetOf<String>()
        val allowedDestroyPages = hashSetOf<String>()

        wv2Bean?.run {

            //支持哪些页面的onCreate
            this.at_cr?.forEach {
                allowedCreatePages.add(it.name)
            }
            //记录destroy的页面
            this.at_de?.forEach {
                allowedDestroyPages.add(it.name)
            }
            //支持哪些事件
            this.wv2EventList?.forEach { item ->
                when (item.p) {
                    0 -> {
                        // p 为 0：白名单事件，必须上报
                        alwaysAllowedEvents.add(item.name)
                    }

                    1 -> {
                        // p 为 1：按 item.pct 采样收集
                        val rand = (0..10000).random()
                        // Rolled again on every rebuild: pct = 2500 keeps the event for rand
                        // 0..2499, about a quarter of rolls, and pct = 0 always keeps it. Values
                        // of p other than 0 and 1 leave the event out of both sets.
                        if (item.pct == 0 || rand < item.pct) {
                            sampledEvents.add(item.name)
                        }
                    }
                }
            }
        }
        return WhitelistState(
            userSourceType, alwaysAllowedEvents, sampledEvents, allowedCreatePages, allowedDestroyPages
        )
    }

    /**
     * Events sent for every group; replaced on each rebuild.
     */
    private var alwaysAllowedEvents: HashSet<String> = hashSetOf()
    /**
     * Keys that pass the event check even with no config loaded or for groups other than 1.
     */
    private val unfilteredEvents: HashSet<String> = hashSetOf(
        "AppLog_RemoteId_Get",
        "AppLog_IdLoaded",
        "APP_Ads_Disable_Show",
        "UserSource_HasKnown",
        "postTempData_exception",
        "AC",
        adExceptionEvent
    )
    private var sampledEvents: HashSet<String> = hashSetOf()
    private var allowedCreatePages: HashSet<String> = hashSetOf()
    private var allowedDestroyPages: HashSet<String> = hashSetOf()
    /**
     * Starts true so the first processed item loads the config; written on the EventBus thread,
     * read on the handler thread.
     */
    @Volatile
    private var abConfigStale = true

    private val channelFinder = 1
    private val channelTracking = 2

    /**
     * Snapshot returned by loadAnabConfig and copied field by field in processReportItem.
     */
    private data class WhitelistState(
        val userSourceType: Int,
        val alwaysAllowedEvents: HashSet<String>,
        val sampledEvents: HashSet<String>,
        val allowedCreatePages: HashSet<String>,
        val allowedDestroyPages: HashSet<String>
    )

    private fun loadLocalAnabBean(): AnabBean.WV2Bean? {
        /**
         * The cast throws when the load returns null or another type.
         */
        val objectInfo = DataLoader.getInstance(AppProxy.getApp())
            .load("anab.dat", AnabBeanTypeToken().type) as AnabBean
        return AnabConfig.toWv2Bean(objectInfo)
    }

    private fun recordActivityCreate(activity: Activity?) {
        activity?.run {

            // An @IPage name wins; otherwise ActivityPage derives one from the class name.
            val iPage = this.javaClass.getAnnotation(IPage::class.java)

            val pageName = iPage?.name ?: ""

            val activityPage = ActivityPage(this, pageName)

            if (activityPages.isEmpty()) {
                SystemClock.elapsedRealtime()
            }

            // Keeps the creation time so the destroy event can report how long the page lived.
            activityPages[activity] = activityPage
            recordEvent(
                "Activity_create_", "page" to activityPage.pageName
            )
        }
    }

    private fun recordActivityDestroy(activity: Activity?) {
        activity?.run {
            val iPage = this.javaClass.getAnnotation(IPage::class.java)

            val pageName = iPage?.name ?: ""

            // pageTmp supplies the reported name; the stored entry, when present, supplies the
            // duration, otherwise a fresh page gives about 0.
            val pageTmp = ActivityPage(this, pageName)
            val activityPage =
                activityPages[activity] ?: pageTmp

            activityPages.remove(activity)

            // Sent through recordEvent, so it is filtered by allowedDestroyPages from the config.
            recordEvent(
                "Activity_destroy_", "page" to pageTmp.pageName,

                "duration_ms" to activityPage.durationSeconds
            )
        }
    }

    /**
     * Keyed by the Activity itself; entries are added on create and removed on destroy, both on
     * the main thread.
     */
    private val activityPages = LinkedHashMap<Activity, ActivityPage>()

    /**
     * Equality and hash come from the activity's hashCode captured at construction, not from the
     * page name or start time.
     */
    private class ActivityPage(
        activity: Activity,
        name: String
    ) {

        private val activityHash = activity.hashCode()

        private val startTime: Long = System.currentTimeMillis()

        val pageName = name.ifEmpty { resolvePageName(activity) }

        // Integer division truncates, e.g. 2999 ms gives 2.
        val durationSeconds: Long //精度秒
            get() = (System.currentTimeMillis() - startTime) / 1000

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return this.activityHash == other.hashCode()
        }

        override fun hashCode(): Int {
            return activityHash
        }

        private fun resolvePageName(activity: Activity): String {
            val pageName = activity.localClassName
            val split = pageName.split(".")
            // Keeps the segment after the last dot, e.g. ui.main.MainActivity gives MainActivity.
            return split.takeIf { it.isNotEmpty() }?.last() ?: activity.localClassName
        }

    }

    /**
     * Last ad show or click: placement, time in milliseconds and the call site from
     * LogUtil.getFileLineMethod(4).
     */
    private data class LastAdReportData(
        @SerializedName("placement") val placement: String,
        @SerializedName("time") val time: Long,
        @SerializedName("stack") val stack: String,
    )
}
