/*
 * Shows a coin reward dialog built from intent extras and closes when either dialog button fires.
 * A non-empty title and a positive count are required. The position defaults to coin_result and is
 * used for both the show and the click reports.
 */
package com.lanrenor.lib_coin.core.components

import android.os.Bundle
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.sub_adhelper.CoinAdDialog
import app.ad.AdLoader

class CoinGetActivity : AbsMvpActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means no saved fragment state is restored; the real saved state is only
        // checked below to close a recreated instance.
        super.onCreate(null)
        if (savedInstanceState != null) {
            finish()
            return
        }

        val title: String? = intent.getStringExtra("title")
        val count: Long = intent.getLongExtra("count", 0L)

        if (title.isNullOrEmpty() || count <= 0) {
            finish()
            return
        }

        var position: String? = intent.getStringExtra("value")
        if (position.isNullOrEmpty()) {
            position = "coin_result"
        }
        AdLoader.reportShow(null, position)
        CoinAdDialog(
            title,
            "+${count}金币",
            "收入囊中",
            position,
            {
                AdLoader.reportClick(null, position)
                finish()
            },
            {
                AdLoader.reportClick(null, position)
                finish()
            }
        ).show(supportFragmentManager)
    }
}
