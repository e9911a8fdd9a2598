/*
 * Turns ad lifecycle moments (unit, layer and source requests, impression, click, close, reward,
 * request limits and disabled shows) into named analytics events sent through AnalyticsTracker.
 * Every reporter named "ABC_Ads_…" follows the same order: it asks AdSwitchChecker whether that
 * event is enabled for the unit and returns early if not. Otherwise it fills a fresh HashMap with
 * the fixed adVersion 552, the identifying fields and the current strategy version, lets
 * AdSwitchChecker.appendUnitExtras add to it, and records it under the same event name. The object
 * holds no state, so calls are independent. The remaining helpers parse a price from a unit name,
 * map a type id to a platform and type pair, and make compact ids.
 */
package app.adreport

import app.adconfig.strategy.StrategyVersionProvider
import app.adtoggle.AdSwitchChecker
import app.analytics.AnalyticsTracker
import java.util.UUID

/**
 * Stateless singleton: each call builds its own map, so concurrent reports share nothing here
 * beyond the singletons they call.
 */
object AdEventReporter {
    /**
     * Unlike the "ABC_Ads_…" reporters, this one records without consulting AdSwitchChecker, so it
     * fires every time it is called; unitId is accepted but not written to the map.
     */
    fun reportAdDisableShow(unitName: String?, from: String?, unitId: String?, placement: String, network: String?, layer: Int, adType: String?, extraKey: String?, extraValue: String?) {
        val properties = HashMap<String, Any?>()
        properties["Come"] = placement
        properties["From"] = from
        properties["network"] = network
        properties["layer"] = layer
        properties["adType"] = adType
        // Same price rule as parsePriceInt: the text after the last uppercase "H" must parse as an
        // Int, e.g. "unitH150" adds price_int=150, while "unit" (no H) adds nothing.
        if (!unitName.isNullOrEmpty()) {
            val index = unitName.lastIndexOf("H")
            if (index >= 0) {
                try {
                    // A trailing "H" or non-digits after it (e.g. "xH" or "xH1a") throw
                    // NumberFormatException here, so price_int is omitted and the event is still
                    // recorded.
                    val priceInt = unitName.substring(index + 1).toInt()
                    properties["price_int"] = priceInt
                } catch (e: Exception) {
                    // The failure is reported as a new exception carrying the name and placement,
                    // not the parse exception itself, so the tracker sees which unit name was
                    // malformed.
                    val runtimeException = RuntimeException("name=$unitName,placement=$placement")
                    AnalyticsTracker.getInstance().onThrowable(runtimeException)
                }
            }
        }
        // The extra pair is written last, so an extraKey equal to a standard key such as "layer"
        // replaces that value; it is added only when both key and value are non-empty.
        if (!extraKey.isNullOrEmpty() && !extraValue.isNullOrEmpty()) {
            properties[extraKey] = extraValue
        }
        AnalyticsTracker.getInstance().record("APP_Ads_Disable_Show", properties)
    }

    /**
     * Records one reward event per call when the switch allows it; take, layer and the ids are
     * passed through unchanged.
     */
    fun reportReward(unitId: String, unitRoot: String?, sessionId: String?, take: Long, layer: Int, placementId: String, adType: String, sourceId: String) {
        // The switch check comes first so a disabled event costs no map building or version
        // lookup.
        if (!AdSwitchChecker.isEventEnabled("ABC_Ads_Reward", unitId)) {
            return
        }
        val properties = HashMap<String, Any?>()
        properties["adVersion"] = 552
        properties["unitId"] = unitId
        properties["unitRoot"] = unitRoot
        properties["sessionId"] = sessionId
        properties["take"] = take
        properties["layer"] = layer
        properties["placementId"] = placementId
        properties["adType"] = adType
        properties["adSourceId"] = sourceId
        // The strategy version is read on every call, so each event carries the version current at
        // the moment it is reported.
        properties["strategyVersion"] = StrategyVersionProvider.getVersion()
        AdSwitchChecker.appendUnitExtras(properties, unitId)
        AnalyticsTracker.getInstance().record("ABC_Ads_Reward", properties)
    }

