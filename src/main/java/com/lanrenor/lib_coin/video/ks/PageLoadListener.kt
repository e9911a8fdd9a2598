/*
 * Logs the status and the page's sub count when the content page starts and finishes loading,
 * printing null when no page is passed. Load errors are received and ignored.
 */
package com.lanrenor.lib_coin.video.ks

import com.rallebex.lib.app_proxy.utils.LogUtil
import com.kwad.sdk.api.KsContentPage

internal class PageLoadListener : KsContentPage.OnPageLoadListener {
    override fun onLoadFinish(
        contentPage: KsContentPage?,
        status: Int
    ) {
        LogUtil.log("kitt", "$status ${contentPage?.subCountInPage}")
    }

    override fun onLoadStart(
        contentPage: KsContentPage?,
        status: Int
    ) {
        LogUtil.log("kitt", "$status ${contentPage?.subCountInPage}")
    }

    override fun onLoadError(contentPage: KsContentPage?, message: String?) {

    }
}
