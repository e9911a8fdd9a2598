/*
 * Maps a Gson JSON object holding a clientver string and a data array, where each Data entry
 * carries a ch string list, filename, md5 and url. The accessors hand back the stored references,
 * so a caller can change a list taken from getData or getCh in place.
 */
package com.tools.lib.dataupdate.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigItemBean {

    /**
     * clientver is kept as a string, so any comparison against it is textual unless the caller
     * parses it.
     */
    @SerializedName("clientver")
    public String clientver;
    @SerializedName("data")
    public List<Data> data;

    public String getClientver() {
        return clientver;
    }

    public List<Data> getData() {
        return data;
    }

    public void setClientver(String clientver) {
        this.clientver = clientver;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Unlike ConfBean, Data carries md5 and ch but no vc.
     */
    public static class Data {
        /**
         * ch stays null, not empty, when the key is missing, so callers that iterate over it need
         * a null check.
         */
        @SerializedName("ch")
        public List<String> ch;
        @SerializedName("filename")
        public String filename;
        @SerializedName("md5")
        public String md5;
        @SerializedName("url")
        public String url;

        public List<String> getCh() {
            return ch;
        }

        public String getFilename() {
            return filename;
        }

        public String getMd5() {
            return md5;
        }

        public String getUrl() {
            return url;
        }

        public void setCh(List<String> ch) {
            this.ch = ch;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @NonNull
        @Override
        public String toString() {
            // This prints ch=null when "ch" was missing from the JSON. For ch =
            // ["a","b"] the output is "f, ch=[a, b], m, u".
            return filename + ", ch=" + ch + ", " + md5 + ", " + url;
        }
    }
}