    /**
     * Maps a raw type id to (platform, ad type) by exact, case-sensitive match; several ids share
     * a result, e.g. "mtg_rw1" and "mtg_rw2" both give ("mtg", "reward_video").
     */
    fun resolveAdPlatformAndType(originalTypeId: String): Pair<String, String> {
        // Each matching branch returns at once; only ids with no branch fall through the empty
        // else.
        when (originalTypeId) {
            "tx_nc_fl" -> return Pair("tx", "native")
            "tx_nc_fs" -> return Pair("tx", "native")
            "tx_nc_mb" -> return Pair("tx", "native")
            "tt_i_fs_2" -> return Pair("tt", "interstitial_new")
            "tt_i_hs_2" -> return Pair("tt", "interstitial_new")
            "bd_bn_150" -> return Pair("bd", "native")
            "sig_bn_150" -> return Pair("Sigmob", "native")
            "bd_se2" -> return Pair("bd", "splash")//bd 开屏2
            "mtg_im" -> return Pair("mtg", "interstitial")
            "mtg_iv" -> return Pair("mtg", "full_video")
            "mtg_ne" -> return Pair("mtg", "native_express")
            "mtg_nf" -> return Pair("mtg", "native")
            "mtg_pm" -> return Pair("mtg", "native")
            "mtg_se" -> return Pair("mtg", "splash")
            "ttm_n_d" -> return Pair("ttm", "native")
            "sig_nf" -> return Pair("Sigmob", "native")
            "sig_rw" -> return Pair("Sigmob", "reward_video")
            "tx_s_nc" -> return Pair("tx", "native")
            "ttm_im" -> return Pair("ttm", "interstitial")
            "ttm_iv" -> return Pair("ttm", "full_video")
            "ttm_ne" -> return Pair("ttm", "native_express")
            "ttm_nf" -> return Pair("ttm", "native")
            "ttm_pm" -> return Pair("ttm", "native")
            "ttm_rw" -> return Pair("ttm", "reward_video")
            "ttm_sn" -> return Pair("ttm", "native")
            "tx_im3" -> return Pair("tx", "interstitial")
            "tx_ne2" -> return Pair("tx", "native_express")
            "tx_rw2" -> return Pair("tx", "reward_video")
            "ks_nc_fl" -> return Pair("ks", "native")
            "ks_nc_fs" -> return Pair("ks", "native")
            "ks_nc_mb" -> return Pair("ks", "native")
            "ks_nc_1" -> return Pair("ks", "native")
            "ks_s_nc" -> return Pair("ks", "native")
            "ks_se_2" -> return Pair("ks", "splash")
            "mtg_nc_d" -> return Pair("mtg", "native")
            "mtg_s_nc" -> return Pair("mtg", "native")
            "bd_s_nc" -> return Pair("bd", "native")
            "ks_bn_150" -> return Pair("ks", "native")
            "tt_s" -> return Pair("tt", "splash")
            "toutiaonative" -> return Pair("tt", "native_express")
            "ks_nc_d_1" -> return Pair("ks", "native")
            "ks_nc_da1" -> return Pair("ks", "native")
            "ks_nc_l_1" -> return Pair("ks", "native")
            "bd_im" -> return Pair("bd", "interstitial")
            "bd_iv" -> return Pair("bd", "full_video")
            "bd_ne" -> return Pair("bd", "native_express")
            "bd_nf" -> return Pair("bd", "native")
            "bd_pm" -> return Pair("bd", "native")
            "bd_rw" -> return Pair("bd", "reward_video")
            "ks_im" -> return Pair("ks", "interstitial")
            "ks_iv" -> return Pair("ks", "full_video")
            "ks_ne" -> return Pair("ks", "native")
            "ks_pm" -> return Pair("ks", "native")
            "ks_rw" -> return Pair("ks", "reward_video")
            "sig_s" -> return Pair("Sigmob", "splash")
            "tt_im" -> return Pair("tt", "interstitial")
            "tt_iv" -> return Pair("tt", "full_video")
            "tt_ne" -> return Pair("tt", "native_express")
            "tt_rw" -> return Pair("tt", "reward_video")
            "tt_sn" -> return Pair("tt", "splash")
            "ttm_s" -> return Pair("ttm", "splash")
            "tx_im" -> return Pair("tx", "interstitial")
            "tx_iv" -> return Pair("tx", "full_video")
            "tx_ne" -> return Pair("tx", "native_express")
            "tx_pm" -> return Pair("tx", "native")
            "tx_rw" -> return Pair("tx", "reward_video")
            "tx_se" -> return Pair("tx", "splash")
            "sig_nc_d" -> return Pair("Sigmob", "native")
            "sig_s_nc" -> return Pair("Sigmob", "native")
            "bd_nc_d2" -> return Pair("bd", "native")
            "bd_nc_mb" -> return Pair("bd", "native")
            "mtg_nc_mb" -> return Pair("mtg", "native")
            "tx_bn_150" -> return Pair("tx", "native")
            "tx_nc_d_1" -> return Pair("tx", "native")
            "tx_nc_da1" -> return Pair("tx", "native")
            "tx_nc_l_1" -> return Pair("tx", "native")
            "mtg_bn_150" -> return Pair("mtg", "native")
            "mtg_rw1" -> return Pair("mtg", "reward_video")
            "mtg_rw2" -> return Pair("mtg", "reward_video")
            "ttm_bn_150" -> return Pair("ttm", "native")
            "ttm_nc_mb" -> return Pair("ttm", "native")
            "ttm_i_fs_2" -> return Pair("ttm", "interstitial_new")
            "ttm_i_hs_2" -> return Pair("ttm", "interstitial_new")
            else -> {}
        }
        // Fallback for any unlisted id, including different casing such as "MTG_RW1"; callers
        // receive the literal "unknow" in both slots.
        return Pair("unknow", "unknow")
    }

