/*
 * Accepts the content page's enter, leave, pause and resume callbacks and does nothing with them;
 * KSContentFragment installs it as the page listener.
 */
package com.lanrenor.lib_coin.video.ks

import com.kwad.sdk.api.KsContentPage

internal class PageEventListener : KsContentPage.PageListener {
    override fun onPageResume(contentItem: KsContentPage.ContentItem) {
    }

    override fun onPageEnter(item: KsContentPage.ContentItem) {}
    override fun onPageLeave(item: KsContentPage.ContentItem) {
    }

    override fun onPagePause(item: KsContentPage.ContentItem) {
    }
}
