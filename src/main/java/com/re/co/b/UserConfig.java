/*
 * Holds the ad switches and user-classification settings parsed by Gson, with getters that create
 * a default object when its JSON block was absent.
 */
package com.re.co.b;

import com.google.gson.annotations.SerializedName;

public class UserConfig {

    @Override
    public String toString() {
        // Prints the raw fields, so a block that was missing and never fetched through its getter
        // shows as null here.
        return "UserConfig{adsEnabled=" + adsEnabled + ", config=" + config + '}';
    }

    @SerializedName("AdsEnabled")
    public AdsEnabled adsEnabled;
    @SerializedName("UserConfig")
    public Config config;

    /**
     * On first call with the key absent, creates and stores an AdsEnabled with every flag false
     * and every number zero, so later calls return that same object; silenceAllNewOrg is read from
     * the key silenceAllOrg, linked only by its annotation.
     */
    public AdsEnabled getAdsEnabled() {
        if (adsEnabled == null) {
            adsEnabled = new AdsEnabled();
        }
        return adsEnabled;
    }

    public static class AdsEnabled {
        @SerializedName("apienabled")
        public boolean apiEnabled;
        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("minVer")
        public int minVer;
        /**
         * 广告沉默时长
         */
        @SerializedName("silenceAll")
        public long silenceAll;
        /**
         * 没有看过广告的用户广告沉默时长
         */
        @SerializedName("silenceAllNew")
        public long silenceAllNew;
        /**
         * 激活用户或者用户openapp 沉默时长
         */
        @SerializedName("silenceAllOrg")
        public long silenceAllNewOrg;
        /**
         * 外部通知沉默时长
         */
        @SerializedName("silenceExternal")
        public long silenceExternal;
        @SerializedName("silenceExternalNew")
        public long silenceExternalNew;
    }

    public Config getConfig() {
        // The defaults of 10 days and version 21 apply only when the whole UserConfig block is
        // missing; a present block with a missing key leaves that field at 0.
        if (config == null) {
            config = new Config();
            config.adsNewUserDays = 10;
            config.appNewUserDays = 10;
            config.adsNewOSVer = 21;
            config.appNewOSVer = 21;
        }
        return config;
    }

    public static class Config {
        /**
         * 新用户判断
         */
        @SerializedName("AdsNewUser")
        public int adsNewUserDays;
        @SerializedName("AppNewUser")
        public int appNewUserDays;
        /**
         * 广告外显 挂载系统版本
         */
        @SerializedName("AdsNewOSVer")
        public int adsNewOSVer;
        /**
         * 应用外显 - 挂载系统版本
         */
        @SerializedName("AppNewOSVer")
        public int appNewOSVer;
    }


}
