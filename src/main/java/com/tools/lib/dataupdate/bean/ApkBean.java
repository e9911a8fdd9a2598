/*
 * Holds one Gson-mapped JSON object with an info text, md5, pkg, url, vc, versionName and a
 * hardUpdate flag. Each field has a plain getter and setter that do no checking.
 */
package com.tools.lib.dataupdate.bean;

import com.google.gson.annotations.SerializedName;

public class ApkBean {
    @SerializedName("info")
    public String info;
    @SerializedName("md5")
    public String md5;
    @SerializedName("pkg")
    public String pkg;
    @SerializedName("url")
    public String url;
    /**
     * An absent "vc" key leaves 0.
     */
    @SerializedName("vc")
    public int vc;
    @SerializedName("versionName")
    public String versionName;
    /**
     * An absent "hardUpdate" key leaves false.
     */
    @SerializedName("hardUpdate")
    public boolean hardUpdate;

    public String getInfo() {
        return info;
    }

    public String getMd5() {
        return md5;
    }

    public String getPkg() {
        return pkg;
    }

    public String getUrl() {
        return url;
    }

    public int getVc() {
        return vc;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isHardUpdate() {
        return hardUpdate;
    }

    public void setHardUpdate(boolean hardUpdate) {
        this.hardUpdate = hardUpdate;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVc(int vc) {
        this.vc = vc;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
