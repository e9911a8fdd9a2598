// Stand-in for the older Kuaishou content API's entry point: its content page is the newer API's
// stand-in feed, with the events passed on in the older item type.
package com.kwad.sdk;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.export.i.KsContentPage;
import com.kwad.sdk.export.model.ContentItem;
import com.kwad.sdk.protocol.model.AdScene;

public final class KsAdSDK {
    private static final AdManager AD_MANAGER = new AdManager();

    private KsAdSDK() {}

    public static AdManager getAdManager() {
        return AD_MANAGER;
    }

    public static final class AdManager {
        AdManager() {}

        public KsContentPage loadContentPage(AdScene scene) {
            com.kwad.sdk.api.KsContentPage page = com.kwad.sdk.api.KsAdSDK.getLoadManager()
                    .loadContentPage(new com.kwad.sdk.api.KsScene.Builder(scene.posId).build());
            return new KsContentPage() {
                @Override
                public Fragment getFragment() {
                    return page.getFragment();
                }

                @Override
                public void setPageListener(PageListener l) {
                    page.setPageListener(new com.kwad.sdk.api.KsContentPage.PageListener() {
                        public void onPageEnter(com.kwad.sdk.api.KsContentPage.ContentItem i) { l.onPageEnter(item(i)); }
                        public void onPageResume(com.kwad.sdk.api.KsContentPage.ContentItem i) { l.onPageResume(item(i)); }
                        public void onPagePause(com.kwad.sdk.api.KsContentPage.ContentItem i) { l.onPagePause(item(i)); }
                        public void onPageLeave(com.kwad.sdk.api.KsContentPage.ContentItem i) { l.onPageLeave(item(i)); }
                    });
                }

                @Override
                public void setVideoListener(VideoListener l) {
                    page.setVideoListener(new com.kwad.sdk.api.KsContentPage.VideoListener() {
                        public void onVideoPlayStart(com.kwad.sdk.api.KsContentPage.ContentItem i) { l.onVideoPlayStart(item(i)); }
                        public void onVideoPlayPaused(com.kwad.sdk.api.KsContentPage.ContentItem i) { l.onVideoPlayPaused(item(i)); }
                        public void onVideoPlayResume(com.kwad.sdk.api.KsContentPage.ContentItem i) { l.onVideoPlayResume(item(i)); }
                        public void onVideoPlayCompleted(com.kwad.sdk.api.KsContentPage.ContentItem i) { l.onVideoPlayCompleted(item(i)); }
                        public void onVideoPlayError(com.kwad.sdk.api.KsContentPage.ContentItem i, int code, int extra) {
                            l.onVideoPlayError(item(i), code, extra);
                        }
                    });
                }
            };
        }

        private static ContentItem item(com.kwad.sdk.api.KsContentPage.ContentItem from) {
            ContentItem item = new ContentItem();
            item.id = from.id;
            return item;
        }
    }
}
