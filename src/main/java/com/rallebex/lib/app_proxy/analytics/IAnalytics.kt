package com.rallebex.lib.app_proxy.analytics

/** The analytics pipeline behind [app.analytics.AnalyticsTracker]: events, attribution and crash reports. */
interface IAnalytics {
    fun enable(applog: Boolean, bugly: Boolean)
    fun getFinderHeadInfoBaseMap(): HashMap<String, Any>
    fun getProbabilityUser(): Int
    fun getRyDeviceId(): String
    fun getUUid(): String
    fun init()
    fun initAppLog(appId: String, channelId: String): Boolean
    fun initFinderAndTracking(reyunAppKey: String, appId: String): Boolean
    fun initTracking(reyunAppKey: String, channelId: String): Boolean
    fun log(tag: String, info: String?)
    fun record(key: String)
    fun record(key: String, map: Map<String, Any?>?)
    fun recordEvent(key: String, vararg args: Pair<String, Any?>)
    fun recordEvent(key: String, map: Map<String, Any?>)
    fun trackingKeyEventNoFilter(key: String, map: Map<String, Any?>)
    fun recordEventNoFilter(key: String, map: Map<String, Any?>)
    fun onLogin(uid: Long)
    fun onLogout(uid: Long)
    fun onRegister(uid: Long)
    fun onThrowable(t: Throwable?)
    fun reyunKeyEvent1(map: Map<String, Any?>?)
    fun reyunKeyEvent2(map: Map<String, Any?>?)
    fun reyunKeyEvent3(map: Map<String, Any?>?)
    fun reyunKeyEvent4(map: Map<String, Any?>?)
    fun reyunKeyEvent9(map: Map<String, Any?>?)
    fun reyunKeyEvent10(map: Map<String, Any?>?)
    fun reyunKeyEvent11(map: Map<String, Any?>?)
    fun reyunKeyEvent12(map: Map<String, Any?>?)
    fun reyunKeyEvent13(map: Map<String, Any?>?)
    fun reyunKeyEvent14(map: Map<String, Any?>?)
    fun reyunKeyEvent15(map: Map<String, Any?>?)
    fun reyunKeyEvent16(map: Map<String, Any?>?)
    fun reyunKeyEvent17(map: Map<String, Any?>?)
    fun reyunKeyEvent18(map: Map<String, Any?>?)
    fun reyunKeyEvent19(map: Map<String, Any?>?)
    fun reyunKeyEvent20(map: Map<String, Any?>?)
    fun reyunAdIdClick(map: Map<String, Any>)
    fun reyunAdIdFailed(map: Map<String, Any>)
    fun reyunAdIdFill(map: Map<String, Any?>)
    fun reyunAdIdRequest(map: Map<String, Any?>)
    fun reyunAdIdShow(map: Map<String, Any>)
    fun reyunPlacmentFailed(map: Map<String, Any>)
    fun reyunPlacmentLoad(map: Map<String, Any>)
    fun reyunPlacmentRequest(map: Map<String, Any>)
    fun reyunLayerFailed(map: Map<String, Any?>)
    fun reyunLayerLoad(map: Map<String, Any?>)
    fun reyunLayerRequest(map: Map<String, Any?>)
    fun reyunRelatedAdClick(adPlatform: String, sourceId: String)
    fun reyunRelatedAdShow(adPlatform: String, sourceId: String)
    fun reyunLifeAvailable(map: Map<String, Any?>)
}
