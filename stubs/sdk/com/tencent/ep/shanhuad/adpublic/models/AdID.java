// Stand-in for the Tencent Shanhu ad SDK: an ad position and the size asked for.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdID {
    public final int positionId;
    public final String tag;
    public final int width;
    public final int height;

    public AdID(int positionId, String tag, int width, int height) {
        this.positionId = positionId;
        this.tag = tag;
        this.width = width;
        this.height = height;
    }

    public AdID(int positionId, int width, int height) {
        this(positionId, null, width, height);
    }
}
