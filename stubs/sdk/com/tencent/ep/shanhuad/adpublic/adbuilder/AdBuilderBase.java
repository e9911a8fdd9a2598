// Stand-in for the Tencent Shanhu ad SDK: the shared work of its ad builders. Loading gives one
// placeholder ad per AdID at once on the main thread; a registered view reports the show and its clicks.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.ArrayList;
import java.util.List;

abstract class AdBuilderBase {
    AdInfoListener listener;
    final List<AdMetaInfo> ads = new ArrayList<>();

    void loadAds(final AdInfoListener listener, final List<AdID> ids) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ads.clear();
                for (int i = 0; i < ids.size(); i++) {
                    ads.add(new AdMetaInfo());
                }
                listener.onAdLoaded(new ArrayList<>(ads));
            }
        });
    }

    void bind(final AdMetaInfo info, View view) {
        if (listener == null || info == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(null, info);
            }
        });
        listener.onAdShow(info);
    }
}