    /**
     * Result codes arrive as strings, so the skip test compares against the decimal text of the
     * two numbers.
     */
    fun reportUnitRequest(unitId: String, unitRoot: String?, sessionId: String?, resultCode: String, take: Long, layer: Int) {
        // Only the exact strings "10001" and "10007" are skipped, e.g. "010001" is still reported;
        // this filter runs before the switch check.
        if (resultCode == 10001.toString() || resultCode == 10007.toString()) {
            return
        }
        if (!AdSwitchChecker.isEventEnabled("ABC_Ads_Unit_Request", unitId)) {
            return
        }
        val map = HashMap<String, Any?>()
        map["adVersion"] = 552
        map["unitId"] = unitId
        map["unitRoot"] = unitRoot
        map["sessionId"] = sessionId
        map["strategyVersion"] = StrategyVersionProvider.getVersion()
        map["resultCode"] = resultCode
        map["take"] = take
        map["layer"] = layer
        AdSwitchChecker.appendUnitExtras(map, unitId)
        AnalyticsTracker.getInstance().record("ABC_Ads_Unit_Request", map)
    }

    /**
     * Like reportUnitRequest but adds whether the layer was served from cache and how many entries
     * the cache held; it has no result-code filter.
     */
    fun reportLayerRequest(unitId: String,
                           unitRoot: String?,
                           sessionId: String?,
                           fromCache: Boolean,
                           cacheCount: Int,
                           resultCode: String,
                           take: Long,
                           layer: Int) {
        // Gate on the layer-request event for this unit; when disabled nothing is built or sent.
        if (!AdSwitchChecker.isEventEnabled("ABC_Ads_Layer_Request", unitId)) {
            return
        }
        val properties = HashMap<String, Any?>()
        properties["adVersion"] = 552
        properties["unitId"] = unitId
        properties["unitRoot"] = unitRoot
        properties["sessionId"] = sessionId
        properties["fromCache"] = fromCache
        properties["cacheCount"] = cacheCount
        properties["resultCode"] = resultCode
        properties["take"] = take
        properties["layer"] = layer
        properties["strategyVersion"] = StrategyVersionProvider.getVersion()
        AdSwitchChecker.appendUnitExtras(properties, unitId)
        AnalyticsTracker.getInstance().record("ABC_Ads_Layer_Request", properties)
    }

    /**
     * @param layer   ad layer
     */
    fun reportSourceRequest(
        unitId: String,
        unitRoot: String?,
        sessionId: String?,
        resultCode: String,
        realResultCode: String,
        take: Long,
        layer: Int,
        placementId: String,
        adType: String,
        sourceId: String,
        hadReportTimeOut: Boolean,
        eCPM: Int
    ) {
        // Reports one ad source attempt, sending both the resultCode and realResultCode values as
        // given, plus the timeout flag under the key "timeOut" and eCPM as an Int.
        if (!AdSwitchChecker.isEventEnabled("ABC_Ads_Source_Request", unitId)) {
            return
        }
        val properties = HashMap<String, Any?>()
        properties["adVersion"] = 552
        properties["unitId"] = unitId
        properties["unitRoot"] = unitRoot
        properties["sessionId"] = sessionId
        properties["resultCode"] = resultCode
        properties["realResultCode"] = realResultCode
        properties["take"] = take
        properties["layer"] = layer
        properties["placementId"] = placementId
        properties["adType"] = adType
        properties["adSourceId"] = sourceId
        // The Boolean parameter name differs from its key; analytics queries see "timeOut", not
        // hadReportTimeOut.
        properties["timeOut"] = hadReportTimeOut
        properties["eCPM"] = eCPM
        properties["strategyVersion"] = StrategyVersionProvider.getVersion()
        AdSwitchChecker.appendUnitExtras(properties, unitId)
        AnalyticsTracker.getInstance().record("ABC_Ads_Source_Request", properties)
    }

