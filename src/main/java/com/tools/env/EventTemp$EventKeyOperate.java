/*
 * Collects named string constants in one annotation type, so each can be referenced as
 * EventTemp$EventKeyOperate.NAME without an instance. The type declares no elements, so it can
 * also be placed as a marker annotation. Every value is a fixed literal, and several differ from
 * one another only in letter case.
 */
package com.tools.env;

/**
 * No field here carries modifiers, because members of an annotation type are implicitly public,
 * static and final.
 */
public @interface EventTemp$EventKeyOperate {
    String APPSTART = "appstart";
    String PAGE_PHASE = "page_phase";
    String RESULT = "result";
    String VERSION = "version";
    String KEY_REASON = "Reason";
    String KEY_REASON_INT = "Reason_Int";
    String KEY_BOOST_CHANCE = "boostChance";
    String KEY_NATIVE_CHANCE = "nativeChance";

    String KEY_REWARD_CHANCE = "rewardChance";
    String KEY_SPLASH_CHANCE = "splashChance";
    String KEY_INTERSTITIAL_CHANCE = "InterstitialChance";
    String KEY_OUT_SIDE_CHANCE = "OutsideChance";
    String KEY_NUM = "num";
    String KEY_FUNC_NAME = "funcName";
    String AUTOTIME_CLICK = "AutoTime_click";
    String RESTREMINDER_CLICK = "RestReminder_click";
    String NAME = "name";

    String MODE_CLICK = "Mode_click";
    String FUNCTION_CLICK = "Function_Click";
    String RECOMMEND_CLICK = "Recommend_Click";
    String RECOMMEND_SHOW = "Recommend_Show";
    String SWITCH_CLICK = "switch_click";

    /**
     * NAME_BIG and TYPE_BIG hold "Name" and "Type", the capitalized counterparts of NAME ("name")
     * and KEY_TYPE ("type"). String keys compare case-sensitively, so the two forms are not
     * interchangeable.
     */
    String NAME_BIG = "Name";
    String TYPE_BIG = "Type";
    String TAB = "tab";

    String INTENSITY_SELECT = "Intensity_select";
    String SCREENDIM_SELECT = "ScreenDim_select";

    String KEY_COME = "Come";

    String PUSH_DATA = "data";
    String PUSH_PROVIDER = "provider";
    String KEY_CONTENT = "content";

    String KEY_CHECK = "check";

    String KEY_FUNC = "Func";

    String KEY_TIME = "time";
    String KEY_JUNK_SIZE = "JunkSize";

    String ERR_MSG = "ErrMsg";
    String KEY_SPACE = "space";

    String KEY_WAY = "way";

    String KEY_LAYER = "Layer";
    String LOCATION = "Location";

    String KEY_REDDOT = "RedDot";

    /**
     * TIME ("Time") is a separate key from KEY_TIME ("time") for the same case-sensitive reason.
     */
    String TIME = "Time";
    String STORAGE = "Storage";
    String USAGE = "Usage";

    String KEY_CHANCE = "Chance";
    String KEY_BRAND = "Brand";

    String KEY_INTERACTION_TYPE = "itype";

    String KEY_AUTO_CHANCE = "Autochance";
    String KEY_COUNT = "count";

    String KEY_SOURCE_FROM = "sourceFrom";

    String AD_PRELOAD_MODE = "preload";
    String SCORE = "Score";
    String KEY_FROM = "From";
    /**
     * KEY_SOURCEFROM ("SourceFrom") differs from KEY_SOURCE_FROM ("sourceFrom") only in its first
     * letter. KEY_FROM and FROM_SOURCE are further distinct keys.
     */
    String KEY_SOURCEFROM = "SourceFrom";

    String KEY_NETWORK = "network";
    String KEY_MODE = "Mode";
    String FROM_SOURCE = "FromSource";
    String KEY_TIMEOUT = "Timeout";
    String PUSH = "Push";

    String KEY_ALERT_CHANCE = "AlertChance";

    /**
     * The constant's name does not match its literal, so a lookup by value must use "price_int".
     */
    String KEY_NAME_AD_PRICE = "price_int";
    String KEY_LOAD_MANNER = "LoadManner";
    String KEY_AD_TYPE = "AdType";
    String KEY_PLATFORM_CODE = "PF_Code";

    String KEY_TYPE = "type";
    String CALL = "Call";
    String NOTI = "Noti";
    String NOTICONTENT = "NotiContent";
}
