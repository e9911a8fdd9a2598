// Stand-in for the Tencent Shanhu ad SDK: the card ad builder.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

public class ADCard extends AdBuilderBase {

    public void load(Context context, AdInfoListener listener, List<AdID> ids) {
        loadAds(listener, ids);
    }

    public void registerViewForInteraction(AdMetaInfo info, ViewGroup container, View view) {
        bind(info, view);
    }
}