    fun reportImpression(
        unitId: String,
        unitRoot: String?,
        sessionId: String?,
        fromCache: Boolean,
        take: Long,
        layer: Int,
        placementId: String,
        adType: String,
        sourceId: String,
        eCPM: Int
    ) {
        // Impression differs from the click and close reports by also carrying fromCache.
        if (!AdSwitchChecker.isEventEnabled("ABC_Ads_Impression", unitId)) {
            return
        }
        // HashMap accepts null values, so a null unitRoot or sessionId is stored as a null entry
        // rather than left out.
        val properties: MutableMap<String, Any?> = HashMap()
        properties["adVersion"] = 552
        properties["unitId"] = unitId
        properties["unitRoot"] = unitRoot
        properties["sessionId"] = sessionId
        properties["fromCache"] = fromCache
        properties["take"] = take
        properties["layer"] = layer
        properties["placementId"] = placementId
        properties["adType"] = adType
        properties["adSourceId"] = sourceId
        properties["eCPM"] = eCPM
        properties["strategyVersion"] = StrategyVersionProvider.getVersion()
        AdSwitchChecker.appendUnitExtras(properties, unitId)
        AnalyticsTracker.getInstance().record("ABC_Ads_Impression", properties)
    }

    fun reportClicked(
        unitId: String,
        unitRoot: String?,
        sessionId: String?,
        take: Long,
        layer: Int,
        placementId: String,
        adType: String,
        sourceId: String,
        eCPM: Int
    ) {
        // Same gate, map and extras order as reportImpression, without fromCache.
        if (!AdSwitchChecker.isEventEnabled("ABC_Ads_Clicked", unitId)) {
            return
        }
        val properties: MutableMap<String, Any?> = HashMap()
        properties["adVersion"] = 552
        properties["unitId"] = unitId
        properties["unitRoot"] = unitRoot
        properties["sessionId"] = sessionId
        properties["take"] = take
        properties["layer"] = layer
        properties["placementId"] = placementId
        properties["adType"] = adType
        properties["adSourceId"] = sourceId
        properties["eCPM"] = eCPM
        properties["strategyVersion"] = StrategyVersionProvider.getVersion()
        AdSwitchChecker.appendUnitExtras(properties, unitId)
        AnalyticsTracker.getInstance().record("ABC_Ads_Clicked", properties)
    }

    fun reportClosed(unitId: String,
                     unitRoot: String?,
                     sessionId: String?,
                     take: Long,
                     layer: Int,
                     placementId: String,
                     adType: String,
                     sourceId: String) {
        // Close events carry no eCPM, unlike impression and click.
        if (!AdSwitchChecker.isEventEnabled("ABC_Ads_Closed", unitId)) {
            return
        }
        val properties: MutableMap<String, Any?> = HashMap()
        properties["adVersion"] = 552
        properties["unitId"] = unitId
        properties["unitRoot"] = unitRoot
        properties["sessionId"] = sessionId
        properties["take"] = take
        properties["layer"] = layer
        properties["placementId"] = placementId
        properties["adType"] = adType
        properties["adSourceId"] = sourceId
        properties["strategyVersion"] = StrategyVersionProvider.getVersion()
        AdSwitchChecker.appendUnitExtras(properties, unitId)
        AnalyticsTracker.getInstance().record("ABC_Ads_Closed", properties)
    }

    /**
     * Reports request-limit counters for a source; it omits unitRoot, sessionId, take and layer,
     * keeping only identifiers, limitType and the two counts.
     */
    fun reportRequestMonitor(
        unitId: String,
        placementId: String,
        adType: String,
        sourceId: String,
        limitType: String,
        noFillCount: Int,
        showCount: Int
    ) {
        // Disabled monitor events return before any map is built.
        if (!AdSwitchChecker.isEventEnabled("ABC_Ads_Request_Monitor", unitId)) {
            return
        }
        val properties: MutableMap<String, Any?> = HashMap()
        properties["adVersion"] = 552
        properties["unitId"] = unitId
        properties["placementId"] = placementId
        properties["adType"] = adType
        properties["adSourceId"] = sourceId
        properties["limitType"] = limitType
        properties["noFillCount"] = noFillCount
        properties["showCount"] = showCount
        properties["strategyVersion"] = StrategyVersionProvider.getVersion()
        AdSwitchChecker.appendUnitExtras(properties, unitId)
        AnalyticsTracker.getInstance().record("ABC_Ads_Request_Monitor", properties)
    }

    /**
     * Returns the Int after the last uppercase "H" in the name, e.g. "bannerH2H30" gives 30; null,
     * empty, H-less or unparsable names ("xH", "xHab") all give 0.
     */
    fun parsePriceInt(name: String?): Int {
        if (!name.isNullOrEmpty()) {
            val index = name.lastIndexOf("H")
            if (index >= 0) {
                try {
                    // toInt accepts a leading sign, so "xH-5" yields -5, and digits beyond Int
                    // range throw and fall to 0.
                    val priceInt = name.substring(index + 1).toInt()
                    return priceInt
                } catch (e: Exception) {
                }
            }
        }
        // 0 is also returned when the text after "H" is literally "0", so callers cannot tell a
        // parsed zero from a failure.
        return 0
    }

    /**
     * Returns a random UUID as 32 lowercase hex characters: the standard 36-character form with
     * its four hyphens removed.
     */
    fun generateUuid(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
    
}
