// Stand-in for the Tencent Shanhu ad SDK: an ad request for a position (its package is scrambled to dl).
package dl;

import com.tencent.ep.shanhuad.adpublic.models.AdID;

public final class AdRequests {
    public final AdID adId;
    public final int type;
    public final int count;

    private AdRequests(AdID adId, int type, int count) {
        this.adId = adId;
        this.type = type;
        this.count = count;
    }

    public static AdRequests create(AdID adId, int type, int count) {
        return new AdRequests(adId, type, count);
    }
}
