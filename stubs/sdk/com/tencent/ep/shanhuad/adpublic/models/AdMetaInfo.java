// Stand-in for the Tencent Shanhu ad SDK: the texts and links of one loaded ad. A stand-in ad is
// titled "AD" and points at no app and no download.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdMetaInfo {
    public String title = "AD";
    public String desc = "AD";
    public String icon;
    public String image;
    public String cta;

    public String getDownLoadUrl() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    @Override
    public String toString() {
        return "AdMetaInfo{title=" + title + ", desc=" + desc + "}";
    }
}
