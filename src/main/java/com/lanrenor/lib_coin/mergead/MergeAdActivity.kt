/*
 * Shows an ad for the category named by the launching intent's "category" extra. onCreate hands
 * that category and three frame containers to a MergeAdPresenter, then the activity waits for
 * AdRewardListener callbacks. A report success, a report failure or an errored reward close each
 * finishes it.
 */
package com.lanrenor.lib_coin.mergead

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import app.coin.core.account.ReportResult
import lib.coin.core.AppHelper
import lib.coin.core.mergead.AdRewardListener
import lib.coin.core.mergead.MergeAdPresenter

class MergeAdActivity : AbsMvpActivity(), AdRewardListener {
    var category: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin__account_activity_mergead_layout)
        // A recreated instance finishes before any presenter is registered or any ad is shown.
        if (savedInstanceState != null) {
            finish()
            return
        }
        // The window spans the full width but sizes its height to its content.
        val params = this.window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.window.attributes = params
        category = intent.getStringExtra("category")
        registerPresenters(arrayOf(MergeAdPresenter()))
        // This local copy shadows the mutable field, so the null check smart-casts and the
        // close-button lambda captures a non-null value.
        val category = this.category
        if (category == null) {
            finish()
            return
        }
        findViewById<ImageView>(R.id.iv_native_close).setOnClickListener {
            val presenter = getPresenter(MergeAdPresenter::class.java)
            presenter.closeAd(category, AppHelper.defaultCloseAction())
        }
        val presenter = getPresenter(MergeAdPresenter::class.java)
        presenter.showAd(category, findViewById<FrameLayout>(R.id.interstitial_layout), findViewById<FrameLayout>(R.id.native_container_container), findViewById<FrameLayout>(R.id.native_container))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so leaving depends on the listener callbacks
        // below.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onReportSucc(ret: ReportResult) {
        finish()
    }

    override fun onReportFailed() {
        finish()
    }

    /**
     * A close without error leaves the activity open unless category is unset.
     */
    override fun onRewardClose(err: Boolean) {
        if (err) {
            finish()
            return
        }

        if (category == null) {
            finish()
        }
    }

    override fun onReward() {

    }
}
