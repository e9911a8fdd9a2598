/*
 * Maps a JSON object with filename, url and vc keys through Gson and exposes them through plain
 * accessors.
 */
package com.tools.lib.dataupdate.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ConfBean {

    @SerializedName("filename")
    public String filename;
    @SerializedName("url")
    public String url;
    @SerializedName("vc")
    public int vc;

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }

    public int getVc() {
        return vc;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVc(int vc) {
        this.vc = vc;
    }

    @NonNull
    @Override
    public String toString() {
        // For filename "a", url "u" and vc 3, this returns "a, u, 3"; null strings print as null.
        return filename + ", " + url + ", " + vc;
    }
}
