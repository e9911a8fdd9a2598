/*
 * Hosts the screen shown after a successful thaw, with ThawSucPresenter driving it through the
 * ThawSucView interface. Callers open it for a result through start. Each onCreate registers and
 * attaches a new presenter, and onLoadNativeAdSuc places the given ad into the ad container.
 */
package com.lanrenor.lib_coin.account.redpackage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.coin.base.logic.redpackage.ThawSucPresenter
import app.coin.base.logic.redpackage.ThawSucView
import com.doads.sdk.IDoNativeAd
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity

class ThawSucActivity : AbsMvpActivity(R.layout.coin__account_activity_thaw_suc), ThawSucView {

    companion object {
        /**
         * The caller gets this screen's outcome back in its own onActivityResult under the
         * requestCode it passed here.
         */
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, ThawSucActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPresenters(arrayOf(ThawSucPresenter()))
        getPresenter(ThawSucPresenter::class.java).attach(this)
    }

    override fun onLoadNativeAdSuc(nativeAd: IDoNativeAd?) {
        nativeAd?.show(this, findViewById<FrameLayout>(R.id.ad_container))
    }
}
