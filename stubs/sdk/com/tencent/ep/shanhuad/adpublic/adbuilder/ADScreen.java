// Stand-in for the Tencent Shanhu ad SDK: the interstitial ad builder.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.view.View;

import com.tencent.ep.shanhuad.adpublic.models.AdID;

import java.util.List;

public class ADScreen extends AdBuilderBase {

    public void load(AdInfoListener listener, List<AdID> ids) {
        loadAds(listener, ids);
    }

    public void registerViewForInteraction(View view) {
        bind(ads.isEmpty() ? null : ads.get(0), view);
    }
}
