// Stand-in for the Tencent Shanhu ad SDK: callbacks of the card, download, native and screen ads.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

public interface AdInfoListener {
    void onAdLoaded(List<AdMetaInfo> list);

    void onAdError(ADError error);

    void onAdClick(NativeUnifiedADData adData, AdMetaInfo info);

    void onAdShow(AdMetaInfo info);

    void onGDTEventStatusChanged(int status);
}
